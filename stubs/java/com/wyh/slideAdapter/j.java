// Stand-in for SlideAdapter (com.wyh.slideAdapter), reached under the obfuscated name j: a
// RecyclerView adapter built as j.load(data).bind(itemBind).item(layoutId).into(recyclerView).
package com.wyh.slideAdapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class j extends RecyclerView.Adapter<g> {
    private final List<?> data;
    private f itemBind;
    private int layoutId;

    private j(List<?> data) {
        this.data = data;
    }

    public static j load(List<?> data) {
        return new j(data);
    }

    public j bind(f itemBind) {
        this.itemBind = itemBind;
        return this;
    }

    public j item(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public j into(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    @NonNull
    @Override
    public g onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new g(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull g holder, int position) {
        if (itemBind != null) {
            itemBind.onBind(holder, data.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
