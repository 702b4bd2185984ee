/*
 * Binds SignActivity's agreement checkbox and sends clicks on the sign view to onSignClick. It
 * keeps the clicked view so that unbind can remove its listener.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverys.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View signView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cbAgreement, "field 'cbAgreement'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvSign, "method 'onSignClick'");
    signView = view;
    // DebouncingOnClickListener ignores a click that comes while an earlier one is still being
    // handled, so a quick double tap calls onSignClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAgreement = null;

    // Removing the listener stops the view from calling into the released activity; a second
    // unbind throws because target is already null.
    signView.setOnClickListener(null);
    signView = null;
  }
}
