/*
 * Connects LoginFragment's annotated view fields and click handlers to the views of its inflated
 * layout, and undoes that connection on unbind. The constructor looks up ivPwdShow, etUserName and
 * etPwd, assigns them to the fragment, and registers debouncing click listeners that call
 * onPwdShowClick, onLoginClick and onRegistNewClick. unbind nulls the fragment's view fields and
 * detaches those listeners.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverys.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Views that carry click listeners are kept so that unbind can remove the listeners later.
   */
  private View ivPwdShowView;

  private View loginView;

  private View registNewView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivPwdShow, "field 'ivPwdShow' and method 'onPwdShowClick'");
    target.ivPwdShow = Utils.castView(view, R.id.ivPwdShow, "field 'ivPwdShow'", ImageView.class);
    ivPwdShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPwdShowClick(p0);
      }
    });
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'onLoginClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegistNew, "method 'onRegistNewClick'");
    registNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegistNewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPwdShow = null;
    target.etUserName = null;
    target.etPwd = null;

    ivPwdShowView.setOnClickListener(null);
    ivPwdShowView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registNewView.setOnClickListener(null);
    registNewView = null;
  }
}
