/*
 * ButterKnife binder for WaybillTabFragment. The constructor looks up the tab layout and the pager
 * in the inflated view and stores them in the fragment's fields. unbind clears those fields and
 * drops the fragment reference, so calling it again throws.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.ys.logisticsdriverys.R;

public class WaybillTabFragment_ViewBinding implements Unbinder {
    private WaybillTabFragment target;

    @UiThread
    public WaybillTabFragment_ViewBinding(WaybillTabFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has a different type,
        // and the message names the field.
        target.tabLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, com.m7.imkfsdk.R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaybillTabFragment target = this.target;
        // A second unbind finds target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
