/*
 * Lets the user change the password. Each of the three password fields is filtered as the user
 * types. The save button passes their text to ModifyPwdPresenter, and the result comes back
 * through the PlainView callbacks.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.mvp.presenter.ModifyPwdPresenter;
import com.weldadex.logisticsdriver.view.PlainView;
import com.weldadex.logisticsdriver.utils.filter.BlankCharFilter;
import com.weldadex.logisticsdriver.utils.filter.EmojiFilter;
import com.weldadex.logisticsdriver.widget.LoginInputView;
import com.valsavan.base.app.App;
import com.valsavan.base.systembar.StatusBarUtil;
import com.valsavan.base.utils.DisplayUtils;
import com.ys.logisticsdriverys.R;

@Route(path = "/logis_app/ModifyPwdActivity")
public class ModifyPwdActivity extends MBaseActivity<ModifyPwdPresenter> implements PlainView{
    @BindView(R.id.livOldPwd)
    LoginInputView livOldPwd;
    @BindView(R.id.livNewPwd)
    LoginInputView livNewPwd;
    @BindView(R.id.livNewPwdRepeat)
    LoginInputView livNewPwdRepeat;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_modify_pwd;
    }

    @Override
    public void initPresenter() {
        mPresenter=new ModifyPwdPresenter();
        mPresenter.attachView(this,this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();

        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        setTitle(R.string.account_modify_pwd);

        // Filters run in array order, so blank characters and emoji are removed before the
        // 20-character limit is applied. For example, pasting 25 ordinary characters into an empty
        // field keeps the first 20.
        livOldPwd.getEditText().setFilters(new InputFilter[]{new BlankCharFilter(), new EmojiFilter(), new InputFilter.LengthFilter(20)});
        livNewPwd.getEditText().setFilters(new InputFilter[]{new BlankCharFilter(), new EmojiFilter(), new InputFilter.LengthFilter(20)});
        livNewPwdRepeat.getEditText().setFilters(new InputFilter[]{new BlankCharFilter(), new EmojiFilter(), new InputFilter.LengthFilter(20)});
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.tvSave)
    public void onSaveClick(View view) {
        // The text is read before the keyboard is hidden and the presenter runs. Nothing in this
        // class checks for empty fields or for the two new passwords matching.
        String oldPwd=livOldPwd.getText();
        String newPwd=livNewPwd.getText();
        String repeatPwd=livNewPwdRepeat.getText();
        DisplayUtils.hideKeyboard(App.instance, livNewPwdRepeat);
        mPresenter.modify(oldPwd,newPwd,repeatPwd);
    }
}
