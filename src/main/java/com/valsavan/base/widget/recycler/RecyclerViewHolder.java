package com.valsavan.base.widget.recycler;

import android.view.View;

import androidx.annotation.NonNull;

import com.valsavan.base.widget.adapter.ItemViewHolder;

/**
 * The row holder RecyclerItemAdapter makes; the type OnBindViewListener and OnBindDataListener
 * receive.
 */
public class RecyclerViewHolder extends ItemViewHolder {

    public RecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
