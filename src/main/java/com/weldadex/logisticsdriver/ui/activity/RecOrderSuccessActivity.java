/*
 * Confirmation screen shown after an order is accepted. It keeps the routed order id and bidding
 * flag, and its detail button passes them to the order detail screen and closes this screen.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.m7.imkfsdk.R;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.valsavan.base.systembar.StatusBarUtil;

/**
 * 接单成功
 */
@Route(path = "/logis_app/RecOrderSuccessActivity")
public class RecOrderSuccessActivity extends MBaseActivity {
    /**
     * Waybill id from the receive screen, sent on as "waybillId".
     */
    @Autowired(name = "orderId")
    String orderId;
    /**
     * The string form of the bidding flag, or null, passed through unchanged.
     */
    @Autowired(name = "biddingFlag")
    String biddingFlag;

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return com.ys.logisticsdriverys.R.layout.logis_activity_rec_order_success;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleColor(R.color.transparent);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
    }

    @OnClick({com.ys.logisticsdriverys.R.id.tvCheckDetail})
    public void onCheckDetailClick(View v){
        // The detail screen is opened without an activity or request code, so no result comes
        // back; finishing keeps this confirmation out of the back stack.
        ARouter.getInstance().build("/logis_app/OrderDetailActivity")
                .withString("biddingFlag", biddingFlag)
                .withString("waybillId",orderId).navigation();
        finish();
    }
}
