/*
 * Shows a PDF file from local storage inside a WebView, using the pdf.js viewer page bundled in
 * the app's assets. initData reads the file path from the "pdfUrl" argument, and initView
 * configures the WebView, tracks load progress in a bar that hides at 100, and opens the viewer
 * with that path. onDestroy empties, detaches and destroys the WebView before the fragment goes
 * away.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.valsavan.base.BaseMvpFragment;
import com.ys.logisticsdriverys.R;

public class ShowPdfJsFragment extends BaseMvpFragment {
    @BindView(R.id.wvPdf)
    WebView webview;
    @BindView(R.id.pbPdf)
    ProgressBar pbPdf;
    private String pdfUrl;
    private WebSettings webSettings;

    public static ShowPdfJsFragment newInstance(Bundle bundle) {
        ShowPdfJsFragment fragment = new ShowPdfJsFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.logis_fragment_show_pdfjs, container, false);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            pdfUrl = getArguments().getString("pdfUrl");
        }
    }

    @Override
    protected void initView() {
        // WebView progress runs from 0 to 100, so a max of 100 lets the value go straight into the
        // bar.
        pbPdf.setMax(100);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webSettings = webview.getSettings();
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // The pdf.js viewer renders the document with JavaScript, so nothing draws without this.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setTextZoom(100);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same WebView, and returning true tells the
                // WebView the app has handled it.
                view.loadUrl(url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                pbPdf.setProgress(newProgress);
                // The bar is hidden once loading reaches 100 and is never shown again for this
                // view.
                if (newProgress == 100)
                    pbPdf.setVisibility(View.GONE);
                super.onProgressChanged(webView, newProgress);
            }
        });
        // With no "pdfUrl" argument nothing is loaded, and the WebView stays blank.
        if (pdfUrl != null) {
            webview.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=file://" + pdfUrl);
        }
    }

    @Override
    public void onDestroy() {
        // The null check matters because unbinding sets webview to null. The view is emptied,
        // cleared and removed from its parent before destroy, then nulled so a later call cannot
        // destroy it twice.
        if (webview != null) {
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();
            ((ViewGroup)webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }

    @Override
    public void initPresenter() {
    }
}
