package com.weldadex.logisticsdriver.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.EmptyPresenter;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

/**
 * The car shop's page, at the address ("url") the shop's sign-on answered.
 */
@SuppressLint("SetJavaScriptEnabled")
@Route(path = "/logis_app/CarShopActivity")
public class CarShopActivity extends MBaseActivity<EmptyPresenter> {

    private WebView webView;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_shop;
    }

    @Override
    public void initPresenter() {
        mPresenter = new EmptyPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.car_shop_title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        webView = findViewById(R.id.shopView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
