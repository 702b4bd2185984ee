/*
 * Finds SelectVehicleActivity's recycler and empty-state views under the given root, which
 * defaults to the window's decor view, and clears them again on unbind.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsavan.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverys.R;

public class SelectVehicleActivity_ViewBinding implements Unbinder {
  private SelectVehicleActivity target;

  @UiThread
  public SelectVehicleActivity_ViewBinding(SelectVehicleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectVehicleActivity_ViewBinding(SelectVehicleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // without these views fails at bind time.
    target.rcVehicles = Utils.findRequiredViewAsType(source, R.id.rcVehicles, "field 'rcVehicles'", EmptyRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVehicleActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcVehicles = null;
    target.llEmpty = null;
  }
}
