/*
 * Connects UpdatePasswordDialog's five annotated fields and its click handler to views under a
 * source view, by default the dialog window's decor view, so the content view must be set before
 * binding; unbind() clears the fields and listeners once.
 */
package com.weldadex.logisticsdriver.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.widget.LoginInputView;
import com.ys.logisticsdriverys.R;

public class UpdatePasswordDialog_ViewBinding implements Unbinder {
  private UpdatePasswordDialog target;

  private View viewNegative;

  private View viewPositive;

  @UiThread
  public UpdatePasswordDialog_ViewBinding(UpdatePasswordDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordDialog_ViewBinding(final UpdatePasswordDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing or its view is not of the stated type, with the
    // field named in the message; the three password inputs must be LoginInputView.
    target.etOldPsd = Utils.findRequiredViewAsType(source, R.id.etOldPsd, "field 'etOldPsd'", LoginInputView.class);
    target.etNewPsd = Utils.findRequiredViewAsType(source, R.id.etNewPsd, "field 'etNewPsd'", LoginInputView.class);
    target.etNewPsd2 = Utils.findRequiredViewAsType(source, R.id.etNewPsd2, "field 'etNewPsd2'", LoginInputView.class);
    view = Utils.findRequiredView(source, R.id.ivNegative, "field 'ivNegative' and method 'onViewClicked'");
    target.ivNegative = Utils.castView(view, R.id.ivNegative, "field 'ivNegative'", ImageView.class);
    viewNegative = view;
    // ivNegative and tvPositive share onViewClicked, which switches on the view id; the debouncing
    // listener ignores a click that follows another bound click too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPositive, "field 'tvPositive' and method 'onViewClicked'");
    target.tvPositive = Utils.castView(view, R.id.tvPositive, "field 'tvPositive'", TextView.class);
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
    UpdatePasswordDialog target = this.target;
    // Calling unbind a second time throws rather than clearing again; the fields are nulled before
    // the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPsd = null;
    target.etNewPsd = null;
    target.etNewPsd2 = null;
    target.ivNegative = null;
    target.tvPositive = null;

    viewNegative.setOnClickListener(null);
    viewNegative = null;
    viewPositive.setOnClickListener(null);
    viewPositive = null;
  }
}
