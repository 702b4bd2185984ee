/*
 * Connects HaierESignActivity's annotated fields and click handler to the views in its layout. The
 * constructor finds each required view by id and casts it into the activity's field. For the three
 * clickable views it also keeps a reference and attaches a debouncing listener that forwards to
 * onViewClicked. unbind reverses this by nulling the target and its fields and detaching the
 * listeners, so it can succeed only once per binding.
 */
package com.weldadex.logisticsdriver.haier.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m7.imkfsdk.R;

public class HaierESignActivity_ViewBinding implements Unbinder {
    private HaierESignActivity target;

    private View imgbtnBackView;
    private View btnShuzhiView;
    private View btnYunshunView;

    @UiThread
    public HaierESignActivity_ViewBinding(HaierESignActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HaierESignActivity_ViewBinding(final HaierESignActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is absent, so a layout missing
        // any bound view breaks binding at construction.
        view = Utils.findRequiredView(source, R.id.imgbtnBack, "field 'imgbtnBack' and method 'onViewClicked'");
        target.imgbtnBack = Utils.castView(view, R.id.imgbtnBack, "field 'imgbtnBack'", ImageView.class);
        imgbtnBackView = view;
        // Filters out rapid repeat taps before doClick runs, which hands the view to onViewClicked
        // where its id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, com.weldadex.bankselect.R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, com.ys.logisticsdriverys.R.id.btn_shuzhi, "field 'btnShuzhi' and method 'onViewClicked'");
        target.btnShuzhi = Utils.castView(view, com.ys.logisticsdriverys.R.id.btn_shuzhi, "field 'btnShuzhi'", Button.class);
        btnShuzhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.ys.logisticsdriverys.R.id.btn_yunshun, "field 'btnYunshun' and method 'onViewClicked'");
        target.btnYunshun = Utils.castView(view, com.ys.logisticsdriverys.R.id.btn_yunshun, "field 'btnYunshun'", Button.class);
        btnYunshunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAuthExplain = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverys.R.id.tvAuthExplain, "field 'tvAuthExplain'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HaierESignActivity target = this.target;
        // A second call finds the target already null and throws, treating double unbinding as an
        // error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgbtnBack = null;
        target.tvTitle = null;
        target.btnShuzhi = null;
        target.btnYunshun = null;
        target.tvAuthExplain = null;

        // Listeners are removed so the views no longer hold references back to the activity
        // through the anonymous classes.
        imgbtnBackView.setOnClickListener(null);
        imgbtnBackView = null;
        btnShuzhiView.setOnClickListener(null);
        btnShuzhiView = null;
        btnYunshunView.setOnClickListener(null);
        btnYunshunView = null;
    }
}
