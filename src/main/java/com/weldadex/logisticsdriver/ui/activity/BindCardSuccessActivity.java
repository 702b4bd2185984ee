/*
 * Shows a confirmation screen once a card has been bound. It loads no data, and its only action is
 * the confirm button, which closes the screen.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.ys.logisticsdriverys.R;

@Route(path = "/logis_app/BindCardSuccessActivity")
public class BindCardSuccessActivity extends MBaseActivity {
    /**
     * Left empty because the screen has no presenter to create or attach.
     */
    @Override public void initPresenter() {
    }

    @Override protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_bind_card_success;
    }

    @Override protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.wallet_bind_card_bind_success);
        findViewById(R.id.titleLine).setVisibility(View.GONE);
    }

    @OnClick(R.id.tvConfirm)
    public void onConfirmClick(View view) {
        // Closing reveals the screen that lay below, since the bind screen has already finished
        // itself.
        finish();
    }

    @Override protected void initData(Bundle savedInstanceState) {
    }
}
