/*
 * Shows a shop web page in a WebView whose address comes from ShopUrlPresenter. initView
 * configures the WebView, and initData asks the presenter for the address. The presenter answers
 * through setUrl, which loads the address unless it is null or empty. The back button steps
 * through the WebView's history before it leaves the activity.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.ShopUrlPresenter;
import com.weldadex.logisticsdriver.view.UrlView;
import com.valsavan.base.utils.LogUtil;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

@SuppressLint("SetJavaScriptEnabled")
@Route(path = "/logis_app/ShopActivity")
public class ShopActivity extends MBaseActivity<ShopUrlPresenter> implements UrlView {

    @BindView(R.id.shopView)
    WebView webView;

    private String url;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_shop;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.getShopUrl();
    }

    @Override
    public void initPresenter() {
        mPresenter = new ShopUrlPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.me_shop);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        LogUtil.d("this is initView func ...........................");
        // JavaScript is enabled, and pages use a wide viewport fitted to the screen, laid out in a
        // single column, with text fixed at 100% whatever the system font scale.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setTextZoom(100);
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();  // 证书无效时停止加载
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载，如果应用程序接管，则返回true 当前webView访问返回URL
                view.loadUrl(url);
                // The URL is loaded in this WebView itself, so navigation stays inside the
                // activity.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back moves through page history first, and only on the first page does it close the
        // activity.
        if(webView.canGoBack()){
            webView.goBack();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void setUrl(String url) {
        LogUtil.d(".............setUrl url is " + url);
        this.url = url;
        // The address is stored even when it is empty, but a null or empty one loads nothing and
        // leaves the current page in place.
        if (url == null || url.isEmpty()) return;
        webView.loadUrl(this.url);
    }
}
