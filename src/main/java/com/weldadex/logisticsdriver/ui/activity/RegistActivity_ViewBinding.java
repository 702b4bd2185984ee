/*
 * Connects RegistActivity's layout to its fields and click handlers for ButterKnife. The
 * constructor looks up each required view by id and casts it into the matching activity field. For
 * each clickable view, it stores the view and installs a DebouncingOnClickListener that forwards
 * to the activity's handler. unbind reverses this by nulling the activity fields and detaching
 * each stored listener, and it may run only once.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.widget.LoginInputView;
import com.ys.logisticsdriverys.R;

public class RegistActivity_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind. A null value means the bindings are already cleared, and a second
     * unbind then throws.
     */
    private RegistActivity target;

    /**
     * This field and the five view fields below are kept only so unbind can remove the listener
     * installed on each view.
     */
    private View viewSmsImg;

    private View viewSecretRight;

    private View viewRegist;

    private View viewCheckCode;

    private View viewToLogin;

    private View viewAgreement;

    @UiThread
    public RegistActivity_ViewBinding(RegistActivity target) {
        // Uses the window's decor view as the search root, so it only works after the content view
        // is set, and every id must exist somewhere in that window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistActivity_ViewBinding(final RegistActivity target, View source) {
        this.target = target;

        View view;
        target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tvWelcome, "field 'tvWelcome'", TextView.class);
        // The description string is used in findRequiredView's error message if the id is missing.
        // tvCheckCode is both a field and a click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.tvCheckCode, "field 'tvCheckCode' and method 'onCheckCodeClick'");
        target.tvCheckCode = Utils.castView(view, R.id.tvCheckCode, "field 'tvCheckCode'", TextView.class);
        viewCheckCode = view;
        // The debouncing listener filters clicks that arrive back to back, so a burst of taps
        // calls onCheckCodeClick once rather than opening several dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckCodeClick(v);
            }
        });
        target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cbAgreement, "field 'cbAgreement'", CheckBox.class);
        target.livUsername = Utils.findRequiredViewAsType(source, R.id.livUsername, "field 'livUsername'", LoginInputView.class);
        target.livPwd = Utils.findRequiredViewAsType(source, R.id.livPwd, "field 'livPwd'", LoginInputView.class);
        target.livPwdRepeat = Utils.findRequiredViewAsType(source, R.id.livPwdRepeat, "field 'livPwdRepeat'", LoginInputView.class);
        target.livSms = Utils.findRequiredViewAsType(source, R.id.livSms, "field 'livSms'", LoginInputView.class);
        view = Utils.findRequiredView(source, R.id.tvsms_imgview, "field 'tvsms_imgview' and method 'onCheckCodeClickImg'");
        target.tvsms_imgview = Utils.castView(view, R.id.tvsms_imgview, "field 'tvsms_imgview'", ImageView.class);
        viewSmsImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckCodeClickImg(v);
            }
        });
        // livSms_img is bound as a field only and gets no click handler.
        target.livSms_img = Utils.findRequiredViewAsType(source, R.id.livSms_img, "field 'livSms_img'", LoginInputView.class);
        // tvRegist, tvToLogin, tvAgreement and tvSecretRight have no activity fields; only their
        // listeners are bound, and the views are kept for unbind.
        view = Utils.findRequiredView(source, R.id.tvRegist, "method 'onRegistClick'");
        viewRegist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRegistClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvToLogin, "method 'onToLoginClick'");
        viewToLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToLoginClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onAgreementClick'");
        viewAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAgreementClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSecretRight, "method 'onSecretRightClock'");
        viewSecretRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSecretRightClock(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegistActivity target = this.target;
        // A second unbind fails fast here instead of reaching the view fields below, which were
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWelcome = null;
        target.tvCheckCode = null;
        target.cbAgreement = null;
        target.livUsername = null;
        target.livPwd = null;
        target.livPwdRepeat = null;
        target.livSms = null;
        target.tvsms_imgview = null;
        target.livSms_img = null;

        // Removing each listener ensures the stored views no longer reference the activity through
        // the anonymous listener classes.
        viewCheckCode.setOnClickListener(null);
        viewCheckCode = null;
        viewSmsImg.setOnClickListener(null);
        viewSmsImg = null;
        viewRegist.setOnClickListener(null);
        viewRegist = null;
        viewToLogin.setOnClickListener(null);
        viewToLogin = null;
        viewAgreement.setOnClickListener(null);
        viewAgreement = null;
        viewSecretRight.setOnClickListener(null);
        viewSecretRight = null;
    }
}
