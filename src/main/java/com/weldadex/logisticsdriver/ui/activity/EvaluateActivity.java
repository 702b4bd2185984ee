package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.presenter.OrderEvaluatePresenter;
import com.weldadex.logisticsdriver.view.NullView;
import com.weldadex.network.vo.OrderListVo;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

/**
 * 评价: rates the shipper of a settled waybill ("orderListVo") with stars and a text; the
 * presenter submits it and closes the screen on success.
 */
@Route(path = "/logis_app/EvaluateActivity")
public class EvaluateActivity extends MBaseActivity<OrderEvaluatePresenter> implements NullView {

    private OrderListVo.ListBean orderListVo;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_evaluate;
    }

    @Override
    public void initPresenter() {
        mPresenter = new OrderEvaluatePresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        orderListVo = getIntent().getParcelableExtra("orderListVo");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.evaluate_title);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        ((TextView) findViewById(R.id.tvOrderId)).setText(orderListVo.getWaybillId());
        ((TextView) findViewById(R.id.tvOwnerCompany)).setText(orderListVo.getOwnerCompanyName());
        RatingBar ratingBar = findViewById(R.id.ratingBar);
        EditText etMsg = findViewById(R.id.etMsg);
        findViewById(R.id.tvSubmit).setOnClickListener(v ->
                mPresenter.evaluate(orderListVo, ratingBar.getRating(), etMsg.getText().toString().trim()));
    }
}
