package com.valsavan.base.widget.recycler;

/**
 * ItemList under the name some callers use.
 */
public class RecyclerItems extends ItemList {
}
