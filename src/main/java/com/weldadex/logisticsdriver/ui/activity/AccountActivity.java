/*
 * Account and security screen: it opens the password-change, phone-change, privacy-policy and
 * account-deletion screens through ARouter paths. Logout is confirmed in a dialog, which calls
 * RequestCodes.exit() and then opens the login screen. When launched with the jiamengche flag, the
 * password and deletion rows are hidden.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.utils.CommonDialog2;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.app.App;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

/**
 * 账户和安全
 */
@Route(path = "/logis_app/AccountActivity")
public class AccountActivity extends MBaseActivity {
  @BindView(R.id.rlModifyPwd) RelativeLayout rlModifyPwd;
  @BindView(R.id.rlDelAccound) RelativeLayout rlDelAccound;
  /**
   * Set by ARouter injection from the "jiamengche" extra and false if none was given; initView
   * reads it, so it has effect only if injection ran before that.
   */
  @Autowired(name = "jiamengche") boolean isJiamengche;

  @Override public void initPresenter() {

  }

  @Override protected void initData(Bundle savedInstanceState) {

  }

  @Override protected void initView(Bundle savedInstanceState) {
    setTitle(R.string.account_safe_title);
    StatusBarUtil.setStatusBarDarkTheme(activity, true);
    // With the flag set, both rows are removed from the layout instead of merely hidden, so the
    // space they took up closes.
    if (isJiamengche) {
      rlModifyPwd.setVisibility(View.GONE);
      rlDelAccound.setVisibility(View.GONE);
    }
  }

  @Override protected int getLayoutId(Bundle savedInstanceState) {
    return R.layout.logis_activity_account;
  }

  @OnClick(R.id.tvModifyPwd)
  public void onModifyPwdClick(View view) {
    ARouter.getInstance().build("/logis_app/ModifyPwdActivity").navigation();
  }

  @OnClick(R.id.tvModifyPhone)
  public void onModifyPhoneClick(View view) {
    ARouter.getInstance().build("/logis_app/ModifyPhoneActivity").navigation();
    // This screen closes after opening the phone-change screen, while the other links leave it on
    // the back stack.
    finish();
  }

  @OnClick(R.id.tvPrivacyPolicy)
  public void onPrivacyPolicyClick(View view) {
    ARouter.getInstance().build("/logis_app/PrivacyPolicyActivity").navigation();
  }

  @OnClick(R.id.tvDelAccount)
  public void onDelAccountClick(View view) {
    ARouter.getInstance().build("/logis_app/DelAccountActivity").navigation();
  }

  @OnClick(R.id.tvLogout)
  public void onLogoutClick(View view) {
    // Tapping outside the dialog or pressing back dismisses it without logging out; only the
    // positive button proceeds.
    CommonDialog2.AlertDialogBuilder builder = new CommonDialog2.AlertDialogBuilder(ActivityTracker.getForegroundActivity());
    builder.setTitle(App.context.getResources().getString(R.string.dialog_title)).setMessage(R.string.dialog_logout).setLineShow(true)
        .setPositive(App.context.getResources().getString(R.string.confirm), (dialog, which) -> {
      dialog.dismiss();
      // Exit runs before the login screen is opened, and this activity is not finished here.
      RequestCodes.exit();
      ARouter.getInstance().build("/logis_app/LoginActivity").navigation();

    });
    Dialog mDialog = builder.create();
    mDialog.setCanceledOnTouchOutside(true);
    mDialog.setCancelable(true);
    mDialog.show();

  }

}
