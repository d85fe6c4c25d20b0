/*
 * Feeds the banner carousel from a list of BannerDto, one page per item. The carousel's base
 * adapter holds the list and calls onCreateHolder and onBindView for each page it shows.
 */
package com.valtavio.mnld.ui.adapter.viewpage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valtavio.mnld.R
import com.valtavio.mnld.databinding.BannerAdapterBinding
import com.valtavio.mnld.dto.app.BannerDto

/**
 * Banner pages: the title on a solid placeholder colour (no image download).
 */
class BannerAdapter(list: List<BannerDto>) :
    com.youth.banner.adapter.BannerAdapter<BannerDto, BannerAdapter.Holder>(list) {

    class Holder(val binding: BannerAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding: BannerAdapterBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.banner_adapter, parent, false)
        return Holder(binding)
    }

    override fun onBindView(holder: Holder, data: BannerDto, position: Int, size: Int) {
        // Only the title is bound, so pages differ by their text alone.
        holder.binding.bannerTitle.text = data.title
    }
}
