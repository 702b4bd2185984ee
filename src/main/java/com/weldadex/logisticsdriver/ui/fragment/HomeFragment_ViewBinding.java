/*
 * Stores HomeFragment's list, refresh layout and floating button from the inflated source view
 * into the fragment's fields, throwing at bind time if an id is missing or has the wrong type.
 * unbind() nulls those fields and forgets the target, so it can run only once.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverys.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.rcView = Utils.findRequiredViewAsType(source, R.id.rcView, "field 'rcView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.flbtn = Utils.findRequiredViewAsType(source, R.id.flbtn, "field 'flbtn'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A repeated unbind() fails loudly here instead of silently nulling fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcView = null;
    target.refreshLayout = null;
    target.flbtn = null;
  }
}
