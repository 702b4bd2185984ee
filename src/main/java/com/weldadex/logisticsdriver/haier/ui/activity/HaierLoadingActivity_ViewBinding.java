/*
 * Binds the loading screen's views and click handlers to a HaierLoadingActivity, then releases
 * them on unbind. The constructor looks up each view in the given root and stores it in the
 * activity's fields. It wires tvTime to onTimeClick and tvSave to onSaveClick, keeping both views
 * so unbind can detach their listeners later. unbind clears every field and may run only once.
 */
package com.weldadex.logisticsdriver.haier.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsavan.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverys.R;

public class HaierLoadingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the guard against clearing twice.
   */
  private HaierLoadingActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to this view.
   */
  private View viewTime;

  private View viewSave;

  @UiThread
  public HaierLoadingActivity_ViewBinding(HaierLoadingActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaierLoadingActivity_ViewBinding(final HaierLoadingActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookup throws if the id is missing from the root, and the description
    // string names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPlateNum = Utils.findRequiredViewAsType(source, R.id.tvPlateNum, "field 'tvPlateNum'", TextView.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvPriceTitle, "field 'tvPriceTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", TextView.class);
    // A single lookup serves both the tvTime field and its click handler.
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onTimeClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    viewTime = view;
    // The debouncing listener collapses rapid repeated clicks into one call to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick(p0);
      }
    });
    target.rcViewPhotos = Utils.findRequiredViewAsType(source, R.id.rcViewPhotos, "field 'rcViewPhotos'", EmptyRecyclerView.class);
    target.tvWeightTitle = Utils.findRequiredViewAsType(source, R.id.tvWeightTitle, "field 'tvWeightTitle'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvTimeTitle, "field 'tvTimeTitle'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.llWeight = Utils.findRequiredViewAsType(source, R.id.llWeight, "field 'llWeight'", LinearLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    // tvSave is not stored on the activity; it is looked up only to attach onSaveClick.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onSaveClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HaierLoadingActivity target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPlateNum = null;
    target.tvPriceTitle = null;
    target.tvPrice = null;
    target.etWeight = null;
    target.tvTime = null;
    target.rcViewPhotos = null;
    target.tvWeightTitle = null;
    target.tvTimeTitle = null;
    target.tvUnit = null;
    target.llWeight = null;
    target.line2 = null;
    target.line3 = null;

    // Detaching the listeners drops the anonymous handlers, which hold the activity as target.
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
