package com.valsavan.base.widget.adapter;

import com.valsavan.base.widget.recycler.ItemList;

/**
 * ItemList under the name some callers use.
 */
public class AdapterItems extends ItemList {
}
