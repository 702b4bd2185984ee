/*
 * First step of changing the account's phone number. It shows the current number from the login
 * session in a locked field, sends a verification code to it, and checks the code as soon as six
 * characters are typed. ModifyPhonePresenter performs the requests and answers through the
 * VerifyCodeView callbacks. A successful check opens ModifyPhone2Activity with the number and the
 * code as extras. The resend countdown is kept in CheckCodeTimer's static state and is separate
 * from the second step's countdown.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.mvp.presenter.ModifyPhonePresenter;
import com.weldadex.logisticsdriver.view.VerifyCodeView;
import com.weldadex.logisticsdriver.utils.CheckCodeTimer;
import com.weldadex.logisticsdriver.widget.LoginInputView;
import com.weldadex.network.vo.LoginVo;
import com.valsavan.base.app.App;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

@Route(path = "/logis_app/ModifyPhoneActivity")
public class ModifyPhoneActivity extends MBaseActivity<ModifyPhonePresenter> implements VerifyCodeView {
    @BindView(R.id.livPhone)
    LoginInputView livPhone;
    @BindView(R.id.tvCheckCode)
    TextView tvCheckCode;
    @BindView(R.id.livSms)
    LoginInputView livSms;

    /**
     * Sent unchanged with each code request from this step; the second step sends "1".
     */
    private String checkCodeType = "0";

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_modify_phone;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ModifyPhonePresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();

        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        // The static flag carries a running countdown across visits, so the button stays disabled
        // and this TextView is registered with the timer again.
        if (CheckCodeTimer.modifyPhoneCountDownFinished) {
            tvCheckCode.setText(getResources().getString(R.string.regist_send_check_code));
        } else {
            startCountDown(tvCheckCode);
        }

        // The number is prefilled from the session and disabled, so the user cannot change where
        // the code is sent. If there is no session or driver, the field stays empty.
        livPhone.setEnabled(false);
        LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        if (loginVo != null && loginVo.getDriver() != null) {
            livPhone.setText(loginVo.getDriver().getMobile());
        }


        livSms.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removing the watcher around setText keeps the uppercase rewrite from triggering
                // this method again.
                livSms.getEditText().removeTextChangedListener(this);

                livSms.getEditText().setText(s.toString().toUpperCase());
                livSms.getEditText().setSelection(start + count);

                livSms.getEditText().addTextChangedListener(this);
                // verify automatically once a full 6-character code is entered
                if (!TextUtils.isEmpty(s.toString()) && 6 == s.length()) {
                    mPresenter.verifyCheckCode(livPhone.getText(), livSms.getText());
                }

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
        // Sends a code to the number shown in the locked field.
        mPresenter.getCheckCode(livPhone.getText(), checkCodeType);
    }

    @OnClick(R.id.tvNext)
    public void onNextClick(View view) {

    }

    @Override
    public void getCheckCodeSuccess() {
        startCountDown(tvCheckCode);
    }

    private static void startCountDown(final TextView tvCheckCode) {
        tvCheckCode.setEnabled(false);
        CheckCodeTimer.modifyPhoneCountDown(new CheckCodeTimer.CheckCodeTimerCallback() {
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
    public void verifyCheckCodeSuccess(String mobile, String code) {
        // Passes the verified number and code forward, and the next screen reads the "mobile"
        // extra as its old number.
        ARouter.getInstance()
                .build("/logis_app/ModifyPhone2Activity")

                .withString("mobile", mobile)
                .withString("checkCode", code)
                .navigation();
    }
}
