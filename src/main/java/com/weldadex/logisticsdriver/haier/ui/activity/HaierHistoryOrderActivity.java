/*
 * Shows the order list fragment in history mode. The activity inflates its layout and leaves
 * presenter and data setup empty. In initView it adds a HaierOrderFragment to the container,
 * passing an isHistory flag set to true.
 */
package com.weldadex.logisticsdriver.haier.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.haier.ui.fragment.HaierOrderFragment;
import com.ys.logisticsdriverys.R;

/***
 * @Description: 历史订单
 */
@Route(path = "/logis_app/HaierHistoryOrderActivity")
public class HaierHistoryOrderActivity extends MBaseActivity {
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_history_order;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager restores the fragment already in
        // the container, so adding another here would stack a second list over the first.
        if (fm.findFragmentById(R.id.fl) != null) {
            return;
        }
        FragmentTransaction tx = fm.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHistory", true);
        tx.add(R.id.fl, HaierOrderFragment.newInstance(bundle));
        tx.commit();
    }
}
