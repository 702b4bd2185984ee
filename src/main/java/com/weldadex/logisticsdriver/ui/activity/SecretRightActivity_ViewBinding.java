/*
 * Binds SecretRightActivity's single WebView field from its layout and clears it on unbind. The
 * constructor throws if no view with the id webView is found, and a second unbind throws as well.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ys.logisticsdriverys.R;

public class SecretRightActivity_ViewBinding implements Unbinder {
    private SecretRightActivity target;

    @UiThread
    public SecretRightActivity_ViewBinding(SecretRightActivity target) {
        // Searches the window's decor view, so this only works after the activity has set its
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecretRightActivity_ViewBinding(SecretRightActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecretRightActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the field is cleared, because this screen has no click listeners to detach.
        target.webView = null;
    }
}
