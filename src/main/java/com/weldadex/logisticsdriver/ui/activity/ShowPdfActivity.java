/*
 * Shows a PDF under the screen's default title. initView hands the injected pdfUrl to
 * SignedPdfDownloadPresenter. The presenter answers through showPdf, which mounts a
 * ShowPdfJsFragment for the returned file path in flContent.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.SignedPdfDownloadPresenter;
import com.weldadex.logisticsdriver.view.PdfDocumentView;
import com.weldadex.logisticsdriver.ui.fragment.ShowPdfJsFragment;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

@Route(path = "/logis_app/ShowPdfActivity")
public class ShowPdfActivity extends MBaseActivity<SignedPdfDownloadPresenter> implements PdfDocumentView {

    @Autowired(name = "pdfUrl")
    String pdfUrl;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_show_pdf;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new SignedPdfDownloadPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // The presenter answers through showPdf, and if the "pdfUrl" extra was absent it receives
        // null here.
        mPresenter.getPdf(pdfUrl);
    }

    @Override
    public void showPdf(String filePath) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        // The fragment gets the presenter's file path under the key "pdfUrl", not the injected
        // address.
        bundle.putString("pdfUrl", filePath);
        // replace() swaps the viewer in flContent on every call, so earlier viewers are removed.
        transaction.replace(R.id.flContent,ShowPdfJsFragment.newInstance(bundle));
        // commit does not run the transaction at once, so the fragment appears only after the
        // queued transaction executes.
        transaction.commit();
    }
}
