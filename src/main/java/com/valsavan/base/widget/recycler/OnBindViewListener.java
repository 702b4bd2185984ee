package com.valsavan.base.widget.recycler;

import java.util.List;

/**
 * Fills a row of one layout with its item's data, the row given as a RecyclerViewHolder.
 */
public interface OnBindViewListener {

    void onBindChildViewData(RecyclerViewHolder holder, Object data, int position, List<Object> payloads);
}
