/*
 * Binds UpdateHandCarActivity's views from a root view, writing four of them into the activity's
 * fields. It wires four clickable views to the activity's single onViewClicked handler through
 * debouncing listeners. Every lookup goes through Utils.findRequiredView, so a missing id makes
 * the constructor throw rather than leave a null field. unbind undoes this: it nulls the activity
 * fields, detaches each listener and drops the held views. A second call to unbind throws.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsavan.base.widget.ProgressImageView;
import com.ys.logisticsdriverys.R;

public class UpdateHandCarActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private UpdateHandCarActivity target;

    /**
     * The license image is kept here as well as in the activity field, because unbind nulls the
     * activity field before it clears this view's listener.
     */
    private View licenseView;

    private View backView;

    private View plateColorView;

    private View saveView;

    @UiThread
    public UpdateHandCarActivity_ViewBinding(UpdateHandCarActivity target) {
        // The window's decor view is the search root, so ids are found anywhere in the activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateHandCarActivity_ViewBinding(final UpdateHandCarActivity target, View source) {
        this.target = target;

        target.ethandCarPlateNum = Utils.findRequiredViewAsType(source, R.id.ethandCarPlateNum, "field 'ethandCarPlateNum'", EditText.class);
        target.tvHandCarPlateColor = Utils.findRequiredViewAsType(source, R.id.tvHandCarPlateColor, "field 'tvHandCarPlateColor'", TextView.class);
        // The license image is both a field and a click target, so it is fetched once as a plain
        // View and then cast, and the same instance gets the listener.
        View view = Utils.findRequiredView(source, R.id.ivHandCarDrivierLicense, "field 'ivHandCarDrivierLicense' and method 'onViewClicked'");
        target.ivHandCarDrivierLicense = Utils.castView(view, R.id.ivHandCarDrivierLicense, "field 'ivHandCarDrivierLicense'", ProgressImageView.class);
        licenseView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", RelativeLayout.class);

        // The back button, plate-color row and save button get no fields, only listeners; all four
        // targets share onViewClicked, which receives the clicked view as its argument.
        view = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.imgbtnBack, "method 'onViewClicked'");
        backView = view;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llHandCarPlateColor, "method 'onViewClicked'");
        plateColorView = view;
        plateColorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSave, "method 'onViewClicked'");
        saveView = view;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateHandCarActivity target = this.target;
        // Reading target and then nulling it makes a second unbind throw instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ethandCarPlateNum = null;
        target.tvHandCarPlateColor = null;
        target.ivHandCarDrivierLicense = null;
        target.llContent = null;

        // Clearing the listeners stops these views from holding the activity through the anonymous
        // listener classes.
        licenseView.setOnClickListener(null);
        licenseView = null;
        backView.setOnClickListener(null);
        backView = null;
        plateColorView.setOnClickListener(null);
        plateColorView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
