/*
 * Shows the wallet balance and the bound bank card, and opens the withdrawal, card-binding and
 * capital-detail screens. initView asks the presenter for the card once, and onResume asks for the
 * balance each time the screen comes to the front. The presenter replies through
 * getBankCardSuccess, getPayInfoSuccess and unBankCardSuccess, which update the views. The
 * bankCardVo field is the shared state: the card callback sets it, an unbind clears it, and the
 * withdrawal click reads it. A successful bind reported to onActivityResult fetches the card
 * again.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.app.RequestCodes;
import com.weldadex.logisticsdriver.mvp.presenter.WalletPresenter;
import com.weldadex.logisticsdriver.mvp.view.WalletView;
import com.weldadex.logisticsdriver.utils.PopupHelper;
import com.weldadex.logisticsdriver.utils.FormatUtils;
import com.weldadex.logisticsdriver.utils.PicLoader;
import com.weldadex.logisticsdriver.utils.CommonDialog2.AlertDialogBuilder;
import com.weldadex.network.vo.BankCardVo;
import com.weldadex.network.vo.PayAccountInfo;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.app.App;
import com.valsavan.base.util.DensityUtils;
import com.ys.logisticsdriverys.R;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

/**
 * ARouter registers this screen under this path, which the route calls in this code also use.
 */
@Route(path = "/logis_app/WalletActivity")
public class WalletActivity extends MBaseActivity<WalletPresenter> implements WalletView {

    @BindView(R.id.tvBalance) TextView tvBalance;
    @BindView(R.id.llWithDrawal) LinearLayout llWithDrawal;
    @BindView(R.id.llBindingCard) LinearLayout llBindingCard;

    @BindView(R.id.ivBank) ImageView ivBank;
    @BindView(R.id.tvBankName) TextView tvBankName;
    @BindView(R.id.tvCardNum) TextView tvCardNum;
    @BindView(R.id.rlCard) RelativeLayout rlCard;
    @BindView(R.id.rlContent) RelativeLayout rlContent;
    @BindView(R.id.tvBindCard) TextView tvBindCard;
    @BindView(R.id.ivBindCard) ImageView ivBindCard;

    /**
     * The last card the presenter sent. It is null before the first reply and after an unbind.
     * onWithDrawalClick uses it to choose between the bind prompt and the withdrawal screen.
     */
    private BankCardVo bankCardVo;

