/*
 * Connects OrderTabFragment's five view fields and routes clicks on the history text to
 * onHistoryClick. tvHistory is found and cast in two steps because the same view is also kept in
 * historyView for its listener. Clicks go through a debouncing listener, which drops clicks
 * arriving in quick succession. unbind clears the stored target first, so a second call throws,
 * then nulls every field and removes the click listener so the view no longer refers to the
 * fragment.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ys.logisticsdriverys.R;

public class OrderTabFragment_ViewBinding implements Unbinder {
  private OrderTabFragment target;

  /**
   * Held only so unbind can detach the click listener from this exact view.
   */
  private View historyView;

  @UiThread
  public OrderTabFragment_ViewBinding(final OrderTabFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.imgbtnBack = Utils.findRequiredViewAsType(source, R.id.imgbtnBack, "field 'imgbtnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvHistory, "field 'tvHistory' and method 'onHistoryClick'");
    target.tvHistory = Utils.castView(view, R.id.tvHistory, "field 'tvHistory'", TextView.class);
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHistoryClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.imgbtnBack = null;
    target.tvTitle = null;
    target.tvHistory = null;

    // Removing the listener drops the reference to target kept by the anonymous click handler.
    historyView.setOnClickListener(null);
    historyView = null;
  }
}
