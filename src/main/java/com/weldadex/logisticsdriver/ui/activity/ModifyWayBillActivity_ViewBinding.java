package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.EditText;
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
 * Binds the editor's views and its time and save clicks (written in ButterKnife's generated form; the debouncing listener drops a quick second tap).
 */
public class ModifyWayBillActivity_ViewBinding implements Unbinder {
  private ModifyWayBillActivity target;

  private View tvLoadTimeView;
  private View tvSaveView;
  private View tvUnLoadTimeView;

  @UiThread
  public ModifyWayBillActivity_ViewBinding(ModifyWayBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyWayBillActivity_ViewBinding(final ModifyWayBillActivity target, View source) {
    this.target = target;

    View view;
    target.tvLoadUnit = Utils.findRequiredViewAsType(source, R.id.tvLoadUnit, "field 'tvLoadUnit'", TextView.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tvLoadTime, "field 'tvLoadTime'", TextView.class);
    target.etLoadWeight = Utils.findRequiredViewAsType(source, R.id.etLoadWeight, "field 'etLoadWeight'", EditText.class);
    target.rcViewLoadPhotos = Utils.findRequiredViewAsType(source, R.id.rcViewLoadPhotos, "field 'rcViewLoadPhotos'", EmptyRecyclerView.class);
    target.tvUnLoadUnit = Utils.findRequiredViewAsType(source, R.id.tvUnLoadUnit, "field 'tvUnLoadUnit'", TextView.class);
    target.tvUnLoadTime = Utils.findRequiredViewAsType(source, R.id.tvUnLoadTime, "field 'tvUnLoadTime'", TextView.class);
    target.etUnLoadWeight = Utils.findRequiredViewAsType(source, R.id.etUnLoadWeight, "field 'etUnLoadWeight'", EditText.class);
    target.rcViewUnLoadPhotos = Utils.findRequiredViewAsType(source, R.id.rcViewUnLoadPhotos, "field 'rcViewUnLoadPhotos'", EmptyRecyclerView.class);
    target.llUnLoadMsg = Utils.findRequiredViewAsType(source, R.id.llUnLoadMsg, "field 'llUnLoadMsg'", LinearLayout.class);
    target.tvUnLoadTitle = Utils.findRequiredViewAsType(source, R.id.tvUnLoadTitle, "field 'tvUnLoadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLoadTime, "method 'onLoadTimeClick'");
    tvLoadTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadTimeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onSaveClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUnLoadTime, "method 'onUnLoadTimeClick'");
    tvUnLoadTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnLoadTimeClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyWayBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoadUnit = null;
    target.tvLoadTime = null;
    target.etLoadWeight = null;
    target.rcViewLoadPhotos = null;
    target.tvUnLoadUnit = null;
    target.tvUnLoadTime = null;
    target.etUnLoadWeight = null;
    target.rcViewUnLoadPhotos = null;
    target.llUnLoadMsg = null;
    target.tvUnLoadTitle = null;

    tvLoadTimeView.setOnClickListener(null);
    tvLoadTimeView = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    tvUnLoadTimeView.setOnClickListener(null);
    tvUnLoadTimeView = null;
  }
}
