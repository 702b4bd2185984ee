/*
 * Shows an electronic contract. initView passes the injected pdfUrl to the presenter, which later
 * answers through showPdf with a path. showPdf hands that path to a ShowPdfJsFragment placed in
 * the flContent container. initPresenter must run before initView, because initView calls the
 * presenter directly.
 */
package com.weldadex.logisticsdriver.haier.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.haier.ui.presenter.ElectronicContractPresenter;
import com.weldadex.logisticsdriver.haier.ui.view.ElectronicContractView;
import com.weldadex.logisticsdriver.ui.fragment.ShowPdfJsFragment;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

/**
 * <p>描述：电子合同查看activity</p>
 */
@Route(path = "/logis_app/ElectronicContractActivity")
public class ElectronicContractActivity extends MBaseActivity<ElectronicContractPresenter> implements ElectronicContractView {

    /**
     * The injector fills this from the intent extra of the same name; it is null when the caller
     * did not supply it.
     */
    @Autowired(name = "pdfUrl")
    String pdfUrl;//需要查看的合同的url
    android.widget.TextView tvTitle;
    com.fanneng.android.web.file.FileReaderView documentReaderView;

    @Override
    public void initPresenter() {
        mPresenter = new ElectronicContractPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.haier_me_esign);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // Needs mPresenter and pdfUrl to be set already; the result arrives later through showPdf.
        mPresenter.getPdf(pdfUrl);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_electronic_contract;
    }

    @Override
    public void showPdf(String path) {
        // Uses replace, so a later call swaps the viewer in flContent.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        // The path goes under the key "pdfUrl", although it is the value the presenter returned
        // rather than the injected URL.
        bundle.putString("pdfUrl", path);
        Fragment showPdfJsFragment = ShowPdfJsFragment.newInstance(bundle);
        ft.replace(R.id.flContent, showPdfJsFragment);
        // commit schedules the transaction instead of running it at once, and it throws if the
        // activity has already saved its state.
        ft.commit();
    }

    /**
     * Closes the screen without setting a result.
     */
    public void onViewClicked() {
        finish();
    }
}
