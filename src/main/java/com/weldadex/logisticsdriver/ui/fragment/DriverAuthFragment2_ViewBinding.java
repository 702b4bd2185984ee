/*
 * Connects the annotated fields and click handlers of DriverAuthFragment2 to views in an inflated
 * layout, and later undoes that. The constructor looks up each id in source and assigns the typed
 * view to the fragment. For the three photo views it also installs a listener that calls the
 * matching handler. unbind clears all of it, and the null checks in the fragment depend on these
 * fields going back to null.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsavan.base.widget.ProgressImageView;
import com.ys.logisticsdriverys.R;

public class DriverAuthFragment2_ViewBinding implements Unbinder {
    private DriverAuthFragment2 target;

    /**
     * Views kept only so that unbind can detach the listeners set on them once the fragment fields
     * are cleared.
     */
    private View viewDriveCardForground;
    private View viewDriveCardBackground;
    private View viewCertificationCardForground;

    @UiThread
    public DriverAuthFragment2_ViewBinding(final DriverAuthFragment2 target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from source, so
        // every bound view must exist in the layout.
        view = Utils.findRequiredView(source, R.id.ivDriveCardForground, "field 'ivDriveCardForground' and method 'onDriveCardForgroundClick'");
        target.ivDriveCardForground = Utils.castView(view, R.id.ivDriveCardForground, "field 'ivDriveCardForground'", ProgressImageView.class);
        viewDriveCardForground = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, which adds to
        // the fragment's own upload-progress check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDriveCardForgroundClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivDriveCardBackground, "field 'ivDriveCardBackground' and method 'onDriveCardBackgroundClick'");
        target.ivDriveCardBackground = Utils.castView(view, R.id.ivDriveCardBackground, "field 'ivDriveCardBackground'", ProgressImageView.class);
        viewDriveCardBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDriveCardBackgroundClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCertificationCardForground, "field 'ivCertificationCardForground' and method 'onCertificationCardForgroundClick'");
        target.ivCertificationCardForground = Utils.castView(view, R.id.ivCertificationCardForground, "field 'ivCertificationCardForground'", ProgressImageView.class);
        viewCertificationCardForground = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCertificationCardForgroundClick(v);
            }
        });
        target.llDriveCardTitle1 = Utils.findRequiredViewAsType(source, R.id.llDriveCardTitle1, "field 'llDriveCardTitle1'", LinearLayout.class);
        target.llDriveCardTitle2 = Utils.findRequiredViewAsType(source, R.id.llDriveCardTitle2, "field 'llDriveCardTitle2'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DriverAuthFragment2 target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivDriveCardForground = null;
        target.ivDriveCardBackground = null;
        target.ivCertificationCardForground = null;
        target.llDriveCardTitle1 = null;
        target.llDriveCardTitle2 = null;
        viewDriveCardForground.setOnClickListener(null);
        viewDriveCardForground = null;
        viewDriveCardBackground.setOnClickListener(null);
        viewDriveCardBackground = null;
        viewCertificationCardForground.setOnClickListener(null);
        viewCertificationCardForground = null;
    }
}