    @Override
    public void getBankCardSuccess(BankCardVo bankCardVo) {
        this.bankCardVo = bankCardVo;
        if (bankCardVo == null || bankCardVo.getBankCardNo() == null) {
            rlCard.setVisibility(View.GONE);
            tvBindCard.setTextColor(ContextCompat.getColor(activity, com.baidu.ocr.ui.R.color.color_4977fc));
            ivBindCard.setImageResource(R.mipmap.binding_card);
            llBindingCard.setEnabled(true);
        } else {
            rlCard.setVisibility(View.VISIBLE);
            PicLoader.loadPic(bankCardVo.getBankLogo(), new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                    int width = resource.getIntrinsicWidth();
                    int heigth = resource.getIntrinsicHeight();

                    // Only the width is overwritten below, so the ratio holds only if the layout
                    // gives ivBank the same 20dp height.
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

            // The card number is assumed non-null here because the branch above already excluded
            // null.
            String cardum = bankCardVo.getBankCardNo();
            StringBuilder stringBuilder = new StringBuilder();

            // insert a space after every four digits
            for (int i = 0, j = 0; i < cardum.length(); i++) {
                j++;
                stringBuilder.append(cardum.charAt(i));
                if (j == 4) {
                    stringBuilder.append(" ");
                    j = 0;
                }
            }

            tvCardNum.setText(stringBuilder);
            tvBindCard.setTextColor(ContextCompat.getColor(activity, com.baidu.ocr.ui.R.color.color_999999));
            ivBindCard.setImageResource(R.mipmap.binding_card_gray);
            llBindingCard.setEnabled(false);
        }
    }

    @Override
    public void getPayInfoSuccess(PayAccountInfo payAccountInfo) {
        // A null account passes null to FormatUtils.getPriceUnit, which decides what is then
        // displayed.
        tvBalance.setText(FormatUtils.getPriceUnit(payAccountInfo != null ? payAccountInfo.getBalance() : null));
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_wallet;
    }

    @Override
    public void initPresenter() {
        mPresenter = new WalletPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.me_my_wallet);
        // The card is fetched only here and after a bind result. The balance is fetched in
        // onResume instead.
        mPresenter.getBankCard();

        // A long press on the card offers a single unbind choice in a bottom popup.
        rlCard.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.wallet_bank_unbind));
                PopupHelper selectSexHelper = new PopupHelper();
                selectSexHelper.showBottomPops(activity, list, getString(R.string.wallet_bank_unbind), rlContent, rlContent, null, new PopupHelper.OnItemClickListener() {
                    @Override
                    public void onItemClick(String sex) {
                        // The list has one entry, so any pick triggers the unbind request.
                        mPresenter.unbandCard();
                    }
                });
                // Returning false leaves the long-click event unconsumed.
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first display, after initView, and again on return from the
        // withdrawal or detail screens, so the balance is reloaded after a withdrawal.
        mPresenter.getBalance();
    }

    @OnClick(R.id.tvDetail
    )
    public void onDetailClick(View view) {
        ARouter.getInstance().build("/logis_app/CapitalActivity")
                .navigation();
    }

    @OnClick(R.id.llWithDrawal)
    public void onWithDrawalClick(View view) {
        // This is the same no-card test as in getBankCardSuccess.
        if (bankCardVo == null || bankCardVo.getBankCardNo() == null) {
            // The dialog is built on the foreground activity, and its strings come from
            // App.instance resources.
            AlertDialogBuilder confirmDialogBuilder = new AlertDialogBuilder(ActivityTracker.getForegroundActivity());
            confirmDialogBuilder
                    .setTitle(App.instance.getResources().getString(R.string.dialog_title))
                    .setMessage(R.string.dialog_no_bank_card)
                    .setLineShow(true)
                    .setPositive(App.instance.getResources().getString(R.string.dialog_to_band_card), (dialogInterface, i) -> {
                        dialogInterface.dismiss();

                        // Starting the screen with REQUEST_BIND_CARD brings its result back to
                        // onActivityResult.
                        ARouter.getInstance().build("/logis_app/BindCardActivity")
                                .navigation(activity, RequestCodes.REQUEST_BIND_CARD);
                    }).setTvNegativeShow(true).setNegative((dialogInterface, i) -> dialogInterface.dismiss());
            Dialog confirmDialog = confirmDialogBuilder.create();
            confirmDialog.setCanceledOnTouchOutside(true);
            confirmDialog.setCancelable(true);
            confirmDialog.show();
            return;
        }
        // The card goes in as the parcelable extra "bankCardVo", the key the WithDrawalActivity
        // injector reads.
        ARouter.getInstance().build("/logis_app/WithDrawalActivity")
                .withParcelable("bankCardVo", bankCardVo)
                .navigation();
    }

    @OnClick(R.id.llBindingCard)
    public void onBindingCardClick(View view) {
        // This entry is disabled while a card is shown, and a disabled view does not deliver
        // clicks.
        ARouter.getInstance().build("/logis_app/BindCardActivity")
                .navigation(activity, RequestCodes.REQUEST_BIND_CARD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK. A cancelled bind leaves the screen unchanged.
        if (requestCode == RequestCodes.REQUEST_BIND_CARD && resultCode == -1) {
            mPresenter.getBankCard();
        }
    }

    @Override
    public void unBankCardSuccess() {
        // This mirrors the no-card branch of getBankCardSuccess. Clearing the field makes the next
        // withdrawal tap show the bind prompt. The card text views keep their old values but stay
        // hidden.
        bankCardVo = null;
        rlCard.setVisibility(View.GONE);
        tvBindCard.setTextColor(ContextCompat.getColor(activity, com.baidu.ocr.ui.R.color.color_4977fc));
        ivBindCard.setImageResource(R.mipmap.binding_card);
        llBindingCard.setEnabled(true);
    }
}
