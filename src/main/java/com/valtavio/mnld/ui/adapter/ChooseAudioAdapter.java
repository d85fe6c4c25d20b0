/*
 * Lists audio files by name with a marker on the selected one, and forwards row taps with tag 0 to
 * the callback. Selection is read from each AudioInfo's isSelected, so the caller updates that
 * flag and resets the data to move the marker. setData copies the items into the adapter's own
 * list, replacing what was there, and a null list empties it.
 */
package com.valtavio.mnld.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavio.mnld.R;
import com.valtavio.mnld.model.AudioInfo;
import com.zy.zms.common.xrecyclerview.RecyclerItemCallback;
import com.zy.zms.common.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ChooseAudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<AudioInfo> data = new ArrayList<>();
    private RecyclerItemCallback<AudioInfo, RecyclerView.ViewHolder> callback;

    public ChooseAudioAdapter(Context context, XRecyclerView recyclerView) {
        this.context = context;
    }

    public void setData(List<AudioInfo> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public void setRecItemClick(RecyclerItemCallback<AudioInfo, RecyclerView.ViewHolder> callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_choose_audio, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        AudioInfo info = data.get(position);
        // Falls back to the file name when the title is null or empty, e.g. no title and fileName
        // "a.mp3" shows "a.mp3".
        h.name.setText(TextUtils.isEmpty(info.getTitle()) ? info.fileName : info.getTitle());
        // INVISIBLE keeps the marker's space, so names stay aligned whether or not a row is
        // selected.
        h.selected.setVisibility(info.isSelected() ? View.VISIBLE : View.INVISIBLE);
        h.itemView.setOnClickListener(v -> {
            // Position taken at tap time; NO_POSITION means the holder no longer maps to an item,
            // so the tap is dropped.
            int pos = h.getAdapterPosition();
            if (callback != null && pos != RecyclerView.NO_POSITION) {
                callback.onItemClick(pos, data.get(pos), 0, h);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView selected;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.audio_name);
            selected = itemView.findViewById(R.id.audio_selected);
        }
    }
}
