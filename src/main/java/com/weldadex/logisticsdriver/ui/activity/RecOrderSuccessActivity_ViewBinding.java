/*
 * Wires the tvCheckDetail view in RecOrderSuccessActivity's layout to onCheckDetailClick through a
 * debouncing listener, and unbind detaches it; no view fields are bound.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverys.R;

public class RecOrderSuccessActivity_ViewBinding implements Unbinder {
  private RecOrderSuccessActivity target;

  private View checkDetailView;

  @UiThread
  public RecOrderSuccessActivity_ViewBinding(RecOrderSuccessActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecOrderSuccessActivity_ViewBinding(final RecOrderSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Fails if tvCheckDetail is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tvCheckDetail, "method 'onCheckDetailClick'");
    checkDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckDetailClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecOrderSuccessActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the listener's hold on the activity.
    checkDetailView.setOnClickListener(null);
    checkDetailView = null;
  }
}
