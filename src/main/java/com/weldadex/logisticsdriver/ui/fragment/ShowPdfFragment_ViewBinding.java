/*
 * Attaches ShowPdfFragment's document reader to the view with id documentReaderView inside the
 * supplied source view, and detaches it on unbind. There is only a two-argument constructor, so
 * the caller must pass the fragment's root view. Unbind throws if the bindings were already
 * cleared.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fanneng.android.web.file.FileReaderView;
import com.ys.logisticsdriverys.R;

public class ShowPdfFragment_ViewBinding implements Unbinder {
  private ShowPdfFragment target;

  @UiThread
  public ShowPdfFragment_ViewBinding(ShowPdfFragment target, View source) {
    this.target = target;

    target.mDocumentReaderView = Utils.findRequiredViewAsType(source, R.id.documentReaderView, "field 'mDocumentReaderView'", FileReaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPdfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDocumentReaderView = null;
  }
}
