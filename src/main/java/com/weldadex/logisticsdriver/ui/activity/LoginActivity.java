/*
 * Runs the driver login screen, with password login, SMS-code login and one-tap login through
 * PhoneNumberAuthHelper, and sends every request to a LoginPresenter. The presenter reports back
 * through the LoginView callbacks, which drive dialogs and ARouter navigation. On start the screen
 * blanks the stored token, pre-fills saved credentials, reattaches any SMS countdown still
 * running, and asks for the latest app version. The isPasswordLogin flag decides which inputs are
 * visible and which login call and post-login branch run. A password login may first force a
 * password change; otherwise credentials are saved and the driver's audit status selects the next
 * screen.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.weldadex.logisticsbase.storage.SharedPrefs;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.presenter.LoginPresenter;
import com.weldadex.logisticsdriver.view.LoginView;
import com.weldadex.logisticsdriver.ui.activity.onekey.auth.OneKeyLoginHelper;
import com.weldadex.logisticsdriver.utils.ApkUpdater;
import com.weldadex.logisticsdriver.utils.CheckCodeTimer;
import com.weldadex.logisticsdriver.utils.CommonDialog2;
import com.weldadex.logisticsdriver.utils.CredentialStore;
import com.weldadex.logisticsdriver.utils.UpdatePasswordDialog;
import com.weldadex.logisticsdriver.utils.filter.BlankCharFilter;
import com.weldadex.logisticsdriver.utils.filter.EmojiFilter;
import com.weldadex.logisticsdriver.widget.LoginInputView;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.VersionVo;
import com.valsavan.base.app.App;
import com.valsavan.base.utils.DisplayUtils;
import com.valsavan.base.utils.LogUtil;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;
import com.ys.verifycationcode.widget.VerifyCodeDialog;

/**
 * 登录界面
 */
