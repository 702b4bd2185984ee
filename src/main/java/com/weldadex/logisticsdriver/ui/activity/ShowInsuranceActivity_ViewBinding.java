/*
 * Looks up the documentReaderView view, casts it to FileReaderView and stores it on
 * ShowInsuranceActivity. Unbind then nulls both the field and target. Without a source view, the
 * activity's window decor view is searched, so the layout must be inflated first. Calling unbind
 * twice throws.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fanneng.android.web.file.FileReaderView;
import com.ys.logisticsdriverys.R;

public class ShowInsuranceActivity_ViewBinding implements Unbinder {
  private ShowInsuranceActivity target;

  @UiThread
  public ShowInsuranceActivity_ViewBinding(ShowInsuranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowInsuranceActivity_ViewBinding(ShowInsuranceActivity target, View source) {
    this.target = target;

    target.mDocumentReaderView = Utils.findRequiredViewAsType(source, R.id.documentReaderView, "field 'mDocumentReaderView'", FileReaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowInsuranceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDocumentReaderView = null;
  }
}
