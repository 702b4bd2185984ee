/*
 * Connects LoginActivity to its layout. The constructor looks up each view by id and stores the
 * ones the activity keeps as fields. It also wires six clickable views to the activity's handler
 * methods through debouncing listeners. The clickable views are held here as well, so that unbind
 * can detach their listeners later. Construct it once, after the activity's content has been set,
 * and call unbind exactly once, because a second call throws.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.widget.LoginInputView;
import com.ys.logisticsdriverys.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses null here to detect a repeated
     * call.
     */
    private LoginActivity target;

    /**
     * Each view* field keeps a click source so unbind can remove its listener. tvLogin,
     * tvOneKeyLogin, tvRegistNew and tvForgetPwd are held only here, because the activity has no
     * field for them.
     */
    private View viewCheckCode;

    private View viewLoginToggle;

    private View viewLogin;

    private View viewOneKeyLogin;

    private View viewRegistNew;

    private View viewForgetPwd;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches from the window's decor view, so views are found only once the activity's
        // layout has been put into the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted description, if
        // the id is absent or the view has a different type. A layout change therefore fails at
        // bind time instead of leaving a null field to fail later.
        target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tvWelcome, "field 'tvWelcome'", TextView.class);
        target.livUsername = Utils.findRequiredViewAsType(source, R.id.livUsername, "field 'livUsername'", LoginInputView.class);
        target.livPwd = Utils.findRequiredViewAsType(source, R.id.livPwd, "field 'livPwd'", LoginInputView.class);
        target.livSms = Utils.findRequiredViewAsType(source, R.id.livSms, "field 'livSms'", LoginInputView.class);
        target.llSms = Utils.findRequiredViewAsType(source, R.id.llSms, "field 'llSms'", RelativeLayout.class);
        // tvCheckCode is both a field and a click source, so the raw view is found first, then
        // cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tvCheckCode, "field 'tvCheckCode' and method 'onCheckCodeClick'");
        target.tvCheckCode = Utils.castView(view, R.id.tvCheckCode, "field 'tvCheckCode'", TextView.class);
        viewCheckCode = view;
        // The debouncing listener drops further clicks until the main thread has handled the
        // current one, so a double tap does not fire the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onCheckCodeClick(p0);
          }
        });
        view = Utils.findRequiredView(source, R.id.tvLoginToggle, "field 'tvLoginToggle' and method 'onLoginToggleClick'");
        target.tvLoginToggle = Utils.castView(view, R.id.tvLoginToggle, "field 'tvLoginToggle'", TextView.class);
        viewLoginToggle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onLoginToggleClick(p0);
          }
        });
        // A method-only binding: the view just hosts a listener, so it is not cast and the
        // activity gets no field for it.
        view = Utils.findRequiredView(source, R.id.tvLogin, "method 'onLoginClick'");
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onLoginClick(p0);
          }
        });
        view = Utils.findRequiredView(source, R.id.tvOneKeyLogin, "method 'onOneKeyLoginClick'");
        viewOneKeyLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onOneKeyLoginClick(p0);
          }
        });
        view = Utils.findRequiredView(source, R.id.tvRegistNew, "method 'onRegistNewClick'");
        viewRegistNew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onRegistNewClick(p0);
          }
        });
        view = Utils.findRequiredView(source, R.id.tvForgetPwd, "method 'onForgetPwdClick'");
        viewForgetPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onForgetPwdClick(p0);
          }
        });
      }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Stops a second unbind here rather than letting it dereference the view fields already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set on the activity, so any later use shows up as a null.
    target.tvWelcome = null;
    target.livUsername = null;
    target.livPwd = null;
    target.livSms = null;
    target.llSms = null;
    target.tvCheckCode = null;
    target.tvLoginToggle = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // target.
    viewCheckCode.setOnClickListener(null);
    viewCheckCode = null;
    viewLoginToggle.setOnClickListener(null);
    viewLoginToggle = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewOneKeyLogin.setOnClickListener(null);
    viewOneKeyLogin = null;
    viewRegistNew.setOnClickListener(null);
    viewRegistNew = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
  }
}
