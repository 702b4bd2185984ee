/*
 * Connects WithDrawalSuccessActivity to its layout for ButterKnife. It stores tvResult in the
 * activity's field and forwards debounced tvConfirm clicks to onConfirmClick. unbind clears the
 * field and listener, and a second call throws.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverys.R;

public class WithDrawalSuccessActivity_ViewBinding implements Unbinder {
  private WithDrawalSuccessActivity target;

  private View viewConfirm;

  @UiThread
  public WithDrawalSuccessActivity_ViewBinding(WithDrawalSuccessActivity target) {
    // The window's decor view is the search root, so the content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawalSuccessActivity_ViewBinding(final WithDrawalSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onConfirmClick'");
    viewConfirm = view;
    // The debounced listener ignores rapid repeat taps on confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawalSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResult = null;

    // Removing the listener releases its hold on the activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
