/*
 * Second step of changing the account's phone number. The user enters the new number, requests a
 * code for it, and submits it together with the old number received from the previous screen.
 * Requests go through ModifyPhone2Presenter, which answers through the UpdateView callbacks
 * getCheckCodeSuccess and updateSuccess. The resend countdown lives in CheckCodeTimer's static
 * state and outlasts this activity, and initView reconnects to it. On success, the cached login
 * session and the stored user name are rewritten to the new number, and an event is posted.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.mvp.presenter.ModifyPhone2Presenter;
import com.weldadex.logisticsdriver.view.UpdateView;
import com.weldadex.logisticsdriver.utils.CheckCodeTimer;
import com.weldadex.logisticsdriver.utils.CredentialStore;
import com.weldadex.logisticsdriver.widget.LoginInputView;
import com.weldadex.network.vo.AccountBean;
import com.weldadex.network.vo.LoginVo;
import com.valsavan.base.app.App;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/logis_app/ModifyPhone2Activity")
public class ModifyPhone2Activity extends MBaseActivity<ModifyPhone2Presenter> implements UpdateView {
    @Autowired(name = "mobile")
    String mobile;

    @BindView(R.id.livPhone)
    LoginInputView livPhone;
    @BindView(R.id.tvCheckCode)
    TextView tvCheckCode;
    @BindView(R.id.livSms)
    LoginInputView livSms;

    /**
     * Sent unchanged with each code request; the first step sends "0" instead.
     */
    private String checkCodeType = "1";

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_modify_phone2;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ModifyPhone2Presenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();

        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        // The flag is static, so if a countdown was still running when this screen was opened, the
        // button is disabled and this TextView is registered with the timer again.
        if (CheckCodeTimer.modifyPhone2CountDownFinished) {
            tvCheckCode.setText(getResources().getString(R.string.regist_send_check_code));
        } else {
            startCountDown(tvCheckCode);
        }

        livSms.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Detaching the watcher before setText stops that call from re-entering
                // onTextChanged and recursing without end, and it is re-added afterwards.
                livSms.getEditText().removeTextChangedListener(this);

                livSms.getEditText().setText(s.toString().toUpperCase());
                // Puts the cursor after the inserted text, because setText replaces the content.
                // For example, typing one character at index 3 gives start 3 and count 1, so the
                // cursor goes to 4.
                livSms.getEditText().setSelection(start + count);

                livSms.getEditText().addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.tvCheckCode)
    public void onCheckCodeClick(View view) {
        // The code goes to whatever is currently typed in the new-number field.
        mPresenter.getCheckCode(livPhone.getText(), checkCodeType);
    }

    @OnClick(R.id.tvSave)
    public void onSaveClick(View view) {
        // Sends the old number, the new number and the entered code, and the result comes back in
        // updateSuccess.
        mPresenter.updateNewMobile(mobile,livPhone.getText().toString(), livSms.getText().toString());

    }

    @Override
    public void getCheckCodeSuccess() {
        startCountDown(tvCheckCode);
    }

    /**
     * Static, so the timer callback captures only the TextView and not this activity. The button
     * stays disabled until onFinish enables it again with the resend label.
     */
    private static void startCountDown(final TextView tvCheckCode) {
        tvCheckCode.setEnabled(false);
        CheckCodeTimer.modifyPhone2CountDown(new CheckCodeTimer.CheckCodeTimerCallback() {
            @Override
            public void onFinish() {
                tvCheckCode.setEnabled(true);
                tvCheckCode.setText(App.instance.getResources().getString(R.string.check_code_resend));
            }

            @Override
            public void onTick(String time) {
                tvCheckCode.setText(time);
            }
        });
    }

    @Override
    public void updateSuccess(boolean flag) {
        // Rewrites the in-memory session so later reads return the new number. Account and driver
        // are checked separately because either may be null.
        LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getAccount() != null) {
            AccountBean account = loginVo.getAccount();
            account.setMobile(livPhone.getText().toString());
            account.setLoginName(livPhone.getText().toString());
        }
        if (loginVo != null && loginVo.getDriver() != null) {
            loginVo.getDriver().setMobile(livPhone.getText().toString());
        }
        CredentialStore.saveUserName(this,livPhone.getText().toString(),true);
        // The flag controls only the toast; the session and the stored name are updated either
        // way.
        if (flag) {
            showToast(getResources().getString(R.string.update_mobile_success));
        }
        // Posts event code 8212 with a null payload on the default bus for its subscribers.
        EventBus.getDefault().post(new MessageEvent<>(8212, null));
    }
}
