/*
 * Connects ModifyPwdActivity to its layout. It stores the three password fields in the activity
 * and sends clicks on tvSave to onSaveClick through a debouncing listener, which drops repeat
 * taps. tvSave is kept here so that unbind can remove its listener. unbind may run only once.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.widget.LoginInputView;
import com.ys.logisticsdriverys.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
    private ModifyPwdActivity target;

    private View viewSave;

    @UiThread
    public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
        this.target = target;

        View view;
        target.livOldPwd = Utils.findRequiredViewAsType(source, R.id.livOldPwd, "field 'livOldPwd'", LoginInputView.class);
        target.livNewPwd = Utils.findRequiredViewAsType(source, R.id.livNewPwd, "field 'livNewPwd'", LoginInputView.class);
        target.livNewPwdRepeat = Utils.findRequiredViewAsType(source, R.id.livNewPwdRepeat, "field 'livNewPwdRepeat'", LoginInputView.class);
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
    ModifyPwdActivity target = this.target;
    // A second unbind throws here rather than failing on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.livOldPwd = null;
    target.livNewPwd = null;
    target.livNewPwdRepeat = null;

    // Clearing the listener drops the view's reference to a listener that captures target.
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
