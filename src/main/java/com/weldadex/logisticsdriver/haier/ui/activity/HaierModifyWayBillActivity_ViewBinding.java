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

/**
 * ButterKnife's binding of HaierModifyWayBillActivity's views and clicks, in the form its
 * annotation processor generates.
 */
public class HaierModifyWayBillActivity_ViewBinding implements Unbinder {
  private HaierModifyWayBillActivity target;

  private View viewLoadTime;

  private View viewUnLoadTime;

  private View viewSave;

  @UiThread
  public HaierModifyWayBillActivity_ViewBinding(HaierModifyWayBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaierModifyWayBillActivity_ViewBinding(final HaierModifyWayBillActivity target, View source) {
    this.target = target;

    View view;
    target.rcViewUnLoadPhotos = Utils.findRequiredViewAsType(source, R.id.rcViewUnLoadPhotos, "field 'rcViewUnLoadPhotos'", EmptyRecyclerView.class);
    target.rcViewLoadPhotos = Utils.findRequiredViewAsType(source, R.id.rcViewLoadPhotos, "field 'rcViewLoadPhotos'", EmptyRecyclerView.class);
    target.llUnLoadMsg = Utils.findRequiredViewAsType(source, R.id.llUnLoadMsg, "field 'llUnLoadMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLoadTime, "field 'tvLoadTime' and method 'onLoadTimeClick'");
    target.tvLoadTime = Utils.castView(view, R.id.tvLoadTime, "field 'tvLoadTime'", TextView.class);
    viewLoadTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadTimeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUnLoadTime, "field 'tvUnLoadTime' and method 'onUnLoadTimeClick'");
    target.tvUnLoadTime = Utils.castView(view, R.id.tvUnLoadTime, "field 'tvUnLoadTime'", TextView.class);
    viewUnLoadTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnLoadTimeClick(p0);
      }
    });
    target.tvUnLoadTitle = Utils.findRequiredViewAsType(source, R.id.tvUnLoadTitle, "field 'tvUnLoadTitle'", TextView.class);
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
    HaierModifyWayBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcViewUnLoadPhotos = null;
    target.rcViewLoadPhotos = null;
    target.llUnLoadMsg = null;
    target.tvLoadTime = null;
    target.tvUnLoadTime = null;
    target.tvUnLoadTitle = null;

    viewLoadTime.setOnClickListener(null);
    viewLoadTime = null;
    viewUnLoadTime.setOnClickListener(null);
    viewUnLoadTime = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
