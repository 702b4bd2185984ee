/*
 * Connects CapitalActivity's annotated fields and click handlers to views in the activity's
 * layout. The constructor looks up each view by id and casts it into the matching field. For the
 * two date labels it also installs click listeners that call onDateStartClick and onDateEndClick.
 * It keeps those two views so unbind can detach the listeners, and unbind nulls every field and
 * works once per binding.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverys.R;

public class CapitalActivity_ViewBinding implements Unbinder {
    private CapitalActivity target;
    private View startDateView;
    private View endDateView;

    @UiThread
    public CapitalActivity_ViewBinding(CapitalActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CapitalActivity_ViewBinding(final CapitalActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method in the error raised when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.tvDateStart, "field 'tvDateStart' and method 'onDateStartClick'");
        target.tvDateStart = Utils.castView(view, R.id.tvDateStart, "field 'tvDateStart'", TextView.class);
        this.startDateView = view;
        // The debouncing listener drops rapid repeated clicks before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateStartClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDateEnd, "field 'tvDateEnd' and method 'onDateEndClick'");
        target.tvDateEnd = Utils.castView(view, R.id.tvDateEnd, "field 'tvDateEnd'", TextView.class);
        this.endDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateEndClick(p0);
            }
        });
        target.rcDetails = Utils.findRequiredViewAsType(source, R.id.rcDetails, "field 'rcDetails'", EmptyRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CapitalActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvDateStart = null;
        target.tvDateEnd = null;
        target.rcDetails = null;
        target.refreshLayout = null;
        target.llEmpty = null;

        // Detaching the listeners stops them holding the activity after unbinding.
        this.startDateView.setOnClickListener(null);
        this.startDateView = null;
        this.endDateView.setOnClickListener(null);
        this.endDateView = null;
    }
}
