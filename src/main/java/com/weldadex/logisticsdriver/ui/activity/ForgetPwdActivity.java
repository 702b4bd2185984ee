package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.VerifyCodePresenter;
import com.weldadex.logisticsdriver.utils.CheckCodeTimer;
import com.weldadex.logisticsdriver.view.CheckCodeView;
import com.weldadex.logisticsdriver.widget.LoginInputView;
import com.valsavan.base.app.App;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

/**
 * 找回密码第一步：手机号 + 短信验证码
 */
@Route(path = "/logis_app/ForgetPwdActivity")
public class ForgetPwdActivity extends MBaseActivity<VerifyCodePresenter> implements CheckCodeView {
    @BindView(R.id.livPhone)
    LoginInputView livPhone;
    @BindView(R.id.livSms)
    LoginInputView livSms;
    @BindView(R.id.tvCheckCode)
    TextView tvCheckCode;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_forget_pwd;
    }

    @Override
    public void initPresenter() {
        mPresenter = new VerifyCodePresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();
        setTitle(R.string.forget_pwd_title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        if (!CheckCodeTimer.findPwdEnabled) {
            startCountDown(tvCheckCode);
        }
    }

    @OnClick(R.id.tvCheckCode)
    public void onCheckCodeClick(View view) {
        mPresenter.getCheckCode(livPhone.getText());
    }

    @OnClick(R.id.tvNext)
    public void onNextClick(View view) {
        mPresenter.verifyCheckCode(livPhone.getText(), livSms.getText());
    }

    @Override
    public void getCheckCodeSuccess() {
        startCountDown(tvCheckCode);
    }

    @Override
    public void verifyCheckCodeSuccess(String phone, String code) {
        ARouter.getInstance().build("/logis_app/ForgetPwd2Activity")
                .withString("mobile", phone)
                .withString("checkCode", code)
                .navigation();
        finish();
    }

    private static void startCountDown(final TextView tvCheckCode) {
        tvCheckCode.setEnabled(false);
        CheckCodeTimer.findPwdCountDown(new CheckCodeTimer.CheckCodeTimerCallback() {
            @Override
            public void onTick(String time) {
                tvCheckCode.setText(time);
            }

            @Override
            public void onFinish() {
                tvCheckCode.setEnabled(true);
                tvCheckCode.setText(App.instance.getResources().getString(R.string.check_code_resend));
            }
        });
    }

    @Override
    public void onDestroy() {
        CheckCodeTimer.unRegist();
        super.onDestroy();
    }
}
