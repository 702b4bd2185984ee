/*
 * Connects ModifyPhone2Activity to its layout. It stores both input views and the code button in
 * the activity's fields. It also routes clicks on the code button and on tvSave to
 * onCheckCodeClick and onSaveClick through debouncing listeners, which drop repeat taps. Both
 * click sources are kept so that unbind can remove their listeners. unbind may run only once.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.widget.LoginInputView;
import com.ys.logisticsdriverys.R;

public class ModifyPhone2Activity_ViewBinding implements Unbinder {
    private ModifyPhone2Activity target;

    private View viewCheckCode;

    private View viewSave;

    @UiThread
    public ModifyPhone2Activity_ViewBinding(ModifyPhone2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPhone2Activity_ViewBinding(final ModifyPhone2Activity target, View source) {
        this.target = target;

        View view;
        target.livPhone = Utils.findRequiredViewAsType(source, R.id.livPhone, "field 'livPhone'", LoginInputView.class);
        // The code button is needed both as a field and as a click source, so it is found once and
        // then cast for the field.
        view = Utils.findRequiredView(source, R.id.tvCheckCode, "field 'tvCheckCode' and method 'onCheckCodeClick'");
        target.tvCheckCode = Utils.castView(view, R.id.tvCheckCode, "field 'tvCheckCode'", TextView.class);
        viewCheckCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onCheckCodeClick(p0);
          }
        });
        target.livSms = Utils.findRequiredViewAsType(source, R.id.livSms, "field 'livSms'", LoginInputView.class);
        // tvSave is only a click source, so the activity has no field for it.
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
    ModifyPhone2Activity target = this.target;
    // A second unbind throws here rather than failing on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.livPhone = null;
    target.tvCheckCode = null;
    target.livSms = null;

    // Clearing the listeners drops the views' references to listeners that capture target.
    viewCheckCode.setOnClickListener(null);
    viewCheckCode = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
