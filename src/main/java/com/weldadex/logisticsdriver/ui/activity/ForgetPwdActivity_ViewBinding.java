package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.widget.LoginInputView;
import com.ys.logisticsdriverys.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    private ForgetPwdActivity target;

    private View view_tvCheckCode;
    private View view_tvNext;

    @UiThread
    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        this.target = target;

        View view;
        target.livPhone = Utils.findRequiredViewAsType(source, R.id.livPhone, "field 'livPhone'", LoginInputView.class);
        target.livSms = Utils.findRequiredViewAsType(source, R.id.livSms, "field 'livSms'", LoginInputView.class);
        target.tvCheckCode = Utils.findRequiredViewAsType(source, R.id.tvCheckCode, "field 'tvCheckCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvCheckCode, "method 'onCheckCodeClick'");
        view_tvCheckCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckCodeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNext, "method 'onNextClick'");
        view_tvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.livPhone = null;
        target.livSms = null;
        target.tvCheckCode = null;

        view_tvCheckCode.setOnClickListener(null);
        view_tvCheckCode = null;

        view_tvNext.setOnClickListener(null);
        view_tvNext = null;
    }
}
