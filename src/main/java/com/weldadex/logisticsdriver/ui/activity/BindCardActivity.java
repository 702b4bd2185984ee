/*
 * Collects a cardholder name, ID number and card number, and submits them to the presenter
 * together with a bank code and a city. The bank code is set in two ways. The card-number watcher
 * sets it while the user types, and the bank picker screen sets it through onActivityResult.
 * Whichever runs last wins. The city comes only from the city picker result. onBindClick reads
 * both fields as they stand, so either may still be null. When the presenter reports bindSuccess,
 * the success screen opens and this one finishes with RESULT_OK.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.bankselect.BankParseHelper;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.mvp.presenter.BindCardPresenter;
import com.weldadex.logisticsdriver.mvp.view.BindCardView;
import com.weldadex.logisticsdriver.utils.filter.ChineseNameFilter;
import com.weldadex.network.vo.BankCodeVo;
import com.weldadex.network.vo.MsCityInfoBeanVo;
import com.ys.logisticsdriverys.R;

@Route(path = "/logis_app/BindCardActivity")
public class BindCardActivity extends MBaseActivity<BindCardPresenter> implements BindCardView {

    @BindView(R.id.etName)
    EditText etName;//姓名
    @BindView(R.id.etIdNum)
    EditText etIdNum;//身份证号
    @BindView(R.id.etCardNum)
    EditText etCardNum;//银行卡号
    @BindView(R.id.tvOpenBank)
    TextView tvOpenBank;//开户银行
    @BindView(R.id.tvOpenBankCity)
    TextView tvOpenBankCity;//开户银行城市

    /**
     * Null until a bank is recognised from the card number or picked from the list. It is reset
     * to null when later input no longer matches.
     */
    private String bankCode = null;
    /**
     * Stays null until the city picker returns a result and is never cleared afterwards.
     */
    private MsCityInfoBeanVo cityInfo = null;

    @Override protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_bind_card;
    }

    @Override public void initPresenter() {
        mPresenter = new BindCardPresenter();
        // The view must be attached here, because onBindClick calls mPresenter and bindSuccess is
        // the presenter's callback into this screen.
        mPresenter.attachView(this, this);
    }

    @Override protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.wallet_bind_card);
        findViewById(R.id.titleLine).setVisibility(View.GONE);
        // 过滤名字输入、限制最大输入字符数
        etName.setFilters(new InputFilter[] { new ChineseNameFilter(), new InputFilter.LengthFilter(10) });
        // 根据输入的银行卡号识别开户银行
        etCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the space character is removed, so "1234 5678" becomes "12345678" before
                // lookup; other whitespace is kept.
                String cardNum = s.toString().replaceAll(" ", "");
                // A null result means the digits typed so far match no known bank.
                BankCodeVo bankCodesBean = BankParseHelper.getBankCodesBean(cardNum);
                if (bankCodesBean != null) {
                    tvOpenBank.setText(bankCodesBean.getBankName());
                    // Typing after a bank was picked from the list overwrites that choice.
                    bankCode = bankCodesBean.getBankCode();
                } else {
                    // The label and bankCode are both cleared here.
                    tvOpenBank.setText("");
                    // Without this reset, a code recognised from earlier digits would still be
                    // submitted after the number stopped matching.
                    bankCode = null;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override protected void initData(Bundle savedInstanceState) {
    }

    @OnClick({ R.id.ivOpenBank, R.id.tvOpenBank })
    public void onOpenBankClick(View view) {
        ARouter.getInstance()
                .build("/logis_bank/OpenBankActivity")
                .navigation(activity, 307);
    }

    @OnClick({ R.id.ivOpenBankCity, R.id.tvOpenBankCity })
    public void onOpenBankCityClick(View view) {
        ARouter.getInstance()
                .build("/logis_citypicker_cmbc/CityListSelectActivity")
                .navigation(activity, 51);
    }

    @OnClick(R.id.tvBind)
    public void onBindClick(View view) {
        String name = etName.getText().toString().trim();
        String idNum = etIdNum.getText().toString().trim();
        String cardNum = etCardNum.getText().toString().trim();
        // trim only removes spaces at the ends, so inner spaces in the card number are stripped
        // here as well. bankCode and cityInfo are passed as they are, including null.
        mPresenter.bindCard(name, idNum, cardNum.replaceAll(" ", ""), bankCode, cityInfo);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches require RESULT_OK, so a cancelled picker leaves the previous label and
        // value untouched.
        if (requestCode == 51 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The extra key "cityinfo" must match the key the city picker puts its result
                // under.
                MsCityInfoBeanVo cityinfo = (MsCityInfoBeanVo) data.getParcelableExtra("cityinfo");
                tvOpenBankCity.setText(cityinfo.getDivisionName());
                cityInfo = cityinfo;
            }
        } else if (requestCode == 307 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The extra key "bankCodeBean" must match the key the bank picker uses.
                BankCodeVo bankCodeBean = data.getParcelableExtra("bankCodeBean");
                tvOpenBank.setText(bankCodeBean.getBankName());
                bankCode = bankCodeBean.getBankCode();
            }
        }
    }

    @Override public void bindSuccess(String desc) {
        // The success screen is started before finish, so it opens on top of whatever screen
        // started this one.
        ARouter.getInstance().build("/logis_app/BindCardSuccessActivity").navigation();
        // Lets a caller that started this screen for a result learn that the card was bound.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
