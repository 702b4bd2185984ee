package com.weldadex.logisticsdriver.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valsavan.base.systembar.StatusBarUtil;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.mvp.presenter.OilPayPresenter;
import com.weldadex.logisticsdriver.view.PaymentView;
import com.weldadex.network.paramvo.OilOrderParamVo;
import com.weldadex.network.vo.BalanceVo;
import com.ys.logisticsdriverys.R;

/**
 * Pays for the chosen oil ("oilOrderParamVo", gun "gun") from the oil card: the litres typed give
 * the amount; a paid order opens my oil orders.
 */
@Route(path = "/logis_app/OilPayActivity")
public class OilPayActivity extends MBaseActivity<OilPayPresenter> implements PaymentView {
    OilOrderParamVo oilOrderParamVo;
    String gun;

    private EditText etLitres;
    private TextView tvAmount;
    private TextView tvBalance;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_oil_pay;
    }

    @Override
    public void initPresenter() {
        mPresenter = new OilPayPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // no generated injector for this screen: the extras are read here
        oilOrderParamVo = getIntent().getParcelableExtra("oilOrderParamVo");
        gun = getIntent().getStringExtra("gun");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.oil_title_pay);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        etLitres = findViewById(R.id.etLitres);
        tvAmount = findViewById(R.id.tvAmount);
        tvBalance = findViewById(R.id.tvBalance);
        ((TextView) findViewById(R.id.tvOilInfo)).setText(oilOrderParamVo.getGasName() + "  " + oilOrderParamVo.getOilNo() + "#  " + gun + "号枪  "
                + String.format(getResources().getString(R.string.oil_price_unit), oilOrderParamVo.getPrice()));
        etLitres.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPresenter.getPriceAmount(oilOrderParamVo.getPrice(), s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.tvPay).setOnClickListener(v -> mPresenter.pay(oilOrderParamVo, etLitres.getText().toString().trim()));
        mPresenter.getInfo();
    }

    @Override
    public void getInfo(BalanceVo balanceVo) {
        if (balanceVo != null) {
            tvBalance.setText(String.format(getResources().getString(R.string.oil_balance), balanceVo.getBalance()));
        }
    }

    @Override
    public void getPriceAomunt(String result) {
        tvAmount.setText(TextUtils.isEmpty(result) ? "" : String.format(getResources().getString(R.string.oil_amount), result));
    }

    @Override
    public void PaySuccess() {
        showToast(R.string.oil_pay_success);
        ARouter.getInstance().build("/logis_app/OilOrderActivity").navigation(activity);
        finish();
    }
}
