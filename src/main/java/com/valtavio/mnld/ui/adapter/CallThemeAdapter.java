/*
 * Lists themes with a title, a preview image loaded from the app assets and a check mark on the
 * chosen one, and forwards row taps to a callback with tag 0. The selected state lives in each
 * ThemeModel's isChecked flag and the adapter only reflects it. A caller changes the flags and
 * calls setData again to move the mark.
 */
package com.valtavio.mnld.ui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavio.mnld.R;
import com.valtavio.mnld.model.ThemeModel;
import com.zy.zms.common.xrecyclerview.RecyclerItemCallback;
import com.zy.zms.common.xrecyclerview.XRecyclerView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CallThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<ThemeModel> data = new ArrayList<>();
    private RecyclerItemCallback<ThemeModel, RecyclerView.ViewHolder> callback;

    public CallThemeAdapter(Context context, XRecyclerView recyclerView) {
        this.context = context;
    }

    public void setData(List<ThemeModel> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public void setRecItemClick(RecyclerItemCallback<ThemeModel, RecyclerView.ViewHolder> callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_call_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        ThemeModel model = data.get(position);
        h.title.setText(model.title);
        // GONE rather than INVISIBLE, so an unchecked row gives up the mark's space.
        h.check.setVisibility(model.isChecked ? View.VISIBLE : View.GONE);
        // Clears the recycled holder's old picture first, so a row whose asset fails to open shows
        // no image instead of another theme's.
        h.img.setImageBitmap(null);
        // The asset path is the model's folder and image name joined by a slash, e.g. path
        // "theme1" and img "cover.png" open "theme1/cover.png". Try-with-resources closes the
        // stream even when decoding fails, and any failure only prints the trace.
        try (InputStream in = context.getAssets().open(model.path + "/" + model.img)) {
            h.img.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            e.printStackTrace();
        }
        h.itemView.setOnClickListener(v -> {
            // Position read at tap time, so a row that moved since binding reports its current
            // slot; NO_POSITION skips taps on a row being removed.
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
        final ImageView img;
        final TextView title;
        final TextView check;

        Holder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.theme_img);
            title = itemView.findViewById(R.id.theme_title);
            check = itemView.findViewById(R.id.theme_check);
        }
    }
}
