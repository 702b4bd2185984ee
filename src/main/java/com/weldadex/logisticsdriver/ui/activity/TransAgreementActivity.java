/*
 * Shows a transport agreement PDF. initView asks SignedPdfPresenter to fetch the document named by
 * pdfUrl, and the presenter answers through showPdf with a URL, which goes to a ShowPdfJsFragment
 * in flContent. initPresenter must have created and attached the presenter, with this activity as
 * both context and view, before initView calls it.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.SignedPdfPresenter;
import com.weldadex.logisticsdriver.view.PdfFileView;
import com.weldadex.logisticsdriver.ui.fragment.ShowPdfJsFragment;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

@Route(path = "/logis_app/TransAgreementActivity")
public class TransAgreementActivity extends MBaseActivity<SignedPdfPresenter> implements PdfFileView {

    @Autowired(name = "pdfUrl")
    String pdfUrl;
    com.fanneng.android.web.file.FileReaderView mDocumentReaderView;

    @Override
    public void initPresenter() {
        mPresenter = new SignedPdfPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.trans_agreement_title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // pdfUrl comes from ARouter injection and is null if the extra was missing.
        mPresenter.getPdf(pdfUrl);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_trans_agreement;
    }

    @Override
    public void showPdf(String url) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        // The fragment reads the URL from the "pdfUrl" key of this bundle.
        bundle.putString("pdfUrl", url);
        // Uses replace, so a later showPdf call swaps the viewer in flContent.
        transaction.replace(R.id.flContent, ShowPdfJsFragment.newInstance(bundle));
        // commit is asynchronous, and it throws IllegalStateException if called after the activity
        // state has been saved.
        transaction.commit();
    }
}
