package com.weldadex.logisticsbase.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valsavan.base.BaseActivity;
import com.valsavan.base.BasePresenter;

/**
 * Base of the app's MVP screens. onCreate sets the layout from getLayoutId, binds the
 * ButterKnife views and clicks, fills the ARouter @Autowired fields from the intent, then calls
 * initPresenter, initData and initView in that order. onDestroy detaches the presenter.
 */
public abstract class MBaseActivity<P extends BasePresenter> extends BaseActivity {

    protected P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId(savedInstanceState));
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initPresenter();
        initData(savedInstanceState);
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId(Bundle savedInstanceState);

    public abstract void initPresenter();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView(Bundle savedInstanceState);
}
