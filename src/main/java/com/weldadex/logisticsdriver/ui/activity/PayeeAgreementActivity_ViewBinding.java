/*
 * Binds PayeeAgreementActivity's document reader to the view with id documentReaderView and clears
 * that field on unbind. The one-argument constructor searches the activity's window decor view, so
 * the content view must already be set. Unbind nulls target, so a second call throws
 * IllegalStateException.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fanneng.android.web.file.FileReaderView;
import com.ys.logisticsdriverys.R;

public class PayeeAgreementActivity_ViewBinding implements Unbinder {
  private PayeeAgreementActivity target;

  @UiThread
  public PayeeAgreementActivity_ViewBinding(PayeeAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayeeAgreementActivity_ViewBinding(PayeeAgreementActivity target, View source) {
    this.target = target;

    target.mDocumentReaderView = Utils.findRequiredViewAsType(source, R.id.documentReaderView, "field 'mDocumentReaderView'", FileReaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayeeAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDocumentReaderView = null;
  }
}
