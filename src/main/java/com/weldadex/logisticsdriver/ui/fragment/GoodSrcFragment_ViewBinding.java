/*
 * Binds the goods-source screen's views into a GoodSrcFragment's fields and wires four text views
 * to click handlers on that fragment. The constructor must run on the UI thread, with source being
 * the inflated layout. Each id must exist with the expected type, or Utils throws at bind time.
 * unbind() clears the fields, detaches the four listeners and forgets the target, so it can
 * succeed only once.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverys.R;

/**
 * Keeps the target and the four clickable views between binding and unbinding, so unbind() can
 * undo exactly what the constructor set up.
 */
public class GoodSrcFragment_ViewBinding implements Unbinder {
  private GoodSrcFragment target;

  /**
   * Held separately from target.tvCityStart so the listener can still be removed after the
   * fragment's fields have been nulled.
   */
  private View viewCityStart;

  private View viewCityEnd;

  private View viewGoodsName;

  private View viewVehicleType;

  @UiThread
  public GoodSrcFragment_ViewBinding(final GoodSrcFragment target, View source) {
    this.target = target;

    View view;
    target.rcView = Utils.findRequiredViewAsType(source, R.id.rcView, "field 'rcView'", EmptyRecyclerView.class);
    // This view both fills a field and receives a click listener, which is why the lookup message
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tvCityStart, "field 'tvCityStart' and method 'onCityStartClick'");
    target.tvCityStart = Utils.castView(view, R.id.tvCityStart, "field 'tvCityStart'", TextView.class);
    viewCityStart = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks and forwards the rest to
    // doClick, which calls the fragment's handler with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityStartClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCityEnd, "field 'tvCityEnd' and method 'onCityEndClick'");
    target.tvCityEnd = Utils.castView(view, R.id.tvCityEnd, "field 'tvCityEnd'", TextView.class);
    viewCityEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityEndClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName' and method 'onGoodsNameClick'");
    target.tvGoodsName = Utils.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    viewGoodsName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsNameClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVehicleType, "field 'tvVehicleType' and method 'onVehicleTypeClick'");
    target.tvVehicleType = Utils.castView(view, R.id.tvVehicleType, "field 'tvVehicleType'", TextView.class);
    viewVehicleType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVehicleTypeClick(p0);
      }
    });
    // The last three views are only stored and get no listeners, so unbind() only nulls their
    // fields.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.llArea, "field 'llArea'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodSrcFragment target = this.target;
    // A second unbind() finds target already null and throws, which makes a double unbind show up
    // immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcView = null;
    target.tvCityStart = null;
    target.tvCityEnd = null;
    target.tvGoodsName = null;
    target.tvVehicleType = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.llArea = null;

    // Removing each anonymous listener drops its captured reference to the fragment, so the views
    // no longer keep the fragment alive.
    viewCityStart.setOnClickListener(null);
    viewCityStart = null;
    viewCityEnd.setOnClickListener(null);
    viewCityEnd = null;
    viewGoodsName.setOnClickListener(null);
    viewGoodsName = null;
    viewVehicleType.setOnClickListener(null);
    viewVehicleType = null;
  }
}
