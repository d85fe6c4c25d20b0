/*
 * Shows call and message records as rows of name, number, trigger time and kind, and reports row
 * taps and delete taps to one registered callback. setData replaces the whole backing list and
 * redraws. A delete tap first hands the record to the callback and then drops the row here, so the
 * list and the screen stay in step without a reload. Click positions are read when the tap
 * happens, not when the row was bound.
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
import com.valtavio.mnld.dao.CallRecordBean;
import com.zy.zms.common.kit.Kits;
import com.zy.zms.common.xrecyclerview.RecyclerItemCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Click tags: 2 = delete button (the row also leaves the list; callers only delete the stored
 * record), 3 = the row (edit).
 */
public class CallRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed as the tag argument of onItemClick, so one callback can tell the two kinds of tap
     * apart.
     */
    public static final int TAG_DEL = 2;
    public static final int TAG_EDIT = 3;
    private final Context context;
    private final List<CallRecordBean> data = new ArrayList<>();
    private RecyclerItemCallback<CallRecordBean, RecyclerView.ViewHolder> callback;

    public CallRecordAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CallRecordBean> list) {
        data.clear();
        // A null list leaves the adapter empty instead of failing.
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public void setRecItemClick(RecyclerItemCallback<CallRecordBean, RecyclerView.ViewHolder> callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_call_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        CallRecordBean bean = data.get(position);
        h.name.setText(bean.getName());
        h.number.setText(bean.getNumber());
        h.time.setText(Kits.Date.getYmdhms(bean.getTriggertime()));
        // An isMessage of 1 shows 短信 (message); any other value, such as 0, shows 来电 (incoming
        // call).
        h.type.setText(bean.getIsMessage() == 1 ? "短信" : "来电");
        h.del.setOnClickListener(v -> click(h, TAG_DEL));
        h.itemView.setOnClickListener(v -> click(h, TAG_EDIT));
    }

    private void click(Holder h, int tag) {
        // Read at tap time because notifyItemRemoved does not rebind the rows after the removed
        // one. A position captured in onBindViewHolder would still say 3 for the row that moved to
        // 2 after row 1 of 5 was deleted. NO_POSITION means the row is already leaving the list.
        int pos = h.getAdapterPosition();
        if (callback != null && pos != RecyclerView.NO_POSITION) {
            // The callback sees the record before it is removed, so pos and the item still match.
            callback.onItemClick(pos, data.get(pos), tag, h);
            if (tag == TAG_DEL) {
                // Removal happens only when a callback is set, so without one a delete tap changes
                // nothing.
                data.remove(pos);
                notifyItemRemoved(pos);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView number;
        final TextView time;
        final TextView type;
        final View del;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.record_name);
            number = itemView.findViewById(R.id.record_number);
            time = itemView.findViewById(R.id.record_time);
            type = itemView.findViewById(R.id.record_type);
            del = itemView.findViewById(R.id.record_del);
        }
    }
}
