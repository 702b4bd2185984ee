package com.weldadex.logisticsdriver.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.bankselect.R;
import com.weldadex.logisticsbase.base.MBaseActivity;

@Route(path = "/logis_app/ToWxMinProgramActivity")
public class ToWxMinProgramActivity extends MBaseActivity {

    @BindView(com.ys.logisticsdriverys.R.id.webView)
    WebView webView;


    /**
     * Filled by the generated Autowired injector from the "url" extra. It is null when the extra
     * is missing, and getData then returns null.
     */
    @Autowired(name = "url")
    String url;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("跳转青易办小程序");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView handle the URL itself.
                if (url == null) return false;

                try {
                    // The link is offered by ACTION_VIEW to whatever app handles it, then this
                    // screen closes. If no app can take it, startActivity throws, the catch
                    // returns false, and the WebView gets the link instead.
                    if (url.startsWith("weixin://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }

                String scheme = Uri.parse(url).getScheme();
                // Schemes other than http and https are left to the WebView by returning false.
                if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                    return false;
                }

                // http(s) links are loaded into this same WebView, so they do not open an external
                // browser.
                webView.loadUrl(url);
                return true;
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        final String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        // The app cache is capped at 8 MB (1024 * 1024 * 8 bytes) and kept in the app's cache
        // directory.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // Pages loaded from file URLs may not reach other files or other origins through script,
        // while plain file access stays on for the bundled asset page.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(true);
        // The page reaches this bridge as window.my, so my.getData() returns the routed url.
        webView.addJavascriptInterface(new WebJsInterface(), "my");//注册js调用当前类的方法
        webView.loadUrl("file:///android_asset/towxmin.html");
    }

    public class WebJsInterface {
        @JavascriptInterface
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        public String getData() {
            return url;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick back handler through the generated
        // ToWxMinProgramActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This title differs from the one set in initView; whichever runs last is the one shown.
        tvTitle.setText("跳转青易办");
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return com.ys.logisticsdriverys.R.layout.activity_to_wx_min_program;
    }

    @OnClick(com.m7.imkfsdk.R.id.imgbtnBack)
    public void onViewClicked() {
        this.finish();
    }
}
