/*
 * Lists help categories by name and forwards a tapped row, with tag 0 and its category item, to
 * the registered callback. setData replaces all items and redraws, and a null list empties it.
 * Rows use a plain anonymous holder, and the title view is looked up on each bind.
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
import com.valtavio.mnld.model.HelpModel;
import com.zy.zms.common.xrecyclerview.RecyclerItemCallback;

import java.util.ArrayList;
import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<HelpModel.DataBean> data = new ArrayList<>();
    private RecyclerItemCallback<HelpModel.DataBean, RecyclerView.ViewHolder> recItemClick;

    public HelpAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<HelpModel.DataBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setRecItemClick(RecyclerItemCallback<HelpModel.DataBean, RecyclerView.ViewHolder> recItemClick) {
        this.recItemClick = recItemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_help, parent, false);
        // Anonymous subclass because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the category name is shown; the whole item still reaches the callback on a tap.
        HelpModel.DataBean bean = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.help_title)).setText(bean.getCategory_name());
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time; the check excludes NO_POSITION (-1) and positions past the end
            // after the list was changed.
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
