package com.valsavan.base.widget.recycler;

import com.valsavan.base.widget.adapter.ItemViewHolder;

import java.util.List;

/**
 * Fills a row of one layout with its item's data.
 */
public interface OnBindListener {

    void onBindChildViewData(ItemViewHolder holder, Object data, int position, List<Object> payloads);
}
