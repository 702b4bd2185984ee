package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.SetPasswordPresenter;
import com.weldadex.logisticsdriver.utils.CredentialStore;
import com.weldadex.logisticsdriver.utils.filter.BlankCharFilter;
import com.weldadex.logisticsdriver.utils.filter.EmojiFilter;
import com.weldadex.logisticsdriver.view.SetPasswordView;
import com.weldadex.logisticsdriver.widget.LoginInputView;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

/**
 * 找回密码第二步：设置新密码
 */
@Route(path = "/logis_app/ForgetPwd2Activity")
public class ForgetPwd2Activity extends MBaseActivity<SetPasswordPresenter> implements SetPasswordView {
    @Autowired(name = "mobile")
    String mobile;
    @Autowired(name = "checkCode")
    String checkCode;

    @BindView(R.id.livNewPwd)
    LoginInputView livNewPwd;
    @BindView(R.id.livNewPwdRepeat)
    LoginInputView livNewPwdRepeat;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_forget_pwd2;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SetPasswordPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();
        setTitle(R.string.set_new_pwd);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        livNewPwd.getEditText().setFilters(new InputFilter[]{new BlankCharFilter(), new EmojiFilter(), new InputFilter.LengthFilter(20)});
        livNewPwdRepeat.getEditText().setFilters(new InputFilter[]{new BlankCharFilter(), new EmojiFilter(), new InputFilter.LengthFilter(20)});
    }

    @OnClick(R.id.tvSave)
    public void onSaveClick(View view) {
        mPresenter.setPwd(mobile, checkCode, livNewPwd.getText(), livNewPwdRepeat.getText());
    }

    @Override
    public void setPwdSuccess() {
        showToast(R.string.set_pwd_success);
        // 保存的旧密码已失效
        CredentialStore.clearPassword(activity);
        finish();
    }
}
