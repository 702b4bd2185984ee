/*
 * Binds VehicleActivity's list, empty view, refresh layout and add button from a root view, and
 * routes add-button clicks to onAddClick through a debouncing listener. Every lookup is required,
 * so a missing id makes the constructor throw. unbind nulls the four fields and removes the
 * listener, and it throws if called a second time.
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
import com.valsavan.base.widget.EmptySwipeRecyclerView;
import com.ys.logisticsdriverys.R;

public class VehicleActivity_ViewBinding implements Unbinder {
    private VehicleActivity target;

    /**
     * Held separately so unbind can still reach the add button after target.tvAdd has been nulled.
     */
    private View addView;

    @UiThread
    public VehicleActivity_ViewBinding(VehicleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VehicleActivity_ViewBinding(final VehicleActivity target, View source) {
        this.target = target;

        target.rcCars = Utils.findRequiredViewAsType(source, R.id.rcCars, "field 'rcCars'", EmptySwipeRecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        // Stored through the RefreshLayout interface type, so the view found under this id must
        // implement it or the cast check fails.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        // Fetched once as a View and then cast, since the same view is both the tvAdd field and
        // the click target.
        View view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onAddClick'");
        target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
        addView = view;
        // Repeat clicks arriving before the listener re-enables are dropped, so a double tap
        // starts the add screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcCars = null;
        target.llEmpty = null;
        target.refreshLayout = null;
        target.tvAdd = null;

        addView.setOnClickListener(null);
        addView = null;
    }
}
