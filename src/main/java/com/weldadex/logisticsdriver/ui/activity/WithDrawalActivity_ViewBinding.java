/*
 * Connects WithDrawalActivity to its layout for ButterKnife. The constructor stores the card,
 * balance and amount views in the activity's fields and forwards debounced clicks on tvConfirm to
 * onConfirmClick. unbind clears those fields and the listener, and throws if called twice.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverys.R;

public class WithDrawalActivity_ViewBinding implements Unbinder {
  private WithDrawalActivity target;

  private View viewConfirm;

  @UiThread
  public WithDrawalActivity_ViewBinding(WithDrawalActivity target) {
    // The decor view is the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawalActivity_ViewBinding(final WithDrawalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, and the quoted text
    // names the field.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.ivBank, "field 'ivBank'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tvCardNum, "field 'tvCardNum'", TextView.class);
    target.tvUserable = Utils.findRequiredViewAsType(source, R.id.tvUserable, "field 'tvUserable'", TextView.class);
    target.etWithDrawal = Utils.findRequiredViewAsType(source, R.id.etWithDrawal, "field 'etWithDrawal'", EditText.class);
    // tvConfirm has no field; only its click is bound, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onConfirmClick'");
    viewConfirm = view;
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
    WithDrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.ivBank = null;
    target.tvBankName = null;
    target.tvCardNum = null;
    target.tvUserable = null;
    target.etWithDrawal = null;

    // Detaching the listener drops its reference to the activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
