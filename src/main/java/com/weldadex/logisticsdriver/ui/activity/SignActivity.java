/*
 * Shows a transport agreement PDF and records the driver's signature. initView asks SignPresenter
 * for the PDF using the injected name and ID code, and showPdf mounts the result in flContent.
 * Tapping sign sends the logged-in driver's ID and the checkbox state to the presenter.
 * signSuccess then routes by whether an order was passed in.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.presenter.SignPresenter;
import com.weldadex.logisticsdriver.view.SignView;
import com.weldadex.logisticsdriver.ui.fragment.ShowPdfJsFragment;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.OrderListVo;
import com.weldadex.network.vo.SignDetailVo;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/logis_app/SignActivity")
public class SignActivity extends MBaseActivity<SignPresenter> implements SignView {

    /**
     * When this is null, signSuccess opens the agreement screen instead of the loading screen.
     */
    @Autowired(name = "orderListVo")
    OrderListVo.ListBean orderListBean;

    // 姓名
    @Autowired(name = "name")
    String driverName;
    // 身份账号
    @Autowired(name = "idCode")
    String idCode;

    @BindView(R.id.cbAgreement)
    CheckBox cbAgreement;

    private DialogInterface dialog;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_sign;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new SignPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.trans_agreement_title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        mPresenter.getPdf(driverName, idCode);
    }

    @OnClick(R.id.tvSign)
    public void onSignClick(View view) {
        LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
        // Without a stored login or driver the tap does nothing.
        if (loginVo == null || loginVo.getDriver() == null) return;
        // The plain sign call is used only when both name and idCode are null; if either is set,
        // both are sent, and one of them may be null.
        if (driverName == null && idCode == null) {
            mPresenter.sign(loginVo.getDriver().getDriverId(), cbAgreement.isChecked());
        } else {
            mPresenter.signWithParam(loginVo.getDriver().getDriverId(), driverName, idCode, cbAgreement.isChecked());
        }
    }

    @Override
    public void showPdf(String filePath) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("pdfUrl", filePath);
        transaction.replace(R.id.flContent,ShowPdfJsFragment.newInstance(bundle));
        transaction.commit();
    }

    @Override
    public void signSuccess(SignDetailVo signDetailVo) {
        // Closes a held dialog and clears the reference so the same dialog is not dismissed twice.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        showToast(R.string.driver_sign_success);
        finish();
        if (orderListBean != null) {
            // An order whose sysSource is "4" is posted on EventBus with code 8210 and the order.
            // Any other order opens LoadingActivity with the order and type 0.
            if ("4".equals(orderListBean.getSysSource())) {
                EventBus.getDefault().post(new MessageEvent<>(8210, orderListBean));
                finish();
            } else {
                ARouter.getInstance().build("/logis_app/LoadingActivity")
                        .withParcelable("orderListVo", orderListBean).withInt("type", 0)
                        .navigation();
            }
        } else {
            // With no order, the personal PDF path from the sign response opens in
            // TransAgreementActivity.
            ARouter.getInstance().build("/logis_app/TransAgreementActivity").withString("pdfUrl", signDetailVo.getPersonalPdfPath()).navigation();
        }
    }
}
