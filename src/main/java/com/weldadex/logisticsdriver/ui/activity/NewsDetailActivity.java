package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.EmptyPresenter;
import com.weldadex.logisticsdriver.utils.PicLoader;
import com.weldadex.network.vo.NewsVo;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

/**
 * One news item ("newsVo"): title, time, picture and text.
 */
@Route(path = "/logis_app/NewsDetailActivity")
public class NewsDetailActivity extends MBaseActivity<EmptyPresenter> {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_news_detail;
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
        setTitle(R.string.news_detail_title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        NewsVo.ListBean newsVo = getIntent().getParcelableExtra("newsVo");
        if (newsVo == null) {
            return;
        }
        ((TextView) findViewById(R.id.tvNewsTitle)).setText(newsVo.getTitle());
        ((TextView) findViewById(R.id.tvTime)).setText(newsVo.getCreateTime());
        ((TextView) findViewById(R.id.tvContent)).setText(newsVo.getContent());
        ImageView ivPic = findViewById(R.id.ivPic);
        if (TextUtils.isEmpty(newsVo.getZoomGraph())) {
            ivPic.setVisibility(View.GONE);
        } else {
            PicLoader.load(newsVo.getZoomGraph(), ivPic);
        }
    }
}
