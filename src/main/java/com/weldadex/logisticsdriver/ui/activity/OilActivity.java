package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valsavan.base.systembar.StatusBarUtil;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.EmptyPresenter;
import com.weldadex.logisticsdriver.ui.fragment.OilFragment;
import com.weldadex.logisticsdriver.view.QuietView;
import com.ys.logisticsdriverys.R;

/**
 * Refuelling, opened from the home tab: the oil-station list (OilFragment) and the way to my oil
 * orders.
 */
@Route(path = "/logis_app/OilActivity")
public class OilActivity extends MBaseActivity<EmptyPresenter> implements QuietView {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_oil;
    }

    @Override
    public void initPresenter() {
        mPresenter = new EmptyPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        findViewById(R.id.tvOilOrder).setOnClickListener(v ->
                ARouter.getInstance().build("/logis_app/OilOrderActivity").navigation(activity));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flOil, OilFragment.newInstance(null)).commit();
        }
    }
}
