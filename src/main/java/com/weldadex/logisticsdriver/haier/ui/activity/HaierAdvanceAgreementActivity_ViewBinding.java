/*
 * Binds the activity's document reader view from its view tree and clears that field again in
 * unbind. No listeners are attached.
 */
package com.weldadex.logisticsdriver.haier.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fanneng.android.web.file.FileReaderView;
import com.ys.logisticsdriverys.R;

public class HaierAdvanceAgreementActivity_ViewBinding implements Unbinder {
    private HaierAdvanceAgreementActivity target;

    @UiThread
    public HaierAdvanceAgreementActivity_ViewBinding(HaierAdvanceAgreementActivity target) {
        // Searches the whole window by using the decor view as root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HaierAdvanceAgreementActivity_ViewBinding(HaierAdvanceAgreementActivity target, View source) {
        this.target = target;
        target.mDocumentReaderView = Utils.findRequiredViewAsType(source, R.id.documentReaderView, "field 'mDocumentReaderView'", FileReaderView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HaierAdvanceAgreementActivity target = this.target;
        // Calling unbind twice throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDocumentReaderView = null;
    }
}
