/*
 * Shows the result text passed in the route extra "result" and closes on confirm. It has no
 * presenter, and it hides the title divider.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.ys.logisticsdriverys.R;

@Route(path = "/logis_app/WithDrawalSuccessActivity")
public class WithDrawalSuccessActivity extends MBaseActivity {

    @BindView(R.id.tvResult)
    TextView tvResult;

    @Autowired(name = "result") String result;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_withdrawal_success;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.wallet_withdrawal_success);
        this.findViewById(R.id.titleLine).setVisibility(View.GONE);

        // Without a result, tvResult keeps the text from its layout.
        if (result != null) {
            tvResult.setText(result);
        }
    }

    @OnClick(R.id.tvConfirm)
    public void onConfirmClick(View view) {
        // Finishing returns to whichever screen started this one.
        finish();
    }
}
