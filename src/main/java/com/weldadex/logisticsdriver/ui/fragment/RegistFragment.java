/*
 * Drives the registration screen. It filters the password inputs, collects the form values, and
 * passes them to RegistPresenter to request a check code or to register; on success it opens the
 * driver authentication screen. The check code button's countdown runs in CheckCodeTimer, whose
 * static state outlives the fragment, so initData resumes a running countdown and onDestroy
 * unregisters the callback. Two flags toggle plain-text display of each password field
 * independently.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsdriver.mvp.presenter.RegistPresenter;
import com.weldadex.logisticsdriver.mvp.view.RegistView;
import com.weldadex.logisticsdriver.ui.activity.LoginActivity;
import com.weldadex.logisticsdriver.utils.CheckCodeTimer;
import com.weldadex.logisticsdriver.utils.filter.EmojiFilter;
import com.weldadex.logisticsdriver.utils.filter.BlankCharFilter;
import com.weldadex.network.vo.LoginVo;
import com.valsavan.base.BaseFragment;
import com.valsavan.base.app.App;
import com.ys.logisticsdriverys.R;

public class RegistFragment extends BaseFragment<RegistPresenter> implements RegistView {
    /**
     * Visibility flags for etPwd and etPwdRepeat, each flipped after its own toggle.
     */
    private boolean pwdVisible = false;
    private boolean pwdRepeatVisible = false;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.ivPwdShow)
    ImageView ivPwdShow;
    @BindView(R.id.etPwdRepeat)
    EditText etPwdRepeat;
    @BindView(R.id.ivPwdShowRepeat)
    ImageView ivPwdShowRepeat;
    @BindView(R.id.cbAgreement)
    CheckBox cbAgreement;
    @BindView(R.id.etCheckCode)
    EditText etCheckCode;
    @BindView(R.id.tvCheckCode)
    TextView tvCheckCode;

    public static RegistFragment newInstance(Bundle args) {
        RegistFragment fragment = new RegistFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.logis_fragment_regist, container, false);
    }


    @Override
    protected void initData() {
        // Both password fields get the same filters: no blank characters, no emoji, at most 20
        // characters.
        etPwd.setFilters(new InputFilter[]{new BlankCharFilter(), new EmojiFilter(), new InputFilter.LengthFilter(20)});
        etPwdRepeat.setFilters(new InputFilter[]{new BlankCharFilter(), new EmojiFilter(), new InputFilter.LengthFilter(20)});
        // resume a running check code countdown
        if (CheckCodeTimer.countDownFinished) {
            tvCheckCode.setText(getResources().getString(R.string.regist_send_check_code));
        } else {
            // Registers a fresh callback, so this fragment's button stays disabled and keeps
            // receiving ticks until the timer finishes.
            startCountDown(tvCheckCode);
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void initPresenter() {
        this.presenter = new RegistPresenter();

        ((RegistPresenter) this.presenter).attachView(this, this.activity);

    }

    @OnClick(2131297069)
    public void onAgreementClick(View v) {
        ARouter.getInstance().build("/logis_app/UserAgreementActivity").navigation();
    }

    @OnClick(R.id.ivPwdShow)
    public void onPwdShowClick(View view) {
        if (pwdVisible) {
            ivPwdShow.setImageResource(R.mipmap.password_hide);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ivPwdShow.setImageResource(R.mipmap.password_show);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
        }
        pwdVisible = !pwdVisible;
    }

    @OnClick(R.id.ivPwdShowRepeat)
    public void onPwdShowRepeatClick(View view) {
        if (pwdRepeatVisible) {
            ivPwdShowRepeat.setImageResource(R.mipmap.password_hide);
            etPwdRepeat.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ivPwdShowRepeat.setImageResource(R.mipmap.password_show);
            etPwdRepeat.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
        }
        pwdRepeatVisible = !pwdRepeatVisible;
    }

    /**
     * Requests a check code for the trimmed account text. The countdown starts only in
     * getCheckCodeSuccess, not on the click.
     */
    @OnClick(R.id.tvCheckCode)
    public void onCheckCodeClick(View view){
        ((RegistPresenter) presenter).getCheckCode(etUserName.getText().toString().trim());
    }

    /**
     * All four inputs are trimmed and sent with the agreement checkbox state. The two passwords
     * are not compared here.
     */
    @OnClick(R.id.tvRegist)
    public void onRegistClick(View view) {
        String jobNumber = etUserName.getText().toString().trim();
        String password = etPwd.getText().toString().trim();
        String confirmPassword = etPwdRepeat.getText().toString().trim();
        String checkCode = etCheckCode.getText().toString().trim();
        ((RegistPresenter) presenter).regist(jobNumber, password, confirmPassword, checkCode, cbAgreement.isChecked());
    }

    @OnClick(R.id.tvToLogin)
    public void onToLoginClick(View view) {
        ((LoginActivity) activity).toLogin();
    }

    @Override
    public void registSuccess(LoginVo loginVo) {
        // A successful registration goes straight to driver authentication, passing the LoginVo
        // under the key loginVo.
        ARouter.getInstance().build("/logis_app/DriverAuthActivity").withParcelable("loginVo", loginVo).navigation();
    }

    @Override
    public void getCheckCodeSuccess() {
        startCountDown(tvCheckCode);
    }

    /**
     * Because the method is static, its anonymous callback holds the TextView but no fragment
     * reference. The button stays disabled until onFinish re-enables it with the resend text,
     * which is read through App.context.
     */
    private static void startCountDown(TextView textView) {
        textView.setEnabled(false);
        CheckCodeTimer.registCountDown(new CheckCodeTimer.CheckCodeTimerCallback() {
            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(App.context.getResources().getString(R.string.check_code_resend));
            }

            @Override
            public void onTick(String time) {
                // time is the string CheckCodeTimer supplies, shown unchanged.
                textView.setText(time);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops further ticks from writing to this fragment's
        // TextView.
        CheckCodeTimer.unRegist();
        super.onDestroy();
    }
}
