package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.widget.LoginInputView;
import com.ys.logisticsdriverys.R;

public class ForgetPwd2Activity_ViewBinding implements Unbinder {
    private ForgetPwd2Activity target;

    private View view_tvSave;

    @UiThread
    public ForgetPwd2Activity_ViewBinding(ForgetPwd2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwd2Activity_ViewBinding(final ForgetPwd2Activity target, View source) {
        this.target = target;

        View view;
        target.livNewPwd = Utils.findRequiredViewAsType(source, R.id.livNewPwd, "field 'livNewPwd'", LoginInputView.class);
        target.livNewPwdRepeat = Utils.findRequiredViewAsType(source, R.id.livNewPwdRepeat, "field 'livNewPwdRepeat'", LoginInputView.class);
        view = Utils.findRequiredView(source, R.id.tvSave, "method 'onSaveClick'");
        view_tvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPwd2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.livNewPwd = null;
        target.livNewPwdRepeat = null;

        view_tvSave.setOnClickListener(null);
        view_tvSave = null;
    }
}
