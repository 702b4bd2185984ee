/*
 * Binds the activity's title text, document reader view and back button from its view tree. A
 * back-button tap calls onViewClicked through a debouncing click listener. unbind clears the
 * activity fields and the listener. Title and back button resolve their ids through
 * com.baidu.ocr.ui.R, while the reader view uses the app's own R.
 */
package com.weldadex.logisticsdriver.haier.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.ocr.ui.R;
import com.fanneng.android.web.file.FileReaderView;

public class ElectronicContractActivity_ViewBinding implements Unbinder {
    private ElectronicContractActivity target;

    /**
     * Kept so unbind can remove the click listener it attached.
     */
    private View button;

    @UiThread
    public ElectronicContractActivity_ViewBinding(ElectronicContractActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ElectronicContractActivity_ViewBinding(final ElectronicContractActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // Fails right away with an exception naming the field if the id is missing or the view is
        // not a FileReaderView.
        target.documentReaderView = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverys.R.id.documentReaderView, "field 'documentReaderView'", FileReaderView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.imgbtnBack, "method 'onViewClicked'");
        button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ElectronicContractActivity target = this.target;
        // A second unbind throws, because the target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.documentReaderView = null;

        button.setOnClickListener(null);
        button = null;
    }
}
