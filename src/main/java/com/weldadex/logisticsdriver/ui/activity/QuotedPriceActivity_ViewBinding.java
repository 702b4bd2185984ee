/*
 * Connects each QuotedPriceActivity view field to its view by id, and routes clicks from four
 * views (confirm, trailer row, back and vehicle row) to onViewClicked through debouncing
 * listeners. The constructor looks up every field and keeps each clickable view in its own field.
 * unbind nulls the target's view fields and detaches and forgets those four listeners. unbind can
 * run only once, because a second call throws.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.widget.AutoTextView;
import com.ys.logisticsdriverys.R;

public class QuotedPriceActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind; unbind uses it to detect a repeated
     * call.
     */
    private QuotedPriceActivity target;

    /**
     * These references are kept only so unbind can detach the listeners.
     */
    private View confirmClickView;
    private View handCarClickView;
    private View backClickView;
    private View carClickView;

    @UiThread
    public QuotedPriceActivity_ViewBinding(QuotedPriceActivity target) {
        // The window's decor view serves as the lookup root, so the content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuotedPriceActivity_ViewBinding(final QuotedPriceActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the id is absent or the view has a different type. A
        // layout without any of these ids fails here rather than later in setData.
        target.tvQuotedState = Utils.findRequiredViewAsType(source, R.id.tvQuotedState, "field 'tvQuotedState'", TextView.class);
        target.tvQuotedTime = Utils.findRequiredViewAsType(source, R.id.tvQuotedTime, "field 'tvQuotedTime'", TextView.class);
        target.tvSendCar = Utils.findRequiredViewAsType(source, R.id.tvSendCar, "field 'tvSendCar'", TextView.class);
        target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tvSendName, "field 'tvSendName'", TextView.class);
        target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tvSendPhone, "field 'tvSendPhone'", TextView.class);
        target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tvSendAddress, "field 'tvSendAddress'", TextView.class);
        target.tvRecCar = Utils.findRequiredViewAsType(source, R.id.tvRecCar, "field 'tvRecCar'", TextView.class);
        target.tvRecName = Utils.findRequiredViewAsType(source, R.id.tvRecName, "field 'tvRecName'", TextView.class);
        target.tvRecPhone = Utils.findRequiredViewAsType(source, R.id.tvRecPhone, "field 'tvRecPhone'", TextView.class);
        target.tvRecAddress = Utils.findRequiredViewAsType(source, R.id.tvRecAddress, "field 'tvRecAddress'", TextView.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tvGoodName, "field 'tvGoodName'", TextView.class);
        target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tvGoodsType, "field 'tvGoodsType'", TextView.class);
        target.tvSendGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tvSendGoodsUnit, "field 'tvSendGoodsUnit'", TextView.class);
        target.tvCargo = Utils.findRequiredViewAsType(source, R.id.tvCargo, "field 'tvCargo'", TextView.class);
        target.tvGoodsUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsUnitPrice, "field 'tvGoodsUnitPrice'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tvCarType, "field 'tvCarType'", TextView.class);
        target.tvCarLength = Utils.findRequiredViewAsType(source, R.id.tvCarLength, "field 'tvCarLength'", TextView.class);
        target.tvLoadPreTime = Utils.findRequiredViewAsType(source, R.id.tvLoadPreTime, "field 'tvLoadPreTime'", AutoTextView.class);
        target.tvQuotedMax = Utils.findRequiredViewAsType(source, R.id.tvQuotedMax, "field 'tvQuotedMax'", TextView.class);
        target.tvCar = Utils.findRequiredViewAsType(source, R.id.tvCar, "field 'tvCar'", TextView.class);
        target.tvHandCar = Utils.findRequiredViewAsType(source, R.id.tvHandCar, "field 'tvHandCar'", TextView.class);
        target.etTransUnitPrice = Utils.findRequiredViewAsType(source, R.id.etTransUnitPrice, "field 'etTransUnitPrice'", EditText.class);
        target.tvTransUnitPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvTransUnitPriceTitle, "field 'tvTransUnitPriceTitle'", TextView.class);
        View view;
        // tvConfirm is both a bound field and a click source, so its view is looked up once, cast
        // into the field and then given a listener.
        view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        confirmClickView = view;
        // The debouncing listener ignores a click that arrives before the previous one's handling
        // has been reset, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same method, and onViewClicked tells them apart by
                // view id.
                target.onViewClicked(v);
            }
        });
        target.etArrivePayment = Utils.findRequiredViewAsType(source, R.id.etArrivePayment, "field 'etArrivePayment'", EditText.class);
        target.rlLDPayment = Utils.findRequiredViewAsType(source, R.id.rlLDPayment, "field 'rlLDPayment'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rlHandCar, "field 'rlHandCar' and method 'onViewClicked'");
        target.rlHandCar = Utils.castView(view, R.id.rlHandCar, "field 'rlHandCar'", RelativeLayout.class);
        handCarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTransUnit = Utils.findRequiredViewAsType(source, R.id.tvTransUnit, "field 'tvTransUnit'", TextView.class);
        target.llTransUnitPrice = Utils.findRequiredViewAsType(source, R.id.llTransUnitPrice, "field 'llTransUnitPrice'", LinearLayout.class);
        // The back button is a click source only and has no field. Its id comes from a different R
        // class than the other views.
        view = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.imgbtnBack, "method 'onViewClicked'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlCar, "method 'onViewClicked'");
        carClickView = view;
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
        QuotedPriceActivity target = this.target;
        // A second unbind fails loudly here instead of dereferencing listener fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding forgets its target before clearing, so even if a later step throws, the
        // binding is marked as cleared.
        this.target = null;

        target.tvQuotedState = null;
        target.tvQuotedTime = null;
        target.tvSendCar = null;
        target.tvSendName = null;
        target.tvSendPhone = null;
        target.tvSendAddress = null;
        target.tvRecCar = null;
        target.tvRecName = null;
        target.tvRecPhone = null;
        target.tvRecAddress = null;
        target.tvGoodName = null;
        target.tvGoodsType = null;
        target.tvSendGoodsUnit = null;
        target.tvCargo = null;
        target.tvGoodsUnitPrice = null;
        target.tvCarType = null;
        target.tvCarLength = null;
        target.tvLoadPreTime = null;
        target.tvQuotedMax = null;
        target.tvCar = null;
        target.tvHandCar = null;
        target.etTransUnitPrice = null;
        target.tvTransUnitPriceTitle = null;
        target.tvConfirm = null;
        target.etArrivePayment = null;
        target.rlLDPayment = null;
        target.rlHandCar = null;
        target.tvTransUnit = null;
        target.llTransUnitPrice = null;

        // Detaching the listeners removes their captured reference to the activity, so the views
        // no longer keep it reachable through this binding.
        confirmClickView.setOnClickListener(null);
        confirmClickView = null;
        handCarClickView.setOnClickListener(null);
        handCarClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        carClickView.setOnClickListener(null);
        carClickView = null;
    }
}
