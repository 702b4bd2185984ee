/*
 * Withdraws an amount from the balance to the card passed in by the wallet screen. initView shows
 * the card, shows a starting balance of 0 and asks the presenter for the real balance, which
 * arrives in getBalanceSuccess. onConfirmClick checks the typed amount against that balance and
 * then hands it to the presenter's check-code popup. The timer registration is dropped when the
 * screen is destroyed.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.mvp.presenter.WithDrawalPresenter;
import com.weldadex.logisticsdriver.mvp.view.WithDrawalView;
import com.weldadex.logisticsdriver.utils.CheckCodeTimer;
import com.weldadex.logisticsdriver.utils.FormatUtils;
import com.weldadex.logisticsdriver.utils.PicLoader;
import com.weldadex.logisticsdriver.utils.filter.DecimalInputFilter;
import com.weldadex.network.vo.BankCardVo;
import com.valsavan.base.util.DensityUtils;
import com.ys.logisticsdriverys.R;

@Route(path = "/logis_app/WithDrawalActivity")
public class WithDrawalActivity extends MBaseActivity<WithDrawalPresenter> implements WithDrawalView {

    @BindView(R.id.llContent) LinearLayout llContent;
    @BindView(R.id.ivBank) ImageView ivBank;
    @BindView(R.id.tvBankName) TextView tvBankName;
    @BindView(R.id.tvCardNum) TextView tvCardNum;
    @BindView(R.id.tvUserable) TextView tvUserable;
    @BindView(R.id.etWithDrawal) EditText etWithDrawal;

    /**
     * The ARouter injector fills this from the route extra. It is null if the extra is missing.
     */
    @Autowired(name = "bankCardVo") BankCardVo bankCardVo;
    /**
     * This stays 0 until a presenter reply parses, so any positive amount is refused before then.
     */
    private double balance = 0;

    @Override
    public void getBalanceSuccess(String balance) {
        // A null or unparsable reply leaves both the balance and the label unchanged.
        if (balance != null) {
            try {
                this.balance = Double.parseDouble(balance);
                tvUserable.setText(FormatUtils.getPriceUnit(String.valueOf(this.balance)));
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_withdrawal;
    }

    @Override
    public void initPresenter() {
        mPresenter = new WithDrawalPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // DecimalInputFilter limits what can be typed into the amount field. The bounds and the 2
        // are its arguments.
        etWithDrawal.setFilters(new InputFilter[]{new DecimalInputFilter(0, 99999999.999, 2)});

        setTitle(R.string.wallet_withdrawal);
        this.findViewById(R.id.titleLine).setVisibility(View.GONE);

        // With no card, the bank views keep their layout defaults.
        if (bankCardVo != null) {
            PicLoader.loadPic(bankCardVo.getBankLogo(), new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                    int width = resource.getIntrinsicWidth();
                    int heigth = resource.getIntrinsicHeight();

                    int heightDp = DensityUtils.dp2px(20.0F);

                    // keep the logo's aspect ratio at a fixed 20dp height
                    int widthDp = width * heightDp / heigth;

                    ViewGroup.LayoutParams layoutParams = ivBank.getLayoutParams();
                    layoutParams.width = widthDp;

                    ivBank.setLayoutParams(layoutParams);
                    ivBank.setImageDrawable(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
            tvBankName.setText(bankCardVo.getBankName());
            // The number is shown as it arrives, without the four-digit grouping used on the
            // wallet screen.
            tvCardNum.setText(bankCardVo.getBankCardNo());
        }

        // String.valueOf(0.0) is "0.0", which is shown until getBalanceSuccess replaces it.
        tvUserable.setText(FormatUtils.getPriceUnit(String.valueOf(balance)));
        mPresenter.getBalance();
    }

    @OnClick(R.id.tvConfirm)
    public void onConfirmClick(View view) {
        String withDrawal = etWithDrawal.getText().toString().trim();
        if (TextUtils.isEmpty(withDrawal)) {
            showToast(com.ys.logisticsdriverys.R.string.wallet_withdrawal_num_isnull);
            return;
        }
        // The input filter lets a lone "." remain after a deletion, which is refused like no amount.
        double money;
        try {
            money = Double.parseDouble(withDrawal);
        } catch (NumberFormatException e) {
            showToast(com.ys.logisticsdriverys.R.string.wallet_withdrawal_num_isnull);
            return;
        }
        // An amount equal to the balance is allowed. With a balance of 100.0, "100" passes and
        // "100.01" is refused.
        if (money > balance) {
            showToast(com.ys.logisticsdriverys.R.string.wallet_balance_not_enough);
            return;
        }
        // llContent and the parsed amount go to the presenter, which shows the check-code popup.
        mPresenter.showCheckCodePop(llContent, money);
    }

    @Override protected void onDestroy() {
        // This runs before super.onDestroy so the timer is released while the activity is still
        // intact.
        CheckCodeTimer.unRegist();
        super.onDestroy();
    }
}
