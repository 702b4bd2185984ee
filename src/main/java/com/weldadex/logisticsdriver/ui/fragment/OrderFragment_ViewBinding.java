/*
 * Binds OrderFragment's six view fields to views in its layout and wires the history link to
 * onHistoryClick through a debouncing listener. unbind nulls those fields, which
 * OrderFragment.refresh checks before use, and detaches the click listener.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.view.View;
import android.widget.ImageView;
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

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Kept so that unbind can remove the history link's listener.
   */
  private View tvHistoryView;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    target.rcView = Utils.findRequiredViewAsType(source, R.id.rcView, "field 'rcView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    // imgbtnBack and tvTitle are looked up by ids from com.baidu.ocr.ui.R, matching the
    // annotations on the fragment's fields.
    target.imgbtnBack = Utils.findRequiredViewAsType(source, com.baidu.ocr.ui.R.id.imgbtnBack, "field 'imgbtnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.baidu.ocr.ui.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvHistory is looked up once and used both for the field assignment and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tvHistory, "field 'tvHistory' and method 'onHistoryClick'");
    target.tvHistory = Utils.castView(view, R.id.tvHistory, "field 'tvHistory'", TextView.class);
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistoryClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcView = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.imgbtnBack = null;
    target.tvTitle = null;
    target.tvHistory = null;

    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
  }
}
