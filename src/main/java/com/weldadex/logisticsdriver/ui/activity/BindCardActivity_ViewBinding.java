/*
 * Connects BindCardActivity's views and click handlers. The constructor looks up each required
 * view by id in the source tree and assigns the widget fields on the activity. It also attaches
 * debouncing click listeners that forward to the activity's handler methods. The bank label and
 * its icon both lead to onOpenBankClick, and the city label and its icon both lead to
 * onOpenBankCityClick. Every view with a listener is kept in a private field so unbind can detach
 * it later. unbind clears the target first and throws if it is called a second time.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverys.R;

public class BindCardActivity_ViewBinding implements Unbinder {
    private BindCardActivity target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View viewOpenBankIcon;

    private View viewOpenBankCityIcon;

    private View viewBind;

    private View viewOpenBank;

    private View viewOpenBankCity;

    @UiThread public BindCardActivity_ViewBinding(BindCardActivity target) {
        // Using the window's decor view as the source lets every id in the activity's layout be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread public BindCardActivity_ViewBinding(final BindCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etIdNum = Utils.findRequiredViewAsType(source, R.id.etIdNum, "field 'etIdNum'", EditText.class);
        target.etCardNum = Utils.findRequiredViewAsType(source, R.id.etCardNum, "field 'etCardNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvOpenBank, "field 'tvOpenBank' and method 'onOpenBankClick'");
        target.tvOpenBank = Utils.castView(view, R.id.tvOpenBank, "field 'tvOpenBank'", TextView.class);
        viewOpenBank = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap
        // cannot start the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onOpenBankClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOpenBankCity, "field 'tvOpenBankCity' and method 'onOpenBankCityClick'");
        target.tvOpenBankCity = Utils.castView(view, R.id.tvOpenBankCity, "field 'tvOpenBankCity'", TextView.class);
        viewOpenBankCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onOpenBankCityClick(v);
            }
        });
        // The icon gets no field on the activity; it only shares the label's click handler.
        view = Utils.findRequiredView(source, R.id.ivOpenBank, "method 'onOpenBankClick'");
        viewOpenBankIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onOpenBankClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivOpenBankCity, "method 'onOpenBankCityClick'");
        viewOpenBankCityIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onOpenBankCityClick(v);
            }
        });
        // The bind button has a listener but no field, so onBindClick reads its input from the
        // text fields instead.
        view = Utils.findRequiredView(source, R.id.tvBind, "method 'onBindClick'");
        viewBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onBindClick(v);
            }
        });
    }

    @Override @CallSuper public void unbind() {
        BindCardActivity target = this.target;
        // Clearing target before anything else makes a repeated unbind fail fast here instead of
        // on null view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are nulled so it holds no views after unbinding.
        target.etName = null;
        target.etIdNum = null;
        target.etCardNum = null;
        target.tvOpenBank = null;
        target.tvOpenBankCity = null;

        // Listeners are removed before the references are dropped, so no further clicks reach the
        // activity.
        viewOpenBank.setOnClickListener(null);
        viewOpenBank = null;
        viewOpenBankCity.setOnClickListener(null);
        viewOpenBankCity = null;
        viewOpenBankIcon.setOnClickListener(null);
        viewOpenBankIcon = null;
        viewOpenBankCityIcon.setOnClickListener(null);
        viewOpenBankCityIcon = null;
        viewBind.setOnClickListener(null);
        viewBind = null;
    }
}
