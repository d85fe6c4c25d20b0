/*
 * Lists the article titles of a help category and passes the tapped article, with tag 0, to the
 * registered callback. setData replaces the list and triggers a full redraw, treating null as
 * empty. There is no holder class: an anonymous ViewHolder wraps the row, and the title view is
 * found by id each time a row is bound.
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
import com.valtavio.mnld.model.HelpDetailModel;
import com.zy.zms.common.xrecyclerview.RecyclerItemCallback;

import java.util.ArrayList;
import java.util.List;

public class HelpDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<HelpDetailModel.DataBean> data = new ArrayList<>();
    private RecyclerItemCallback<HelpDetailModel.DataBean, RecyclerView.ViewHolder> recItemClick;

    public HelpDetailAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<HelpDetailModel.DataBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setRecItemClick(RecyclerItemCallback<HelpDetailModel.DataBean, RecyclerView.ViewHolder> recItemClick) {
        this.recItemClick = recItemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_help_detail, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The article title is the only field shown; the whole item still reaches the callback.
        HelpDetailModel.DataBean bean = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.help_detail_title)).setText(bean.getArticle_title());
        holder.itemView.setOnClickListener(v -> {
            // Position taken when tapped, so rows that moved since binding report their current
            // slot; -1 (NO_POSITION) and out-of-range values are ignored.
            int pos = holder.getAdapterPosition();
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
