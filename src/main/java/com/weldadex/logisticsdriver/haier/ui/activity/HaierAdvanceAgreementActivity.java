/*
 * Shows a PDF document for one settlement. initView passes the injected settlementId and
 * receiptDate to the presenter. The presenter calls back showPdf with a path, and showPdf displays
 * that path in a ShowPdfJsFragment inside the flContent container. initPresenter has to run before
 * initView, since initView uses mPresenter without a check.
 */
package com.weldadex.logisticsdriver.haier.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.haier.ui.presenter.HaierAdvanceAgreementPresenter;
import com.weldadex.logisticsdriver.haier.ui.view.HaierAdvanceAgreementView;
import com.weldadex.logisticsdriver.ui.fragment.ShowPdfJsFragment;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

@Route(path = "/logis_app/HaierAdvanceAgreementActivity")
public class HaierAdvanceAgreementActivity extends MBaseActivity<HaierAdvanceAgreementPresenter> implements HaierAdvanceAgreementView {

    /**
     * Both fields are filled from intent extras of the same names before initView reads them;
     * either may be null if the caller omitted it.
     */
    @Autowired(name = "settlementId")
    String settlementId;
    @Autowired(name = "receiptDate")
    String receiptDate;
    com.fanneng.android.web.file.FileReaderView mDocumentReaderView;

    @Override
    public void initPresenter() {
        mPresenter = new HaierAdvanceAgreementPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("费用确认函");
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // The outcome is not returned here; it arrives asynchronously through showPdf.
        mPresenter.getPdf(settlementId, receiptDate);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_advance_agreement;
    }

    /**
     * 展示pdf
     */
    @Override
    public void showPdf(String path) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("pdfUrl", path);
        Fragment showPdfJsFragment = ShowPdfJsFragment.newInstance(bundle);
        // replace removes any viewer already in flContent, so repeated calls leave one fragment
        // there.
        ft.replace(R.id.flContent, showPdfJsFragment);
        // The transaction runs later on the main thread and throws if committed after the
        // activity's state has been saved.
        ft.commit();
    }
}
