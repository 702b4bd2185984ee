package com.valsavan.base.widget.adapter;

import android.content.Context;

import com.valsavan.base.widget.recycler.ItemList;
import com.valsavan.base.widget.recycler.RecyclerItemAdapter;

/**
 * RecyclerItemAdapter under the name some callers use.
 */
public class ItemAdapter extends RecyclerItemAdapter {

    public ItemAdapter(Context context, ItemList items) {
        super(context, items);
    }
}
