package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverys.R;

public class FaceResultActivity_ViewBinding implements Unbinder {
    private FaceResultActivity target;

    private View view_tvComplete;

    @UiThread
    public FaceResultActivity_ViewBinding(FaceResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaceResultActivity_ViewBinding(final FaceResultActivity target, View source) {
        this.target = target;

        View view;
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
        target.tvResultMsg = Utils.findRequiredViewAsType(source, R.id.tvResultMsg, "field 'tvResultMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvComplete, "method 'onCompleteClick'");
        view_tvComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCompleteClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FaceResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvResult = null;
        target.tvResultMsg = null;

        view_tvComplete.setOnClickListener(null);
        view_tvComplete = null;
    }
}
