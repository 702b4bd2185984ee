/*
 * Connects TransAgreementActivity's mDocumentReaderView to the FileReaderView with id
 * documentReaderView, found under the given source or under the window decor view. Unbind releases
 * the field. Because target is nulled on the first unbind, any later unbind fails with
 * IllegalStateException instead of clearing again.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fanneng.android.web.file.FileReaderView;
import com.ys.logisticsdriverys.R;

public class TransAgreementActivity_ViewBinding implements Unbinder {
  private TransAgreementActivity target;

  @UiThread
  public TransAgreementActivity_ViewBinding(TransAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransAgreementActivity_ViewBinding(TransAgreementActivity target, View source) {
    this.target = target;

    target.mDocumentReaderView = Utils.findRequiredViewAsType(source, R.id.documentReaderView, "field 'mDocumentReaderView'", FileReaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDocumentReaderView = null;
  }
}
