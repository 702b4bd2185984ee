/*
 * Fills HaierMainActivity's tab bar, two tab buttons and pager fields from a view tree, and clears
 * them again on unbind.
 */
package com.weldadex.logisticsdriver.haier.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldadex.logisticsbase.widget.XViewPager;
import com.ys.logisticsdriverys.R;

public class HaierMainActivity_ViewBinding implements Unbinder {
  private HaierMainActivity target;

  @UiThread
  public HaierMainActivity_ViewBinding(HaierMainActivity target) {
    // With no explicit root, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaierMainActivity_ViewBinding(HaierMainActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup fails with an exception when the id is absent or the view has
    // another type, so a layout without these four ids cannot bind.
    target.rgTabbar = Utils.findRequiredViewAsType(source, R.id.rgTabbar, "field 'rgTabbar'", RadioGroup.class);
    target.rbWaybill = Utils.findRequiredViewAsType(source, R.id.rbWaybill, "field 'rbWaybill'", RadioButton.class);
    target.rbMe = Utils.findRequiredViewAsType(source, R.id.rbMe, "field 'rbMe'", RadioButton.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", XViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaierMainActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgTabbar = null;
    target.rbWaybill = null;
    target.rbMe = null;
    target.mViewPager = null;
  }
}
