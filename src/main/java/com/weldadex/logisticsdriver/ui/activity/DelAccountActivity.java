package com.weldadex.logisticsdriver.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.presenter.CancelAccountPresenter;
import com.weldadex.logisticsdriver.utils.CommonDialog2;
import com.weldadex.logisticsdriver.utils.CredentialStore;
import com.weldadex.logisticsdriver.view.AccountDeleteView;
import com.weldadex.network.vo.LoginVo;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

/**
 * 注销账号
 */
@Route(path = "/logis_app/DelAccountActivity")
public class DelAccountActivity extends MBaseActivity<CancelAccountPresenter> implements AccountDeleteView {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_del_account;
    }

    @Override
    public void initPresenter() {
        mPresenter = new CancelAccountPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.del_account_title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
    }

    @OnClick(R.id.tvDelAccount)
    public void onDelAccountClick(View view) {
        CommonDialog2.AlertDialogBuilder builder = new CommonDialog2.AlertDialogBuilder(this);
        builder.setTitle(getString(R.string.dialog_title)).setMessage(R.string.dialog_del_account).setLineShow(true)
                .setPositive(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
                        String accountId = loginVo != null && loginVo.getAccount() != null ? loginVo.getAccount().getAccountId() : null;
                        mPresenter.cancel(accountId);
                    }
                });
        builder.create().show();
    }

    @Override
    public void delAccountSuccess() {
        // 账号已注销：清除保存的登录信息，回到登录页
        CredentialStore.clearPassword(activity);
        RequestCodes.exit();
        ARouter.getInstance().build("/logis_app/LoginActivity").navigation();
    }
}
