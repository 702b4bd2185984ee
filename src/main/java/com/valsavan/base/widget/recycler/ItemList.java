package com.valsavan.base.widget.recycler;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The rows of a RecyclerItemAdapter: each item with the layout it is shown in, and per layout the
 * listener that fills it. The adapter shows this list as it is, so callers change it and then
 * notify the adapter.
 */
public class ItemList {

    private final List<Object> items = new ArrayList<>();
    private final List<Integer> layoutIds = new ArrayList<>();
    private final SparseArray<OnBindListener> onBinds = new SparseArray<>();

    public ItemList addItem(int layoutId, Object data) {
        return addItem(items.size(), layoutId, data);
    }

    public ItemList addItem(int index, int layoutId, Object data) {
        items.add(index, data);
        layoutIds.add(index, layoutId);
        return this;
    }

    public ItemList addItems(int layoutId, List<?> list) {
        for (Object data : list) {
            addItem(layoutId, data);
        }
        return this;
    }

    public ItemList addOnBind(int layoutId, OnBindListener onBind) {
        onBinds.put(layoutId, onBind);
        return this;
    }

    public ItemList addOnBind(int layoutId, OnBindViewListener onBind) {
        return addOnBind(layoutId, (OnBindListener) (holder, data, position, payloads) ->
                onBind.onBindChildViewData((RecyclerViewHolder) holder, data, position, payloads));
    }

    public void remove(int index) {
        items.remove(index);
        layoutIds.remove(index);
    }

    /**
     * Removes every row whose item is one of the given ones.
     */
    public void removeAll(Collection<?> data) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (data.contains(items.get(i))) {
                remove(i);
            }
        }
    }

    public void clear() {
        items.clear();
        layoutIds.clear();
    }

    public int getItemCount() {
        return items.size();
    }

    public List<Object> getItems() {
        return items;
    }

    public Object getItemData(int position) {
        return items.get(position);
    }

    int getLayoutId(int position) {
        return layoutIds.get(position);
    }

    OnBindListener getOnBind(int layoutId) {
        return onBinds.get(layoutId);
    }
}
