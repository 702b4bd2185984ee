/*
 * Fills the list, refresh layout and empty-view fields of a WaybillFragment from the given root
 * view by id. A view that is missing or of a different type makes the constructor throw, naming
 * the field in its message. unbind nulls all three fields and the held target, so later use of
 * those views by the fragment would see null.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverys.R;

public class WaybillFragment_ViewBinding implements Unbinder {
    private WaybillFragment target;

    @UiThread
    public WaybillFragment_ViewBinding(WaybillFragment target, View source) {
        this.target = target;

        // The refresh layout is looked up as the RefreshLayout interface, so the view with that id
        // must implement it.
        target.rcView = Utils.findRequiredViewAsType(source, R.id.rcView, "field 'rcView'", EmptyRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaybillFragment target = this.target;
        // Clearing twice is an error, because the first unbind already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcView = null;
        target.refreshLayout = null;
        target.llEmpty = null;
    }
}
