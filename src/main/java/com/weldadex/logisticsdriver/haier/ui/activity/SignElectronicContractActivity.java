package com.weldadex.logisticsdriver.haier.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.haier.ui.presenter.ReceiptSignPresenter;
import com.weldadex.logisticsdriver.haier.ui.view.ReceiptSignView;
import com.weldadex.logisticsdriver.manager.LoginSessionManager;
import com.weldadex.logisticsdriver.ui.fragment.ShowPdfJsFragment;
import com.weldadex.network.vo.LoginVo;
import com.weldadex.network.vo.SignDetailVo;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

/**
 * Shows the yearly e-contract of a company (route params signCompany, signType) and signs it;
 * after signing, the signed contract opens.
 */
@Route(path = "/logis_app/SignElectronicContractActivity")
public class SignElectronicContractActivity extends MBaseActivity<ReceiptSignPresenter> implements ReceiptSignView {

    private String signCompany;
    private String signType;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_sign_electronic_contract;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ReceiptSignPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        signCompany = getIntent().getStringExtra("signCompany");
        signType = getIntent().getStringExtra("signType");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.haier_me_esign);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        findViewById(R.id.tvSign).setOnClickListener(v -> {
            LoginVo loginVo = LoginSessionManager.getInstance().getLoginVo();
            String driverId = loginVo == null || loginVo.getDriver() == null ? null : loginVo.getDriver().getDriverId();
            mPresenter.getESign(driverId, signCompany, signType);
        });
        mPresenter.getPdf(signCompany, signType);
    }

    @Override
    public void showPdf(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("pdfUrl", path);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.flContent, ShowPdfJsFragment.newInstance(bundle));
        ft.commit();
    }

    @Override
    public void signSuccess(SignDetailVo vo) {
        showToast(R.string.driver_sign_success);
        if (vo != null) {
            ARouter.getInstance().build("/logis_app/ElectronicContractActivity")
                    .withString("pdfUrl", vo.getPersonalPdfPath())
                    .navigation();
        }
        finish();
    }
}
