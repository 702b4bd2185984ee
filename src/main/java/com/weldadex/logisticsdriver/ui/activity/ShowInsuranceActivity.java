/*
 * Displays an insurance PDF. initView passes the injected pdfUrl to PdfDownloadPresenter, which
 * reports back with a file path through showPdf. showPdf then places a ShowPdfJsFragment for that
 * path in flContent.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.PdfDownloadPresenter;
import com.weldadex.logisticsdriver.view.PdfPreviewView;
import com.weldadex.logisticsdriver.ui.fragment.ShowPdfJsFragment;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

@Route(path = "/logis_app/ShowInsuranceActivity")
public class ShowInsuranceActivity extends MBaseActivity<PdfDownloadPresenter> implements PdfPreviewView {

    @Autowired(name = "pdfUrl")
    String pdfUrl;
    com.fanneng.android.web.file.FileReaderView mDocumentReaderView;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_show_insurance;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new PdfDownloadPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.show_insurance_title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        // Passes pdfUrl as it stands, so if no "pdfUrl" extra was injected this is null.
        mPresenter.getPdf(pdfUrl);
    }

    @Override
    public void showPdf(String filePath) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        // The fragment gets the file path from the presenter under the key "pdfUrl", not the
        // injected address.
        bundle.putString("pdfUrl", filePath);
        // replace removes any viewer already in flContent, so repeated results show only the
        // latest file.
        transaction.replace(R.id.flContent,ShowPdfJsFragment.newInstance(bundle));
        transaction.commit();
    }
}
