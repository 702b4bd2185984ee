package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.EmptyPresenter;
import com.weldadex.logisticsdriver.utils.PicLoader;
import com.weldadex.network.vo.BannerVo;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

/**
 * A home banner's detail ("bannerVo"): its picture and text, or with urlFlag 1 the page its
 * content names.
 */
@Route(path = "/logis_app/BannerDetailActivity")
public class BannerDetailActivity extends MBaseActivity<EmptyPresenter> {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_banner_detail;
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
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        BannerVo bannerVo = getIntent().getParcelableExtra("bannerVo");
        if (bannerVo == null) {
            return;
        }
        setTitle(TextUtils.isEmpty(bannerVo.getTitle()) ? "" : bannerVo.getTitle());
        TextView tvContent = findViewById(R.id.tvContent);
        WebView webView = findViewById(R.id.webView);
        if (bannerVo.getUrlFlag() == 1) {
            tvContent.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(bannerVo.getContent());
        } else {
            PicLoader.load(bannerVo.getBannerUrl(), (ImageView) findViewById(R.id.ivPic));
            tvContent.setText(bannerVo.getContent());
        }
    }
}
