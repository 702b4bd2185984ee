package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsavan.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverys.R;

/**
 * Binds the detail's views and its agreement, track, navigation and weigh-paper clicks (written in ButterKnife's generated form).
 */
public class WaybillDetailActivity_ViewBinding implements Unbinder {
  private WaybillDetailActivity target;

  private View rlTransAgreementView;
  private View rlLocationView;
  private View tvNaviView;
  private View llWeightPaperDetailView;

  @UiThread
  public WaybillDetailActivity_ViewBinding(WaybillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaybillDetailActivity_ViewBinding(final WaybillDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tvSendName, "field 'tvSendName'", TextView.class);
    target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tvSendPhone, "field 'tvSendPhone'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tvSendAddress, "field 'tvSendAddress'", TextView.class);
    target.tvRecName = Utils.findRequiredViewAsType(source, R.id.tvRecName, "field 'tvRecName'", TextView.class);
    target.tvRecPhone = Utils.findRequiredViewAsType(source, R.id.tvRecPhone, "field 'tvRecPhone'", TextView.class);
    target.tvRecAddress = Utils.findRequiredViewAsType(source, R.id.tvRecAddress, "field 'tvRecAddress'", TextView.class);
    target.tvLodingPrice = Utils.findRequiredViewAsType(source, R.id.tvLodingPrice, "field 'tvLodingPrice'", TextView.class);
    target.tvLodingPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvLodingPriceTitle, "field 'tvLodingPriceTitle'", TextView.class);
    target.tvUploadPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvUploadPriceTitle, "field 'tvUploadPriceTitle'", TextView.class);
    target.tvUploadPrice = Utils.findRequiredViewAsType(source, R.id.tvUploadPrice, "field 'tvUploadPrice'", TextView.class);
    target.tvPlateNum = Utils.findRequiredViewAsType(source, R.id.tvPlateNum, "field 'tvPlateNum'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tvDriver, "field 'tvDriver'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tvUpload, "field 'tvUpload'", TextView.class);
    target.tvRationalDamage = Utils.findRequiredViewAsType(source, R.id.tvRationalDamage, "field 'tvRationalDamage'", TextView.class);
    target.tvAcceptResult = Utils.findRequiredViewAsType(source, R.id.tvAcceptResult, "field 'tvAcceptResult'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRealCargo = Utils.findRequiredViewAsType(source, R.id.tvRealCargo, "field 'tvRealCargo'", TextView.class);
    target.tvAllPrie = Utils.findRequiredViewAsType(source, R.id.tvAllPrie, "field 'tvAllPrie'", TextView.class);
    target.tvSettleNum = Utils.findRequiredViewAsType(source, R.id.tvSettleNum, "field 'tvSettleNum'", TextView.class);
    target.tvRealPayDriver = Utils.findRequiredViewAsType(source, R.id.tvRealPayDriver, "field 'tvRealPayDriver'", TextView.class);
    target.tvRealOilPay = Utils.findRequiredViewAsType(source, R.id.tvRealOilPay, "field 'tvRealOilPay'", TextView.class);
    target.tvRealGasPay = Utils.findRequiredViewAsType(source, R.id.tvRealGasPay, "field 'tvRealGasPay'", TextView.class);
    target.rcViewLoading = Utils.findRequiredViewAsType(source, R.id.rcViewLoading, "field 'rcViewLoading'", EmptyRecyclerView.class);
    target.rcViewUnload = Utils.findRequiredViewAsType(source, R.id.rcViewUnload, "field 'rcViewUnload'", EmptyRecyclerView.class);
    target.rlYs = Utils.findRequiredViewAsType(source, R.id.rlYs, "field 'rlYs'", RelativeLayout.class);
    target.rlLD = Utils.findRequiredViewAsType(source, R.id.rlLD, "field 'rlLD'", RelativeLayout.class);
    target.rlDZ_oil = Utils.findRequiredViewAsType(source, R.id.rlDZ_oil, "field 'rlDZ_oil'", RelativeLayout.class);
    target.tvFirstPayment = Utils.findRequiredViewAsType(source, R.id.tvFirstPayment, "field 'tvFirstPayment'", TextView.class);
    target.tvFirstPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tvFirstPaymentStatus, "field 'tvFirstPaymentStatus'", TextView.class);
    target.tvArrivePayment = Utils.findRequiredViewAsType(source, R.id.tvArrivePayment, "field 'tvArrivePayment'", TextView.class);
    target.tvArrivePaymentStatus = Utils.findRequiredViewAsType(source, R.id.tvArrivePaymentStatus, "field 'tvArrivePaymentStatus'", TextView.class);
    target.tvReceiptPayment = Utils.findRequiredViewAsType(source, R.id.tvReceiptPayment, "field 'tvReceiptPayment'", TextView.class);
    target.tvReceiptPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tvReceiptPaymentStatus, "field 'tvReceiptPaymentStatus'", TextView.class);
    target.tvRealOilPay2 = Utils.findRequiredViewAsType(source, R.id.tvRealOilPay2, "field 'tvRealOilPay2'", TextView.class);
    target.tvRealGasPay2 = Utils.findRequiredViewAsType(source, R.id.tvRealGasPay2, "field 'tvRealGasPay2'", TextView.class);
    target.tvRealOilPay2Status = Utils.findRequiredViewAsType(source, R.id.tvRealOilPay2Status, "field 'tvRealOilPay2Status'", TextView.class);
    target.tvRealGasPay2Status = Utils.findRequiredViewAsType(source, R.id.tvRealGasPay2Status, "field 'tvRealGasPay2Status'", TextView.class);
    target.rlTransAgreement = Utils.findRequiredViewAsType(source, R.id.rlTransAgreement, "field 'rlTransAgreement'", RelativeLayout.class);
    target.tvInsurance = Utils.findRequiredViewAsType(source, R.id.tvInsurance, "field 'tvInsurance'", TextView.class);
    target.tvInsuranceTitle = Utils.findRequiredViewAsType(source, R.id.tvInsuranceTitle, "field 'tvInsuranceTitle'", TextView.class);
    target.rlAllPrice = Utils.findRequiredViewAsType(source, R.id.rlAllPrice, "field 'rlAllPrice'", RelativeLayout.class);
    target.tvAccountPeriod = Utils.findRequiredViewAsType(source, R.id.tvAccountPeriod, "field 'tvAccountPeriod'", TextView.class);
    target.tvRationalCargoTitle = Utils.findRequiredViewAsType(source, R.id.tvRationalCargoTitle, "field 'tvRationalCargoTitle'", TextView.class);
    target.tvNavi = Utils.findRequiredViewAsType(source, R.id.tvNavi, "field 'tvNavi'", TextView.class);
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rlLocation, "field 'rlLocation'", RelativeLayout.class);
    target.inLoad = Utils.findRequiredViewAsType(source, R.id.inLoad, "field 'inLoad'", RelativeLayout.class);
    target.inUpload = Utils.findRequiredViewAsType(source, R.id.inUpload, "field 'inUpload'", RelativeLayout.class);
    target.llWeightPaperDetail = Utils.findRequiredViewAsType(source, R.id.llWeightPaperDetail, "field 'llWeightPaperDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlTransAgreement, "method 'onAgreementClick'");
    rlTransAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreementClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLocation, "method 'onLocationClick'");
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNavi, "method 'onNaviClick'");
    tvNaviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNaviClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWeightPaperDetail, "method 'onWeightPaperDetailClick'");
    llWeightPaperDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeightPaperDetailClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvOrderId = null;
    target.tvSendName = null;
    target.tvSendPhone = null;
    target.tvSendAddress = null;
    target.tvRecName = null;
    target.tvRecPhone = null;
    target.tvRecAddress = null;
    target.tvLodingPrice = null;
    target.tvLodingPriceTitle = null;
    target.tvUploadPriceTitle = null;
    target.tvUploadPrice = null;
    target.tvPlateNum = null;
    target.tvDriver = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvLoading = null;
    target.tvUpload = null;
    target.tvRationalDamage = null;
    target.tvAcceptResult = null;
    target.tvRemark = null;
    target.tvRealCargo = null;
    target.tvAllPrie = null;
    target.tvSettleNum = null;
    target.tvRealPayDriver = null;
    target.tvRealOilPay = null;
    target.tvRealGasPay = null;
    target.rcViewLoading = null;
    target.rcViewUnload = null;
    target.rlYs = null;
    target.rlLD = null;
    target.rlDZ_oil = null;
    target.tvFirstPayment = null;
    target.tvFirstPaymentStatus = null;
    target.tvArrivePayment = null;
    target.tvArrivePaymentStatus = null;
    target.tvReceiptPayment = null;
    target.tvReceiptPaymentStatus = null;
    target.tvRealOilPay2 = null;
    target.tvRealGasPay2 = null;
    target.tvRealOilPay2Status = null;
    target.tvRealGasPay2Status = null;
    target.rlTransAgreement = null;
    target.tvInsurance = null;
    target.tvInsuranceTitle = null;
    target.rlAllPrice = null;
    target.tvAccountPeriod = null;
    target.tvRationalCargoTitle = null;
    target.tvNavi = null;
    target.rlLocation = null;
    target.inLoad = null;
    target.inUpload = null;
    target.llWeightPaperDetail = null;

    rlTransAgreementView.setOnClickListener(null);
    rlTransAgreementView = null;

    rlLocationView.setOnClickListener(null);
    rlLocationView = null;

    tvNaviView.setOnClickListener(null);
    tvNaviView = null;

    llWeightPaperDetailView.setOnClickListener(null);
    llWeightPaperDetailView = null;
  }
}
