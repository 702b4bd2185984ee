package com.weldadex.logisticsdriver.haier.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.event.MessageEvent;
import com.weldadex.logisticsdriver.haier.ui.presenter.AdvanceApplyPresenter;
import com.weldadex.logisticsdriver.view.AdvanceApplyView;
import com.weldadex.network.vo.AdvanceApplyEntity;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

import org.greenrobot.eventbus.EventBus;

/**
 * The freight advance of one settlement (route params settlementId, status, sid): its freight and
 * receipt date, the advance and service fee it would get, and applying (not applied yet) or
 * cancelling (applied, not advanced). The fee confirmation opens as a PDF.
 */
@Route(path = "/logis_app/HaierApplyAdvanceActivity")
public class HaierApplyAdvanceActivity extends MBaseActivity<AdvanceApplyPresenter> implements AdvanceApplyView {

    private String settlementId;
    private String status;
    private String sid;
    private AdvanceApplyEntity detail;

    private TextView tvSettlementId;
    private TextView tvReceiptDate;
    private TextView tvFreight;
    private TextView tvAdvanceAmount;
    private TextView tvServiceFee;
    private TextView tvStatus;
    private View tvApply;
    private View tvCancel;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_haier_apply_advance;
    }

    @Override
    public void initPresenter() {
        mPresenter = new AdvanceApplyPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        settlementId = getIntent().getStringExtra("settlementId");
        status = getIntent().getStringExtra("status");
        sid = getIntent().getStringExtra("sid");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.haier_me_advance);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
        tvSettlementId = findViewById(R.id.tvSettlementId);
        tvReceiptDate = findViewById(R.id.tvReceiptDate);
        tvFreight = findViewById(R.id.tvFreight);
        tvAdvanceAmount = findViewById(R.id.tvAdvanceAmount);
        tvServiceFee = findViewById(R.id.tvServiceFee);
        tvStatus = findViewById(R.id.tvStatus);
        tvApply = findViewById(R.id.tvApply);
        tvCancel = findViewById(R.id.tvCancel);
        tvApply.setOnClickListener(v -> mPresenter.toApply(settlementId));
        tvCancel.setOnClickListener(v -> mPresenter.toCancel(sid));
        findViewById(R.id.tvAgreement).setOnClickListener(v -> ARouter.getInstance()
                .build("/logis_app/HaierAdvanceAgreementActivity")
                .withString("settlementId", settlementId)
                .withString("receiptDate", detail == null ? null : detail.getReceiptDate())
                .navigation());
        tvSettlementId.setText(getString(R.string.haier_advance_settlement, settlementId));
        mPresenter.getDetail(settlementId);
    }

    @Override
    public void getDetailSuccess(AdvanceApplyEntity listVo) {
        detail = listVo;
        sid = listVo.getSid();
        tvReceiptDate.setText(getString(R.string.haier_advance_receipt_date, listVo.getReceiptDate()));
        tvFreight.setText(getString(R.string.haier_advance_freight, listVo.getFreight()));
        tvStatus.setText(listVo.getApplyStatus() == 2 ? R.string.haier_advance_status_2
                : listVo.getApplyStatus() == 1 ? R.string.haier_advance_status_1 : R.string.haier_advance_status_0);
        // only advances still going on (tab "1") can be applied for or cancelled
        boolean open = "1".equals(status);
        tvApply.setVisibility(open && listVo.getApplyStatus() == 0 ? View.VISIBLE : View.GONE);
        tvCancel.setVisibility(open && listVo.getApplyStatus() == 1 ? View.VISIBLE : View.GONE);
        if (listVo.getApplyStatus() == 0) {
            mPresenter.getApply(settlementId);
        } else {
            showAmounts(listVo);
        }
    }

    @Override
    public void getDetailFailure() {
    }

    @Override
    public void getApplySuccess(AdvanceApplyEntity listVo) {
        showAmounts(listVo);
    }

    @Override
    public void getApplytFailure() {
    }

    @Override
    public void toApplySuccess() {
        showToast(R.string.haier_advance_apply_success);
        EventBus.getDefault().post(new MessageEvent<>(8209, null));
        mPresenter.getDetail(settlementId);
    }

    @Override
    public void toApplyFailure() {
    }

    @Override
    public void toCancelSuccess() {
        showToast(R.string.haier_advance_cancel_success);
        EventBus.getDefault().post(new MessageEvent<>(8209, null));
        mPresenter.getDetail(settlementId);
    }

    @Override
    public void toCancelFailure() {
    }

    private void showAmounts(AdvanceApplyEntity vo) {
        tvAdvanceAmount.setText(getString(R.string.haier_advance_amount, vo.getAdvanceAmount()));
        tvServiceFee.setText(getString(R.string.haier_advance_fee, vo.getServiceFee()));
    }
}
