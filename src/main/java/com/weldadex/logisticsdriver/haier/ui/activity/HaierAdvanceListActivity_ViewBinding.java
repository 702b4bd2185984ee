/*
 * Binds HaierAdvanceListActivity's tab layout and view pager fields by looking up their ids in a
 * view, which is the window's decor view by default. unbind clears both fields again. The lookup
 * throws if a view is missing or has another type. unbind may run only once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.weldadex.logisticsdriver.haier.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ys.logisticsdriverys.R;

public class HaierAdvanceListActivity_ViewBinding implements Unbinder {
  private HaierAdvanceListActivity target;

  @UiThread
  public HaierAdvanceListActivity_ViewBinding(HaierAdvanceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaierAdvanceListActivity_ViewBinding(HaierAdvanceListActivity target, View source) {
    this.target = target;

    target.advance_tabLayout = Utils.findRequiredViewAsType(source, R.id.advance_tabLayout, "field 'advance_tabLayout'", TabLayout.class);
    target.advance_viewPager = Utils.findRequiredViewAsType(source, R.id.advance_viewPager, "field 'advance_viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaierAdvanceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advance_tabLayout = null;
    target.advance_viewPager = null;
  }
}
