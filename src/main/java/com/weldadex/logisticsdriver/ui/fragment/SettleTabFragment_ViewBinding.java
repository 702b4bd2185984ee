/*
 * Looks up the tab strip and pager of a SettleTabFragment by id and stores them in its fields; a
 * view that is missing or of the wrong type makes the constructor throw. The viewPager id is
 * resolved from the com.m7.imkfsdk R class rather than the app's own. unbind clears both fields
 * and the held target.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ys.logisticsdriverys.R;

public class SettleTabFragment_ViewBinding implements Unbinder {
    private SettleTabFragment target;

    @UiThread
    public SettleTabFragment_ViewBinding(SettleTabFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, com.m7.imkfsdk.R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettleTabFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
