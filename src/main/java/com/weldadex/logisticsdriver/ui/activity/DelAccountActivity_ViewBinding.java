package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverys.R;

public class DelAccountActivity_ViewBinding implements Unbinder {
    private DelAccountActivity target;

    private View view_tvDelAccount;

    @UiThread
    public DelAccountActivity_ViewBinding(DelAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DelAccountActivity_ViewBinding(final DelAccountActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvDelAccount, "method 'onDelAccountClick'");
        view_tvDelAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDelAccountClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DelAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        view_tvDelAccount.setOnClickListener(null);
        view_tvDelAccount = null;
    }
}
