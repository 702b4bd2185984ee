/*
 * Connects MainActivity's tab bar, radio button and pager fields to their views by id, and routes
 * clicks on the scan button to onScanClick. unbind reverses both steps, so the activity no longer
 * holds those views or the click listener.
 */
package com.weldadex.logisticsdriver;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsbase.widget.XViewPager;
import com.ys.logisticsdriverys.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View scanView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root, view lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.rgTabbar = Utils.findRequiredViewAsType(source, R.id.rgTabbar, "field 'rgTabbar'", RadioGroup.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rbHome, "field 'rbHome'", RadioButton.class);
    target.rbWaybill = Utils.findRequiredViewAsType(source, R.id.rbWaybill, "field 'rbWaybill'", RadioButton.class);
    target.rbSettle = Utils.findRequiredViewAsType(source, R.id.rbSettle, "field 'rbSettle'", RadioButton.class);
    target.rbMe = Utils.findRequiredViewAsType(source, R.id.rbMe, "field 'rbMe'", RadioButton.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", XViewPager.class);
    view = Utils.findRequiredView(source, R.id.rbScan, "method 'onScanClick'");
    // Kept so that unbind can detach the click listener later.
    scanView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap opens the scanner only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScanClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Bindings are single use: a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgTabbar = null;
    target.rbHome = null;
    target.rbWaybill = null;
    target.rbSettle = null;
    target.rbMe = null;
    target.mViewPager = null;

    scanView.setOnClickListener(null);
    scanView = null;
  }
}
