/*
 * Fills the WebView and ProgressBar fields of a ShowPdfJsFragment from the given root view by id;
 * a view that is missing or of the wrong type makes the constructor throw. unbind clears both
 * fields and the held target.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ys.logisticsdriverys.R;

public class ShowPdfJsFragment_ViewBinding implements Unbinder {
    private ShowPdfJsFragment target;

    @UiThread
    public ShowPdfJsFragment_ViewBinding(ShowPdfJsFragment target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.wvPdf, "field 'webview'", WebView.class);
        target.pbPdf = Utils.findRequiredViewAsType(source, R.id.pbPdf, "field 'pbPdf'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowPdfJsFragment target = this.target;
        // After the first unbind, target is null and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.pbPdf = null;
    }
}
