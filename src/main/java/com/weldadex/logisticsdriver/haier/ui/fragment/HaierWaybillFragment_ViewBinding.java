/*
 * Looks up the fragment's four views in the inflated layout and stores them in its fields, then
 * clears those fields on unbind. Binding must happen before the fragment touches any of these
 * views, and unbind may run only once.
 */
package com.weldadex.logisticsdriver.haier.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lljjcoder.style.citylist.widget.CleanableEditView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverys.R;

public class HaierWaybillFragment_ViewBinding implements Unbinder {
  private HaierWaybillFragment target;

  @UiThread
  public HaierWaybillFragment_ViewBinding(HaierWaybillFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type.
    target.rcView = Utils.findRequiredViewAsType(source, R.id.rcView, "field 'rcView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.llEmpty=Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.waybillInputText=Utils.findRequiredViewAsType(source, R.id.waybillInputText, "field 'waybillInputText'", CleanableEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaierWaybillFragment target = this.target;
    if (target == null) {
      // A second unbind throws, because the first one already set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.rcView = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.waybillInputText = null;
  }
}
