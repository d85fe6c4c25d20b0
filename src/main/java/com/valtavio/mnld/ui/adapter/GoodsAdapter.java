/*
 * Lists goods with title, shop name and price, and passes row taps to a callback with tag 0.
 * setData clears the list and then delegates to addData, which appends and redraws, so setData
 * replaces the contents while addData extends them. Both treat a null list as adding nothing but
 * still refresh. There is no holder class, so views are looked up on each bind.
 */
package com.valtavio.mnld.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavio.mnld.R;
import com.valtavio.mnld.model.GoodsModel;
import com.zy.zms.common.xrecyclerview.RecyclerItemCallback;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<GoodsModel.DataBean> data = new ArrayList<>();
    private RecyclerItemCallback<GoodsModel.DataBean, RecyclerView.ViewHolder> recItemClick;

    public GoodsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GoodsModel.DataBean> list) {
        data.clear();
        addData(list);
    }

    public void addData(List<GoodsModel.DataBean> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setRecItemClick(RecyclerItemCallback<GoodsModel.DataBean, RecyclerView.ViewHolder> recItemClick) {
        this.recItemClick = recItemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The text views are found by id on every bind; the price text is the price value appended
        // to a ¥ sign.
        GoodsModel.DataBean bean = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.goods_title)).setText(bean.getGdsNm());
        ((TextView) holder.itemView.findViewById(R.id.goods_shop)).setText(bean.getShopNm());
        ((TextView) holder.itemView.findViewById(R.id.goods_price)).setText("¥" + bean.getPrice());
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // The bounds check also rejects NO_POSITION (-1) and any position past the end of the
            // current list.
            if (recItemClick != null && pos >= 0 && pos < data.size()) {
                recItemClick.onItemClick(pos, data.get(pos), 0, holder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
