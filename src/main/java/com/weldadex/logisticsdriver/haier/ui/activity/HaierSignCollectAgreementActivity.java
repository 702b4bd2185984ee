package com.weldadex.logisticsdriver.haier.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.haier.ui.presenter.ContractSignPresenter;
import com.weldadex.logisticsdriver.haier.ui.view.ContractSignView;
import com.weldadex.logisticsdriver.ui.fragment.ShowPdfJsFragment;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

/**
 * Shows the entrustment-collection certificate and signs it.
 */
@Route(path = "/logis_app/HaierSignCollectAgreementActivity")
public class HaierSignCollectAgreementActivity extends MBaseActivity<ContractSignPresenter> implements ContractSignView {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_sign_electronic_contract;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ContractSignPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.haier_collect_agreement_title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        findViewById(R.id.tvSign).setOnClickListener(v -> mPresenter.getESign());
        mPresenter.getPdf();
    }

    @Override
    public void downloadAgreement(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("pdfUrl", path);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.flContent, ShowPdfJsFragment.newInstance(bundle));
        ft.commit();
    }

    @Override
    public void signAgreement() {
        showToast(R.string.driver_sign_success);
        finish();
    }
}
