package com.valsavan.base.widget.recycler;

/**
 * OnBindViewListener under the name some callers use.
 */
public interface OnBindDataListener extends OnBindViewListener {
}
