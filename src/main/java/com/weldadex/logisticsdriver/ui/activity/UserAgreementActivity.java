/*
 * Shows the agreement page as a local HTML file in a WebView, after setting the title and a dark
 * status bar; it loads no data and has no presenter.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

/**
 * @Describe 用户协议
 */
@Route(path = "/logis_app/UserAgreementActivity")
public class UserAgreementActivity extends MBaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_user_agreement;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.user_agreement_title);
        StatusBarUtil.setStatusBarDarkTheme(activity,true);
        // The page comes from the app's bundled assets through a file URL, so it shows without any
        // network request.
        webView.loadUrl("file:///android_asset/agreement/driver_agreement.html");
    }

    @Override
    public void initPresenter() {

    }

}
