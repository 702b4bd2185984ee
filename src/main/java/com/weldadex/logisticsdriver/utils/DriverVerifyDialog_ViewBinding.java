/*
 * Connects DriverVerifyDialog's annotated fields and click handler to views found under a source
 * view, by default the dialog window's decor view, so the content view must be set before binding;
 * unbind() undoes all of it once.
 */
package com.weldadex.logisticsdriver.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverys.R;

public class DriverVerifyDialog_ViewBinding implements Unbinder {
  private DriverVerifyDialog target;

  private View viewSendCode;

  private View viewPositive;

  @UiThread
  public DriverVerifyDialog_ViewBinding(DriverVerifyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverVerifyDialog_ViewBinding(final DriverVerifyDialog target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is missing or its view has the wrong type, naming
    // the field in the message.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tSendCode, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tSendCode, "field 'tvSendCode'", TextView.class);
    viewSendCode = view;
    // Both clicks go to onViewClicked, which tells them apart by view id; the debouncing listener
    // drops a click that arrives right after another bound click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvPositive, "method 'onViewClicked'");
    viewPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverVerifyDialog target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvSendCode = null;
    target.etCode = null;

    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewPositive.setOnClickListener(null);
    viewPositive = null;
  }
}
