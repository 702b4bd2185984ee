package com.valsavan.base;

import androidx.fragment.app.Fragment;

/**
 * A page of a tab pager: the type the pager adapters keep their pages as.
 */
public abstract class TabPage extends Fragment {
}
