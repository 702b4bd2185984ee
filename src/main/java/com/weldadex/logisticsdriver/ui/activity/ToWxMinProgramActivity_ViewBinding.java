/*
 * Generated ButterKnife binder for ToWxMinProgramActivity. The constructor finds the WebView, the
 * title TextView and the back button under the given root, and wires the button through a
 * debouncing listener to onViewClicked. The one-argument form uses the window's decor view as that
 * root. unbind reverses this by nulling the fields and detaching the listener, and it may run only
 * once.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverys.R;

public class ToWxMinProgramActivity_ViewBinding implements Unbinder {
    private ToWxMinProgramActivity target;

    private View viewImgbtnBack;

    @UiThread
    public ToWxMinProgramActivity_ViewBinding(ToWxMinProgramActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ToWxMinProgramActivity_ViewBinding(final ToWxMinProgramActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field description goes into the message.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, com.weldadex.bankselect.R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.imgbtnBack, "method 'onViewClicked'");
        viewImgbtnBack = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ToWxMinProgramActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.tvTitle = null;

        viewImgbtnBack.setOnClickListener(null);
        viewImgbtnBack = null;
    }
}
