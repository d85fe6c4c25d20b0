/*
 * Shows VIP price options from a list the caller sets, and data binding fills each row's fields
 * from its VipDto. setDatas copies the given items into the adapter's own list, replacing earlier
 * ones, and redraws every row.
 */
package com.valtavio.mnld.ui.adapter.viewpage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valtavio.mnld.R
import com.valtavio.mnld.databinding.ItemVipBinding
import com.valtavio.mnld.dto.app.VipDto

/**
 * VIP price list; a tapped row goes to the listener.
 */
class VipAdapter(private val listener: VipClickListener) : RecyclerView.Adapter<VipAdapter.Holder>() {

    interface VipClickListener {
        fun click(data: VipDto)
    }

    class Holder(val binding: ItemVipBinding) : RecyclerView.ViewHolder(binding.root)

    private val datas = ArrayList<VipDto>()

    fun setDatas(list: List<VipDto>) {
        datas.clear()
        datas.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding: ItemVipBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_vip, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val dto = datas[position]
        holder.binding.dto = dto
        // Applies the binding now rather than on the next frame, so a recycled row does not show
        // the previous item's prices while scrolling.
        holder.binding.executePendingBindings()
        // The listener captures the item bound here. setDatas redraws every row, so the captured
        // item is replaced whenever the list changes.
        holder.itemView.setOnClickListener { listener.click(dto) }
    }

    override fun getItemCount(): Int = datas.size
}
