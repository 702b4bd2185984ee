package com.valsavan.base.widget.recycler;

import android.content.Context;

/**
 * RecyclerItemAdapter under the name some callers use.
 */
public class RecyclerAdapter extends RecyclerItemAdapter {

    public RecyclerAdapter(Context context, ItemList items) {
        super(context, items);
    }
}
