package com.valsavan.base.widget.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavan.base.widget.adapter.ItemViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * Shows an ItemList: each row in its item's layout, filled by the listener added for that layout.
 */
public class RecyclerItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    private final Context context;
    private final ItemList items;

    public RecyclerItemAdapter(Context context, ItemList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.getLayoutId(position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        OnBindListener onBind = items.getOnBind(items.getLayoutId(position));
        if (onBind != null) {
            onBind.onBindChildViewData(holder, items.getItemData(position), position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return items.getItemCount();
    }
}
