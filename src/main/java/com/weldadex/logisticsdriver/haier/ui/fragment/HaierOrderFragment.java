package com.weldadex.logisticsdriver.haier.ui.fragment;

import android.os.Bundle;

/**
 * The Haier waybill history. The Haier list has no status tabs: every waybill, finished ones
 * included, is in it and can be searched, so the history is that list.
 */
public class HaierOrderFragment extends HaierWaybillFragment {

    public static HaierOrderFragment newInstance(Bundle bundle) {
        HaierOrderFragment fragment = new HaierOrderFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }
}