@Route(path = "/logis_app/LoginActivity")
public class LoginActivity extends MBaseActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.livUsername)
    LoginInputView livUsername;
    @BindView(R.id.livPwd)
    LoginInputView livPwd;
    @BindView(R.id.livSms)
    LoginInputView livSms;
    @BindView(R.id.llSms)
    RelativeLayout llSms;
    @BindView(R.id.tvCheckCode)
    TextView tvCheckCode;
    @BindView(R.id.tvLoginToggle)
    TextView tvLoginToggle;
    @BindView(R.id.tvWelcome)
    TextView tvWelcome;
    /**
     * The values submitted by the last login tap. loginSuccess later writes them to
     * CredentialStore.
     */
    private String account;
    private String password;
    private boolean isPasswordLogin = true;//true表示现在是账号密码登录页面
    private UpdatePasswordDialog updatePasswordDialog;

    /**
     * Created once by sdkInit. While it is non-null, later sdkInit calls return at once, so the
     * listener and SDK info are set up only on the first one-tap login.
     */
    private TokenResultListener tokenListener;
    private PhoneNumberAuthHelper authHelper;
    private OneKeyLoginHelper oneKeyLoginHelper;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_login;

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Blanks the stored token every time this screen's data is initialised, so no token from
        // an earlier session stays in storage while the user is logged out.
        SharedPrefs.putStringValue("shared_preference_token", "");
    }

    @Override
    public void initPresenter() {
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        tvWelcome.setText(String.format(getResources().getString(R.string.login_top_welcome), getResources().getString(com.m7.imkfsdk.R.string.app_name)));
        // The password input drops blank characters and emoji and is capped at 20 characters.
        livPwd.getEditText().setFilters(new InputFilter[]{new BlankCharFilter(), new EmojiFilter(), new InputFilter.LengthFilter(20)});
        // Index 0 holds the saved username and index 1 the saved password. The length checks let
        // an array with fewer entries pass without an index error.
        String[] login = CredentialStore.readPassword(activity);
        if (login.length > 0 && !TextUtils.isEmpty(login[0])) {
            livUsername.setText(login[0]);
        }
        if (login.length > 1 && !TextUtils.isEmpty(login[1])) {
            livPwd.setText(login[1]);
        }
        // The watchers are added after pre-filling, so the setText calls above do not trigger
        // their clear-on-edit logic.
        livUsername.getEditText().addTextChangedListener(new UsernameTextWatcher());
        livPwd.getEditText().addTextChangedListener(new PasswordTextWatcher());
        // CheckCodeTimer keeps its state in static members, so a countdown started before this
        // activity was recreated is reattached to the new label here.
        if (CheckCodeTimer.countDownFinished) {
            tvCheckCode.setText(getResources().getString(R.string.regist_send_check_code));
        } else {
            startCountDown(tvCheckCode);
        }
        mPresenter.getVersion();
    }

    @OnClick(R.id.tvCheckCode)
    public void onCheckCodeClick(View view) {
        // A code can be requested only for a non-empty username in mobile-number format. Only
        // after both checks does the verification dialog open.
        String username = livUsername.getText();
        if (TextUtils.isEmpty(username)) {
            showToast(R.string.regist_username_isnull);
            return;
        }
        if (!DisplayUtils.isMobile(username)) {
            showToast(R.string.login_username_not_mobile);
            return;
        }
        VerifyCodeDialog verifyCodeDialog = new VerifyCodeDialog(this);
        verifyCodeDialog.setOnCheckListener(new VerifyCodeDialog.OnCheckListener() {
            @Override
            public void checkSuccess(String verifyCode) {
                // The username is read again at check time, so any edit made while the dialog was
                // open is what gets sent with the code.
                mPresenter.checkPhone(livUsername.getText(), verifyCode);

            }
        });
        verifyCodeDialog.show();
    }

    @OnClick(R.id.tvForgetPwd)
    public void onForgetPwdClick(View view) {
        ARouter.getInstance().build("/logis_app/ForgetPwdActivity").navigation();
    }

    @OnClick(R.id.tvRegistNew)
    public void onRegistNewClick(View view) {
        ARouter.getInstance().build("/logis_app/RegistActivity").navigation();
    }

    @OnClick(R.id.tvLogin)
    public void onLoginClick(View view) {
        account = livUsername.getText();
        if (isPasswordLogin) {
            password = livPwd.getText();
            mPresenter.login(account, password);
        } else {
            // In SMS mode the password field is not read, so the password field keeps whatever
            // value an earlier password attempt left there.
            String acode = livSms.getText();
            mPresenter.loginByCheckCode(account, acode);
        }
    }

    @OnClick(R.id.tvLoginToggle)
    public void onLoginToggleClick(View view) {
        // The password input and the SMS block are never shown together. The toggle's label always
        // names the mode the user would switch to.
        isPasswordLogin = !isPasswordLogin;
        if (isPasswordLogin) {
            livPwd.setVisibility(View.VISIBLE);
            llSms.setVisibility(View.GONE);
            tvLoginToggle.setText(getResources().getString(R.string.account_verify_login));
        } else {
            livPwd.setVisibility(View.GONE);
            llSms.setVisibility(View.VISIBLE);
            tvLoginToggle.setText(getResources().getString(R.string.account_pwd_login));
        }
    }

    @OnClick(R.id.tvOneKeyLogin)
    public void onOneKeyLoginClick(View view) {
        String authSdkInfo = "YOUR_AUTH_SDK_INFO";
        // Setup runs in this order: sdkInit builds the listener and helper (first tap only), and
        // OneKeyLoginHelper.init receives the current helper. Then the helper is fetched again
        // with tokenListener, the environment is checked, the auth page is configured, and a token
        // is requested with a timeout of 5000.
        sdkInit(authSdkInfo);
        oneKeyLoginHelper = OneKeyLoginHelper.init(2, this, authHelper);
        authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), tokenListener);
        authHelper.checkEnvAvailable();
        oneKeyLoginHelper.configAuthPage();
        getLoginToken(5000);
    }

    @Override
    public void getCheckCodeSuccess() {
        // The presenter calls this once a code has been sent. It disables the label and starts the
        // visible countdown.
        startCountDown(tvCheckCode);
    }


    @Override
    public void loginSuccess(final LoginVo loginVo) {
        // When loginVo is null, no navigation happens, but the timers are still reset at the end.
        if (loginVo != null) {
            if (isPasswordLogin) {
                // If the typed password fails CredentialStore.isPassword, the user must change it.
                // Confirm opens UpdatePasswordDialog, whose three values go to mPresenter.modify,
                // and Negative calls RequestCodes.exit. No credentials are saved on this branch.
                if (!CredentialStore.isPassword(livPwd.getText().toString())) {
                    CommonDialog2.AlertDialogBuilder builder = new CommonDialog2.AlertDialogBuilder(this);
                    builder.setMessage(R.string.dialog_update_password_content)
                            .setLineShow(false)
                            .setTitle(R.string.dialog_title_ticket)
                            .setPositive(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    updatePasswordDialog = new UpdatePasswordDialog(LoginActivity.this, new UpdatePasswordDialog.PasswordResultListener() {
                                        @Override
                                        public void onResult(String oldPwd, String newPwd, String confirmPwd) {
                                            mPresenter.modify(oldPwd, newPwd, confirmPwd);
                                        }
                                    });
                                    updatePasswordDialog.show();
                                }
                            })
                            .setNegative(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    RequestCodes.exit();
                                }
                            });
                    builder.create().show();
                } else {
                    // A pwdOverdue value of exactly 1 runs the same change-or-exit dialog flow
                    // with the expired message. Any other value falls through to the normal
                    // success path.
                    if (1 == loginVo.getPwdOverdue()) {
                        CommonDialog2.AlertDialogBuilder builder = new CommonDialog2.AlertDialogBuilder(this);
                        builder.setMessage(R.string.dialog_update_password_content_outtime)
                                .setLineShow(false)
                                .setTitle(R.string.dialog_title_ticket)
                                .setPositive(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        updatePasswordDialog = new UpdatePasswordDialog(LoginActivity.this, new UpdatePasswordDialog.PasswordResultListener() {
                                            @Override
                                            public void onResult(String oldPwd, String newPwd, String confirmPwd) {
                                                mPresenter.modify(oldPwd, newPwd, confirmPwd);
                                            }
                                        });
                                        updatePasswordDialog.show();
                                    }
                                })
                                .setNegative(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        RequestCodes.exit();
                                    }
                                });
                        builder.create().show();
                    } else {
                        // Credentials are saved only here, after both password checks pass. An
                        // audit status of 2 leads to the e-sign result query; a null driver or any
                        // other status opens DriverAuthActivity with the LoginVo.
                        CredentialStore.savePassword(activity, account, password, true);
                        if (loginVo.getDriver() != null && loginVo.getDriver().getAuditStatus() == 2) {
                            mPresenter.getESignResult(loginVo);
                        } else {
                            ARouter.getInstance().build("/logis_app/DriverAuthActivity")
                                    .withParcelable("loginVo", loginVo).navigation();
                        }
                    }
                }
            } else {
                // An SMS-code login saves the account with an empty password, then follows the
                // same audit-status routing.
                CredentialStore.savePassword(activity, account, "", true);
                if (loginVo.getDriver() != null && loginVo.getDriver().getAuditStatus() == 2) {
                    mPresenter.getESignResult(loginVo);
                } else {
                    ARouter.getInstance().build("/logis_app/DriverAuthActivity")
                            .withParcelable("loginVo", loginVo).navigation();
                }
            }
        }

        // Runs after every branch, including a null loginVo.
        CheckCodeTimer.resetAll();
    }

    @Override
    public void updatePassword() {
        // The dialog is dismissed only while it is showing. The password field is then blanked, so
        // the old password is not resubmitted.
        if (updatePasswordDialog != null && updatePasswordDialog.isShowing()) {
            updatePasswordDialog.dismiss();
            updatePasswordDialog = null;
        }
        livPwd.setText("");
    }

    /**
     * 开始倒计时
     */
    private static void startCountDown(final TextView textView) {
        // The method is static and takes its resend text from App.instance rather than from the
        // activity. The label stays disabled until onFinish re-enables it.
        textView.setEnabled(false);
        CheckCodeTimer.registCountDown(new CheckCodeTimer.CheckCodeTimerCallback() {
            @Override
            public void onTick(String time) {
                textView.setText(time);
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(App.instance.getResources().getString(R.string.check_code_resend));
            }
        });
    }

    class PasswordTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only a pre-filled password is watched. Once the field's text differs from the stored
            // password, the stored credentials are wiped and the field is blanked, so an edited
            // password is never paired with the saved one.
            if (livPwd.isAutoFill()) {
                String[] strings = CredentialStore.readPassword(activity);
                if (strings.length > 1 && !TextUtils.isEmpty(strings[1])) {
                    if (!s.toString().equals(strings[1])) {
                        //内容改变
                        CredentialStore.clearPassword(activity);
                        livPwd.setText("");
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    class UsernameTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Uses the password field's autofill flag to tell whether the pair came from storage.
            // Any username edit away from the stored one wipes the stored pair and blanks the
            // password.
            if (livPwd.isAutoFill()) {
                String[] strings = CredentialStore.readPassword(activity);
                if (strings.length > 1 && !TextUtils.isEmpty(strings[0])) {
                    if (!s.toString().equals(strings[0])) {
                        //内容改变
                        CredentialStore.clearPassword(activity);
                        livPwd.setText("");
                    }
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // oneKeyLoginHelper exists only after a one-tap login has been started, so a plain resume
        // skips this call.
        if (oneKeyLoginHelper != null) {
            oneKeyLoginHelper.onResume();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //key_home_action为1时重启应用
        int homeAction = intent.getIntExtra("key_home_action", 0);
        // A missing extra reads as 0, so only an explicit 1 triggers the restart.
        if (homeAction == 1) {
            restartApplication();
        }
    }

    @Override
    public void oneKeyLoginSuccess(LoginVo loginVo) {
        // Uses the same audit-status routing as the other login paths, then closes the one-tap
        // auth page.
        if (loginVo.getDriver() != null && loginVo.getDriver().getAuditStatus() == 2) {
            mPresenter.getESignResult(loginVo);
        } else {
            ARouter.getInstance().build("/logis_app/DriverAuthActivity")
                    .withParcelable("loginVo", loginVo).navigation();
        }

        authHelper.quitLoginPage();
    }

    @Override
    public void oneKeyLoginFailure() {

        authHelper.quitLoginPage();
    }

    public void getLoginToken(int timeOut) {
        authHelper.getLoginToken(this, timeOut);
    }

    public void sdkInit(String sk) {

        // Repeat taps reuse the listener and helper created on the first call.
        if (tokenListener != null) {
            return;
        }
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // Each token result hides the loading indicator before parsing.
                authHelper.hideLoginLoading();
                // A parse failure is caught and printed, so the auth page stays as it is.
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Only two codes are acted on here. 600001 is just logged; 600000 closes the
                    // page, passes the token to mPresenter.oneKeyLogin and detaches the auth
                    // listener. Any other code changes nothing.
                    if ("600001".equals(tokenRet.getCode())) {
                        LogUtil.i("TAG", "唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        LogUtil.i("TAG", "获取token成功");
                        authHelper.quitLoginPage();
                        String accessToken = tokenRet.getToken();
                        mPresenter.oneKeyLogin(accessToken);
                        authHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                LogUtil.e("获取token失败：" + s);
                authHelper.hideLoginLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Any code except 700000 closes the page and shows the fallback toast; 700000
                    // leaves the page open. The auth listener is detached in every case, even when
                    // parsing throws.
                    if (!"700000".equals(tokenRet.getCode())) {
                        authHelper.quitLoginPage();
                        showToast("一键登录失败，请使用普通登录方式");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                authHelper.setAuthListener(null);
            }
        };
        // The helper is bound to this listener, SDK logging is switched on, and the SDK info
        // passed in is applied.
        authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener);
        authHelper.getReporter().setLoggerEnable(true);
        authHelper.setAuthSDKInfo(sk);
    }

    public void restartApplication() {
        // NEW_TASK together with CLEAR_TASK empties the back stack, so SplashActivity becomes the
        // only activity, and this one also finishes.
        ARouter.getInstance().build("/logis_app/SplashActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        finish();
    }

    @Override
    public void toHome(LoginVo loginVo) {
        // A null driver means no navigation at all. A source of "1" selects a different
        // main-screen route from every other value.
        if (loginVo.getDriver() != null) {
            if ("1".equals(loginVo.getDriver().getSource())) {
                ARouter.getInstance().build("/logis_app/HaierMainActivity").navigation();
            } else {
                ARouter.getInstance().build("/logis_app/MainActivity").navigation();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the auth request refetches driver details. The LoginVo comes from
        // LoginSessionManager, not from this screen.
        if (requestCode == RequestCodes.REQUEST_CODE_AUTH && resultCode == RESULT_OK) {
            mPresenter.getDriverDetailToAuth(LoginSessionManager.getInstance().getLoginVo());
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves what the user has typed under "username" and "pwd". The null checks cover the case
        // where the views are not bound.
        if (livUsername != null) {
            outState.putString("username", livUsername.getText());
        }
        if (livPwd != null) {
            outState.putString("pwd", livPwd.getText());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (livUsername != null && livPwd != null) {
            String username = savedInstanceState.getString("username");
            String pwd = savedInstanceState.getString("pwd");
            livUsername.setText(username);
            livPwd.setText(pwd);
        }
    }

    @Override
    public void getVersionSuccess(VersionVo versionVo) {
        // Downloads only when the server's version code is strictly greater than the installed
        // one. For example, server 12 against installed 11 starts a download, while 11 against 11,
        // or a null versionVo, does nothing.
        if (!(versionVo == null || versionVo.getVersionCode() <= DisplayUtils.getVerCode())) {
            ApkUpdater apkUpdater = new ApkUpdater(activity);
            apkUpdater.download(versionVo);
        }
    }
}
