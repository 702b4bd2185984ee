/*
 * Binds only BindCardSuccessActivity's confirm button, forwarding debounced clicks to
 * onConfirmClick. unbind detaches that listener and throws if it is called twice.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverys.R;

public class BindCardSuccessActivity_ViewBinding implements Unbinder {
    private BindCardSuccessActivity target;

    /**
     * Kept only so unbind can remove the confirm button's listener.
     */
    private View viewConfirm;

    @UiThread public BindCardSuccessActivity_ViewBinding(BindCardSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public BindCardSuccessActivity_ViewBinding(final BindCardSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no tvConfirm view; the quoted text names the handler in that
        // error.
        view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onConfirmClick'");
        viewConfirm = view;
        // Debouncing keeps rapid taps from calling finish repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onConfirmClick(v);
            }
        });
    }

    @Override @CallSuper public void unbind() {
        BindCardSuccessActivity target = this.target;
        // A second unbind fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // The listener is removed so later clicks no longer reach the released activity.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
