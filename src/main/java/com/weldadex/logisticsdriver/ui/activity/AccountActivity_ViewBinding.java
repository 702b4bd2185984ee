/*
 * Connects AccountActivity's two row fields and five click handlers to views in its window, and
 * detaches them on unbind. Each clickable view is kept in its own field, so that unbind can remove
 * its listener. The one-argument constructor searches the activity's decor view, so the content
 * view must be set before it runs.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverys.R;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  private View viewModifyPwd;

  private View viewModifyPhone;

  private View viewPrivacyPolicy;

  private View viewDelAccount;

  private View viewLogout;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup throw, naming the field or method in the
    // message.
    target.rlModifyPwd = Utils.findRequiredViewAsType(source, R.id.rlModifyPwd, "field 'rlModifyPwd'", RelativeLayout.class);
    target.rlDelAccound = Utils.findRequiredViewAsType(source, R.id.rlDelAccound, "field 'rlDelAccound'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvModifyPwd, "method 'onModifyPwdClick'");
    viewModifyPwd = view;
    // The debouncing listener ignores a second click that follows right after the first, so a
    // quick double tap opens the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onModifyPwdClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvModifyPhone, "method 'onModifyPhoneClick'");
    viewModifyPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onModifyPhoneClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacyPolicy, "method 'onPrivacyPolicyClick'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyPolicyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelAccount, "method 'onDelAccountClick'");
    viewDelAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDelAccountClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogout, "method 'onLogoutClick'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rlModifyPwd = null;
    target.rlDelAccound = null;

    // Listeners are removed before the fields are dropped, so the views no longer hold callbacks
    // into the activity.
    viewModifyPwd.setOnClickListener(null);
    viewModifyPwd = null;
    viewModifyPhone.setOnClickListener(null);
    viewModifyPhone = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewDelAccount.setOnClickListener(null);
    viewDelAccount = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
