/*
 * Stores SettleFragment's list, refresh layout and empty-state layout from the inflated source
 * view into the fragment's fields, throwing at bind time if an id is missing or mistyped. unbind()
 * nulls the three fields and clears target, so only the first call succeeds.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverys.R;

public class SettleFragment_ViewBinding implements Unbinder {
  private SettleFragment target;

  @UiThread
  public SettleFragment_ViewBinding(SettleFragment target, View source) {
    this.target = target;

    target.rcView = Utils.findRequiredViewAsType(source, R.id.rcView, "field 'rcView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettleFragment target = this.target;
    // A repeated unbind() throws here, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcView = null;
    target.refreshLayout = null;
    target.llEmpty = null;
  }
}
