/*
 * Shows the order list in history mode by placing an OrderFragment into R.id.fl with isHistory set
 * to true. It has no presenter and loads no data of its own.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.ui.fragment.OrderFragment;
import com.ys.logisticsdriverys.R;

@Route(path = "/logis_app/HistoryOrderActivity")
public class HistoryOrderActivity extends MBaseActivity {
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_history_order;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FragmentTransaction target = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHistory", true);
        // The fragment is added only when R.id.fl holds no existing instance.
        if (getSupportFragmentManager().findFragmentById(R.id.fl) == null) {
            // After the activity is recreated, the fragment manager restores the earlier fragment,
            // so adding another would stack a second copy.
            target.add(R.id.fl, OrderFragment.newInstance(bundle));
        }
        // Commits even when nothing was added; an empty transaction changes nothing.
        target.commit();
    }

    @Override
    public void initPresenter() {

    }
}
