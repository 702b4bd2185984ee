/*
 * Binds SelectHandCarActivity's list, empty view and right title text from its layout. It routes
 * clicks on tvRight and imgbtnBack to the single onViewClicked handler, which tells them apart by
 * id. Both of those ids come from the imkfsdk R class, so the layout must contain views with those
 * ids. unbind clears the fields, detaches both listeners, and throws if called twice.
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

import com.valsavan.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverys.R;

public class SelectHandCarActivity_ViewBinding implements Unbinder {
    private SelectHandCarActivity target;

    private View viewBack;

    private View viewRight;

    @UiThread
    public SelectHandCarActivity_ViewBinding(SelectHandCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectHandCarActivity_ViewBinding(final SelectHandCarActivity target, View source) {
        this.target = target;

        View view;
        // rcVehicles and llEmpty are required, so the constructor throws if either id is missing
        // from the layout.
        target.rcVehicles = Utils.findRequiredViewAsType(source, R.id.rcVehicles, "field 'rcVehicles'", EmptyRecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        // tvRight is both a field and a click target, so it is looked up once and then cast to
        // TextView.
        view = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, com.m7.imkfsdk.R.id.tvRight, "field 'tvRight'", TextView.class);
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back button has no field; viewBack is kept only so unbind can remove its listener.
        view = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.imgbtnBack, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectHandCarActivity target = this.target;
        // Throwing on a second call stops the code below from calling setOnClickListener on views
        // that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcVehicles = null;
        target.llEmpty = null;
        target.tvRight = null;

        viewRight.setOnClickListener(null);
        viewRight = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
