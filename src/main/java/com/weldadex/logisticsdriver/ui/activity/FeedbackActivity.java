package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.ComplaintPresenter;
import com.weldadex.logisticsdriver.view.SilentView;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

/**
 * 意见反馈
 */
@Route(path = "/logis_app/FeedbackActivity")
public class FeedbackActivity extends MBaseActivity<ComplaintPresenter> implements SilentView {
    @BindView(R.id.etContent)
    EditText etContent;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_feedback;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ComplaintPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        reSizeContent();
        setTitle(R.string.feedback_title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
    }

    @OnClick(R.id.tvSubmit)
    public void onSubmitClick(View view) {
        mPresenter.complaint(etContent.getText().toString());
    }
}
