/*
 * Shows the privacy policy by loading a bundled HTML file into a WebView. It has no presenter and
 * does nothing in initData. It reuses the logis_activity_user_agreement layout, which must contain
 * a WebView with the id webView.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

@Route(path = "/logis_app/SecretRightActivity")
public class SecretRightActivity extends MBaseActivity {
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Left empty because this screen has no presenter, and it extends MBaseActivity without a type
     * argument.
     */
    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.secret_right_title);
        // 状态栏白底变深色字体
        StatusBarUtil.setStatusBarDarkTheme(activity, true);

        webView.loadUrl("file:///android_asset/agreement/privacyPolicy.html");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_user_agreement;
    }
}
