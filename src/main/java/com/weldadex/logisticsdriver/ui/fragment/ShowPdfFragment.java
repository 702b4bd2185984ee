/*
 * Shows one document from a URL passed in the fragment's arguments under the key pdfUrl, and stops
 * the reader when the fragment is destroyed. newInstance attaches the bundle, initData copies the
 * URL into pdfUrl, and initView hands it to the reader. A null bundle or a missing key leaves
 * pdfUrl null, so nothing is shown.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.fanneng.android.web.file.FileReaderView;
import com.valsavan.base.BaseFragment;
import com.ys.logisticsdriverys.R;

public class ShowPdfFragment extends BaseFragment {
    @BindView(R.id.documentReaderView)
    FileReaderView mDocumentReaderView;

    public static ShowPdfFragment newInstance(Bundle bundle) {
        ShowPdfFragment showPdfFragment = new ShowPdfFragment();
        if (bundle != null) {
            showPdfFragment.setArguments(bundle);
        }
        return showPdfFragment;
    }

    /**
     * Null until initData finds a pdfUrl argument; initView checks it before calling show.
     */
    private String pdfUrl;

    @Override
    protected View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.logis_fragment_show_pdf, viewGroup, false);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            pdfUrl = getArguments().getString("pdfUrl");
        }
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        if (pdfUrl != null) {
            mDocumentReaderView.show(pdfUrl);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field can be null once its binding has been cleared, hence the check before stop.
        if (mDocumentReaderView != null) {
            mDocumentReaderView.stop();
        }
    }
}
