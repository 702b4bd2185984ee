/*
 * Binds AddPayeeActivity's four form views and routes taps on tvBind to onBindClick; unbind clears
 * those references and removes the listener.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverys.R;

public class AddPayeeActivity_ViewBinding implements Unbinder {
  private AddPayeeActivity target;

  private View viewBind;

  @UiThread
  public AddPayeeActivity_ViewBinding(AddPayeeActivity target) {
    // Binds against the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPayeeActivity_ViewBinding(final AddPayeeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source, and the quoted text names the
    // missing field in the error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.etIdNum, "field 'etIdNum'", EditText.class);
    target.swDefault = Utils.findRequiredViewAsType(source, R.id.swDefault, "field 'swDefault'", Switch.class);
    // tvBind has no field on the activity; only its view is kept here so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvBind, "method 'onBindClick'");
    viewBind = view;
    // The debouncing listener ignores a tap that follows another one too quickly, which limits
    // duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPayeeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etMobile = null;
    target.etIdNum = null;
    target.swDefault = null;

    viewBind.setOnClickListener(null);
    viewBind = null;
  }
}
