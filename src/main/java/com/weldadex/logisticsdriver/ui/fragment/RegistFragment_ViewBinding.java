/*
 * Binds the registration fragment's views and click handlers from an inflated layout, and later
 * releases them. The constructor looks up each required view by id, casts it into the fragment's
 * fields and attaches debouncing click listeners that forward to the fragment's handler methods.
 * It keeps each clickable view in a field of its own. unbind undoes all of this once; calling it
 * again throws.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverys.R;

public class RegistFragment_ViewBinding implements Unbinder
{
  /**
   * Cleared by unbind, so null marks a binding already released.
   */
  private RegistFragment target;
  
  /**
   * Clickable views are held here so unbind can detach their listeners, including views such as
   * register, to-login and agreement that have no fragment field.
   */
  private View viewCheckCode;
  
  private View viewPwdShow;
  
  private View viewPwdShowRepeat;
  
  private View viewRegist;
  
  private View viewToLogin;
  
  private View viewAgreement;
  
  @UiThread
  public RegistFragment_ViewBinding(final RegistFragment target, View source)
  {
    this.target = target;
    
    // 获得验证码
    View view1;
    // findRequiredView throws if source lacks the id, and the description string names the field
    // and method in that error.
    view1 = Utils.findRequiredView(source, R.id.tvCheckCode, "field 'tvCheckCode' and method 'onCheckCodeClick'");
    target.tvCheckCode = Utils.castView(view1, R.id.tvCheckCode, "field 'tvCheckCode'", TextView.class);
    viewCheckCode = view1;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a rapid
    // double tap reaches the handler once.
    view1.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        // The anonymous listener captures the final target, which is why unbind must remove it.
        target.onCheckCodeClick(v);
      }
    });
    
    // 同意协议
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cbAgreement, "field 'cbAgreement'", CheckBox.class);
    
    // 用户名
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    
    // 密码
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    
    // 确认密码
    target.etPwdRepeat = Utils.findRequiredViewAsType(source, R.id.etPwdRepeat, "field 'etPwdRepeat'", EditText.class);
    
    // 验证码
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.etCheckCode, "field 'etCheckCode'", EditText.class);
    View pwdView;
    pwdView = Utils.findRequiredView(source, R.id.ivPwdShow, "field 'ivPwdShow' and method 'onPwdShowClick'");
    target.ivPwdShow = Utils.castView(pwdView, R.id.ivPwdShow, "field 'ivPwdShow'", ImageView.class);
    viewPwdShow = pwdView;
    pwdView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onPwdShowClick(v);
      }
    });
    View pwdShowRepeatView;
    pwdShowRepeatView = Utils.findRequiredView(source, R.id.ivPwdShowRepeat, "field 'ivPwdShowRepeat' and method 'onPwdShowRepeatClick'");
    target.ivPwdShowRepeat = Utils.castView(pwdShowRepeatView, R.id.ivPwdShowRepeat, "field 'ivPwdShowRepeat'", ImageView.class);
    viewPwdShowRepeat = pwdShowRepeatView;
    pwdShowRepeatView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onPwdShowRepeatClick(v);
      }
    });
    // 注册
    View registView;
    // Only a handler is bound here, no fragment field, so the view is reachable afterwards only
    // through viewRegist.
    registView = Utils.findRequiredView(source, R.id.tvRegist, "method 'onRegistClick'");
    viewRegist = registView;
    registView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onRegistClick(v);
      }
    });
    // 去登录
    View toLoginView;
    toLoginView = Utils.findRequiredView(source, R.id.tvToLogin, "method 'onToLoginClick'");
    viewToLogin = toLoginView;
    toLoginView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onToLoginClick(v);
      }
    });
    // 协议
    View agreementView;
    agreementView = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onAgreementClick'");
    viewAgreement = agreementView;
    agreementView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View v)
      {
        target.onAgreementClick(v);
      }
    });
  }
  
  @CallSuper
  @Override
  public void unbind()
  {
    RegistFragment target = this.target;
    // A second unbind fails here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled before the fragment fields, so a failure further down still leaves the
    // binding marked as released.
    this.target = null;
    
    // 获得验证码
    target.tvCheckCode = null;
    // 同意协议
    target.cbAgreement = null;
    // 用户名
    target.etUserName = null;
    // 密码
    target.etPwd = null;
    // 确认密码
    target.etPwdRepeat = null;
    // 验证码
    target.etCheckCode = null;
    // 显示密码
    target.ivPwdShow = null;
    target.ivPwdShowRepeat = null;
    
    // Removing each listener drops the anonymous class's reference to the fragment, so the views
    // no longer keep it reachable.
    viewCheckCode.setOnClickListener(null);
    viewCheckCode = null;
    viewPwdShow.setOnClickListener(null);
    viewPwdShow = null;
    viewPwdShowRepeat.setOnClickListener(null);
    viewPwdShowRepeat = null;
    viewRegist.setOnClickListener(null);
    viewRegist = null;
    viewToLogin.setOnClickListener(null);
    viewToLogin = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
  }
}
