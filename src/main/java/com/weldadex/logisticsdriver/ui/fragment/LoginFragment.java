/*
 * Drives the login screen. It prefills the account and password fields from CredentialStore, sends
 * login and version-check requests to LoginPresenter, and reacts to the presenter's callbacks.
 * After a successful login it saves the entered credentials, and ARouter opens either the main
 * screen or the driver authentication screen, depending on the driver's audit status. Two text
 * watchers share the autoFilled flag, so editing either prefilled field discards the stored
 * credentials and empties the password field.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsdriver.mvp.presenter.LoginPresenter;
import com.weldadex.logisticsdriver.mvp.view.LoginView;
import com.weldadex.logisticsdriver.ui.activity.LoginActivity;
import com.weldadex.logisticsdriver.utils.CredentialStore;
import com.weldadex.logisticsdriver.utils.filter.EmojiFilter;
import com.weldadex.logisticsdriver.utils.filter.BlankCharFilter;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.VersionVo;
import com.valsavan.base.BaseFragment;
import com.valsavan.base.util.VersionUtils;
import com.ys.logisticsdriverys.R;

public class LoginFragment extends BaseFragment<LoginPresenter> implements LoginView {
    /**
     * Tracks whether the password is shown as plain text; onPwdShowClick flips it after each
     * toggle.
     */
    private boolean pwdVisible = false;
    // true while the fields hold the saved account and password
    private boolean autoFilled = false;
    /**
     * Trimmed field values captured at the login click. loginSuccess saves these rather than
     * re-reading the fields, so edits made after the click do not change what is stored.
     */
    private String account;
    private String password;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.ivPwdShow)
    ImageView ivPwdShow;
    @BindView(R.id.etPwd)
    EditText etPwd;

    /**
     * A null Bundle leaves the fragment without arguments.
     */
    public static LoginFragment newInstance(Bundle args) {
        LoginFragment fragment = new LoginFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void initPresenter() {
        // attachView gives the presenter this view and the host activity, so its results come back
        // through getVersionSuccess and loginSuccess.
        this.presenter = new LoginPresenter();
        ((LoginPresenter) presenter).attachView(this, activity);
    }

    @Override
    protected void initData() {
        // The filters are set before prefilling, so a restored password also passes through them:
        // blank characters and emoji are rejected and length is capped at 20.
        etPwd.setFilters(new InputFilter[]{new BlankCharFilter(),new EmojiFilter(), new InputFilter.LengthFilter(20)});
        // Element 0 is the account and element 1 the password. The length checks let a short or
        // empty array through without an index error.
        String[] account_password = CredentialStore.readPassword(activity);
        if (account_password.length > 0 && !TextUtils.isEmpty(account_password[0])) {
            etUserName.setText(account_password[0]);
        }
        // autoFilled is set only when a password was restored; a restored account alone does not
        // arm the watchers.
        if (account_password.length > 1 && !TextUtils.isEmpty(account_password[1])) {
            etPwd.setText(account_password[1]);
            autoFilled = true;
        }

        // The watchers are attached after prefilling, so the setText calls above do not trigger
        // them and wipe what was just restored.
        etUserName.addTextChangedListener(new UserNameTextWatcher());
        etPwd.addTextChangedListener(new PasswordTextWatcher());

        ((LoginPresenter) presenter).getVersion();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.logis_fragment_login, container, false);
    }

    @OnClick(R.id.tvRegistNew)
    public void onRegistNewClick(View view) {
        ((LoginActivity) activity).toRegist();
    }

    @OnClick(R.id.tvLogin)
    public void onLoginClick(View view) {
        account = etUserName.getText().toString().trim();
        password = etPwd.getText().toString().trim();
        ((LoginPresenter) presenter).login(account, password);
    }

    @OnClick(R.id.ivPwdShow)
    public void onPwdShowClick(View view) {
        // Example: on the first click pwdVisible is false, so the field switches to normal text
        // with the show icon; the second click switches back to password input.
        if (pwdVisible) {
            ivPwdShow.setImageResource(R.mipmap.password_hide);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ivPwdShow.setImageResource(R.mipmap.password_show);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
        }
        pwdVisible = !pwdVisible;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void getVersionSuccess(VersionVo versionVo) {
        // A null response, or a server versionCode that is not greater than the installed one,
        // does nothing. For example, server 12 against installed 11 starts the download.
        if (versionVo != null && versionVo.getVersionCode() > VersionUtils.getVerCode()) {
            ((LoginPresenter) presenter).download(versionVo);
        }
    }

    @Override
    public void loginSuccess(LoginVo loginVo) {
        // Stores the credentials from the last login click, with the flag set to true, before
        // navigating away.
        CredentialStore.savePassword(activity, account, password, true);
        // Audit status 2 opens the main screen. Any other status, or a missing driver object,
        // opens the authentication screen with the LoginVo passed along.
        if (loginVo.getDriver() != null && loginVo.getDriver().getAuditStatus() == 2) {
            ARouter.getInstance().build("/logis_app/MainActivity").navigation();
        } else {
            //跳转到完善信息界面
            ARouter.getInstance().build("/logis_app/DriverAuthActivity").withParcelable("loginVo", loginVo).navigation();
        }
    }

    /**
     * When the account text stops matching the stored account, the restored credentials are
     * dropped: the stored values are cleared and the password field is emptied.
     */
    class UserNameTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (autoFilled) {
                String[] account_password = CredentialStore.readPassword(activity);
                if (account_password.length > 1 && !TextUtils.isEmpty(account_password[0])) {
                    if (!s.toString().equals(account_password[0])) {
                        // The flag is cleared before etPwd.setText, so the password watcher, which
                        // also checks autoFilled, ignores the resulting change.
                        autoFilled = false;
                        CredentialStore.clearPassword(activity);
                        etPwd.setText("");
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Mirrors UserNameTextWatcher for the password. Any edit that makes the text differ from the
     * stored password clears the stored credentials and empties the field; for example, deleting
     * one character of a restored password blanks the whole field.
     */
    class PasswordTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (autoFilled) {
                String[] account_password = CredentialStore.readPassword(activity);
                if (account_password.length > 1 && !TextUtils.isEmpty(account_password[1])) {
                    if (!s.toString().equals(account_password[1])) {
                        autoFilled = false;
                        CredentialStore.clearPassword(activity);
                        etPwd.setText("");
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
