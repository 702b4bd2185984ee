/*
 * Runs the driver sign-up screen. It sets up the form, limits what the password fields accept,
 * requests an SMS code behind a verification dialog, and passes the form fields to
 * RegistPresenter, which reports back through the RegisterView callbacks. The send-code button is
 * tied to the shared CheckCodeTimer: startCountDown disables the button and relabels it on each
 * tick, and onDestroy unregisters from the timer. A captcha image is loaded from the server on
 * start and again on each tap, with Glide's caches bypassed. After a successful registration, the
 * returned LoginVo is forwarded to the driver authentication route.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.RegistPresenter;
import com.weldadex.logisticsdriver.view.RegisterView;
import com.weldadex.logisticsdriver.utils.CheckCodeTimer;
import com.weldadex.logisticsdriver.utils.filter.BlankCharFilter;
import com.weldadex.logisticsdriver.utils.filter.EmojiFilter;
import com.weldadex.logisticsdriver.widget.LoginInputView;
import com.weldadex.network.vo.LoginVo;
import com.valsavan.base.app.App;
import com.valsavan.base.systembar.StatusBarUtil;
import com.valsavan.base.utils.DisplayUtils;
import com.valsavan.base.utils.LogUtil;
import com.ys.logisticsdriverys.R;
import com.ys.verifycationcode.widget.VerifyCodeDialog;

@Route(path = "/logis_app/RegistActivity")
public class RegistActivity extends MBaseActivity<RegistPresenter> implements RegisterView {
    @BindView(R.id.tvWelcome)
    TextView tvWelcome;
    @BindView(R.id.tvCheckCode)
    TextView tvCheckCode;
    @BindView(R.id.cbAgreement)
    CheckBox cbAgreement;
    @BindView(R.id.livUsername)
    LoginInputView livUsername;
    @BindView(R.id.livPwd)
    LoginInputView livPwd;
    @BindView(R.id.livPwdRepeat)
    LoginInputView livPwdRepeat;
    @BindView(R.id.livSms)
    LoginInputView livSms;
    @BindView(R.id.tvsms_imgview)
    ImageView tvsms_imgview;
    @BindView(R.id.livSms_img)
    LoginInputView livSms_img;
    /**
     * 开启倒计时
     */
    private static void startCountDown(final TextView tvCheckCode) {
        // The button stays disabled until the timer's onFinish enables it again, so a second code
        // request cannot be sent while the countdown runs. The method is static and takes the view
        // as a parameter, so the anonymous callback captures only the TextView and not the
        // activity.
        tvCheckCode.setEnabled(false);
        CheckCodeTimer.registCountDown(new CheckCodeTimer.CheckCodeTimerCallback() {
            @Override
            public void onFinish() {
                tvCheckCode.setEnabled(true);
                // The resend label is read through App.application because this static callback
                // has no activity to call getResources on.
                tvCheckCode.setText(App.application.getResources().getString(R.string.check_code_resend));
            }

            @Override
            public void onTick(String time) {
                tvCheckCode.setText(time);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();

        // 状态栏白底变深色字体
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        // 顶部标题
        tvWelcome.setText(String.format(getResources().getString(R.string.login_top_welcome2), getResources().getString(com.m7.imkfsdk.R.string.app_name)));

        // 限制输入
        livPwd.getEditText().setFilters(new InputFilter[]{new BlankCharFilter(), new EmojiFilter(), new InputFilter.LengthFilter(20)});
        // These are the same three filters as on the password field above, so both entries are
        // capped at 20 characters and screened the same way. If one list changes, change the other
        // too, or the repeat entry may be unable to match.
        livPwdRepeat.getEditText().setFilters(new InputFilter[]{new BlankCharFilter(), new EmojiFilter(), new InputFilter.LengthFilter(20)});

        // With no countdown running the button gets the send-code label; a countdown begun on an
        // earlier instance of this screen resumes here.
        if (CheckCodeTimer.countDownFinished) {
            tvCheckCode.setText(getResources().getString(R.string.regist_send_check_code));
        } else {
            startCountDown(tvCheckCode);
        }
        // Memory and disk caching are both switched off, so every load requests a new image from
        // account/createCode instead of showing a stored one. onCheckCodeClickImg repeats this
        // exact request.
        Glide.with(this).load(com.weldadex.network.config.ServerConfig.getServerHost() + "account/createCode").skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(tvsms_imgview);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initPresenter() {
        mPresenter = new RegistPresenter();
        // mPresenter is null until this runs, and every click handler below dereferences it.
        mPresenter.attachView(this, this);
    }

    /**
     * 注册
     */
    @OnClick(R.id.tvRegist)
    public void onRegistClick(View view) {
        String username = livUsername.getText();
        String pwd = livPwd.getText();
        String pwdRepeat = livPwdRepeat.getText();
        String checkCode = livSms.getText();
        // The checkbox state and the repeated password are passed through unchecked, so matching
        // and consent checks are left to the presenter.
        mPresenter.regist(username, pwd, pwdRepeat, checkCode, cbAgreement.isChecked());
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.tvCheckCode)
    public void onCheckCodeClick(View view) {
        String username = livUsername.getText();
        // An empty number is rejected first, then a number that fails DisplayUtils.isMobile, each
        // with its own toast. Only a number that passes both opens the verification dialog.
        if (TextUtils.isEmpty(username)) {
            showToast(R.string.regist_username_isnull);
        } else if (!DisplayUtils.isMobile(username)) {
            showToast(R.string.login_username_not_mobile);
        } else {
            final VerifyCodeDialog verifyCodeDialog = new VerifyCodeDialog(this);
            verifyCodeDialog.setOnCheckListener(new VerifyCodeDialog.OnCheckListener() {
                @Override
                public void checkSuccess(String token) {
                    // The username is read again at the moment verification succeeds. The number
                    // sent is therefore whatever the field holds then, which may differ from the
                    // one validated above.
                    mPresenter.getCheckSms(livUsername.getText(), token);
                }
            });
            verifyCodeDialog.show();
        }
    }

    /**
     * 获取图片验证码
     */
    @OnClick({R.id.tvsms_imgview})
    public void onCheckCodeClickImg(View view) {
        // Tapping the image repeats the uncached request from initView, so a new captcha picture
        // is fetched.
        Glide.with(this).load(com.weldadex.network.config.ServerConfig.getServerHost() + "account/createCode").skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(tvsms_imgview);
    }

    /**
     * 隐私政策
     */
    @OnClick(R.id.tvSecretRight)
    public void onSecretRightClock(View view) {
        ARouter.getInstance().build("/logis_app/SecretRightActivity").navigation();
    }

    @OnClick(R.id.tvAgreement)
    public void onAgreementClick(View view) {
        ARouter.getInstance().build("/logis_app/UserAgreementActivity").navigation();
    }

    @OnClick(R.id.tvToLogin)
    public void onToLoginClick(View view) {
        // Finishing this screen returns to whichever screen is below it in the back stack.
        finish();
    }

    /**
     * The countdown starts here, when the presenter reports that the SMS request succeeded, not
     * when the button is tapped.
     */
    @Override
    public void getCheckCodeSuccess() {
        // 开启计时
        startCountDown(tvCheckCode);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_regist;
    }

    @Override
    public void registSuccess(LoginVo loginVo) {
        // LoginVo is passed as a Parcelable extra under the key "loginVo". This screen is not
        // finished, so it stays in the back stack.
        ARouter.getInstance().build("/logis_app/DriverAuthActivity").withParcelable("loginVo",loginVo).navigation();
    }

    @Override
    public void getImgSuccess(String sessionId) {
        LogUtil.v("===img", sessionId);
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, so the timer registration made by startCountDown is
        // released while the views are still bound.
        CheckCodeTimer.unRegist();
        super.onDestroy();
    }
}
