package com.valsavan.base.widget.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a RecyclerItemAdapter: finds the row's child views by id (once each) and sets texts.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> childViews = new SparseArray<>();

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getChildView(int id) {
        View view = childViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            childViews.put(id, view);
        }
        return view;
    }

    public void setText(int id, CharSequence text) {
        ((TextView) getChildView(id)).setText(text);
    }

    public void setText(int id, int resId) {
        ((TextView) getChildView(id)).setText(resId);
    }
}
