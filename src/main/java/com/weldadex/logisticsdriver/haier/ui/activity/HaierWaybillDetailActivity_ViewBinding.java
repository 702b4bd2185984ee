/*
 * Binds the detail activity's widget fields to views found by id under a root view, and wires the
 * agreement link's click to onAgreementClick; unbind undoes both. The one-argument constructor
 * searches the activity's window decor view, so the content view must already be set. Each lookup
 * is required, so a layout that lacks a listed id fails while binding instead of later with a null
 * field. unbind works only once, because it clears the target reference it checks.
 */
package com.weldadex.logisticsdriver.haier.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsavan.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverys.R;

public class HaierWaybillDetailActivity_ViewBinding implements Unbinder {
  private HaierWaybillDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View viewTransAgreement;

  @UiThread
  public HaierWaybillDetailActivity_ViewBinding(HaierWaybillDetailActivity target) {
    // Uses the whole window as the search root, so it finds any view placed by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaierWaybillDetailActivity_ViewBinding(final HaierWaybillDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field, when the id is missing or the view has the
    // wrong type.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tvSendName, "field 'tvSendName'", TextView.class);
    target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tvSendPhone, "field 'tvSendPhone'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tvSendAddress, "field 'tvSendAddress'", TextView.class);
    target.tvRecName = Utils.findRequiredViewAsType(source, R.id.tvRecName, "field 'tvRecName'", TextView.class);
    target.tvRecPhone = Utils.findRequiredViewAsType(source, R.id.tvRecPhone, "field 'tvRecPhone'", TextView.class);
    target.tvRecAddress = Utils.findRequiredViewAsType(source, R.id.tvRecAddress, "field 'tvRecAddress'", TextView.class);
    target.tvLodingPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvLodingPriceTitle, "field 'tvLodingPriceTitle'", TextView.class);
    target.tvLodingPrice = Utils.findRequiredViewAsType(source, R.id.tvLodingPrice, "field 'tvLodingPrice'", TextView.class);
    target.tvUploadPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvUploadPriceTitle, "field 'tvUploadPriceTitle'", TextView.class);
    target.tvUploadPrice = Utils.findRequiredViewAsType(source, R.id.tvUploadPrice, "field 'tvUploadPrice'", TextView.class);
    target.tvPlateNum = Utils.findRequiredViewAsType(source, R.id.tvPlateNum, "field 'tvPlateNum'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tvDriver, "field 'tvDriver'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
    target.tvLoadingTitle = Utils.findRequiredViewAsType(source, R.id.tvLoadingTitle, "field 'tvLoadingTitle'", TextView.class);
    target.tvUploadTitle = Utils.findRequiredViewAsType(source, R.id.tvUploadTitle, "field 'tvUploadTitle'", TextView.class);
    target.tvRationalCargoTitle = Utils.findRequiredViewAsType(source, R.id.tvRationalCargoTitle, "field 'tvRationalCargoTitle'", TextView.class);
    target.tvRealCargoTitle = Utils.findRequiredViewAsType(source, R.id.tvRealCargoTitle, "field 'tvRealCargoTitle'", TextView.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvPriceTitle, "field 'tvPriceTitle'", TextView.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tvUpload, "field 'tvUpload'", TextView.class);
    target.tvRationalDamage = Utils.findRequiredViewAsType(source, R.id.tvRationalDamage, "field 'tvRationalDamage'", TextView.class);
    target.tvRealCargo = Utils.findRequiredViewAsType(source, R.id.tvRealCargo, "field 'tvRealCargo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvAcceptResult = Utils.findRequiredViewAsType(source, R.id.tvAcceptResult, "field 'tvAcceptResult'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvSettleNum = Utils.findRequiredViewAsType(source, R.id.tvSettleNum, "field 'tvSettleNum'", TextView.class);
    target.rcViewLoading = Utils.findRequiredViewAsType(source, R.id.rcViewLoading, "field 'rcViewLoading'", EmptyRecyclerView.class);
    target.rcViewUnload = Utils.findRequiredViewAsType(source, R.id.rcViewUnload, "field 'rcViewUnload'", EmptyRecyclerView.class);
    target.rlYs = Utils.findRequiredViewAsType(source, R.id.rlYs, "field 'rlYs'", RelativeLayout.class);
    target.rlLD = Utils.findRequiredViewAsType(source, R.id.rlLD, "field 'rlLD'", RelativeLayout.class);
    target.rlDZ_oil = Utils.findRequiredViewAsType(source, R.id.rlDZ_oil, "field 'rlDZ_oil'", RelativeLayout.class);
    // The message names the handler method, so a missing tvTransAgreement view is reported against
    // onAgreementClick.
    view = Utils.findRequiredView(source, R.id.tvTransAgreement, "method 'onAgreementClick'");
    viewTransAgreement = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // opens only one agreement screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreementClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HaierWaybillDetailActivity target = this.target;
    // A second unbind finds a null target and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference first, so the activity is not held after unbinding even if a later step
    // fails.
    this.target = null;

    target.tvOrderId = null;
    target.tvTime = null;
    target.tvSendName = null;
    target.tvSendPhone = null;
    target.tvSendAddress = null;
    target.tvRecName = null;
    target.tvRecPhone = null;
    target.tvRecAddress = null;
    target.tvLodingPriceTitle = null;
    target.tvLodingPrice = null;
    target.tvUploadPriceTitle = null;
    target.tvUploadPrice = null;
    target.tvPlateNum = null;
    target.tvDriver = null;
    target.tvGoodsName = null;
    target.tvLoading = null;
    target.tvLoadingTitle = null;
    target.tvUploadTitle = null;
    target.tvRationalCargoTitle = null;
    target.tvRealCargoTitle = null;
    target.tvPriceTitle = null;
    target.tvUpload = null;
    target.tvRationalDamage = null;
    target.tvRealCargo = null;
    target.tvPrice = null;
    target.tvAcceptResult = null;
    target.tvRemark = null;
    target.tvSettleNum = null;
    target.rcViewLoading = null;
    target.rcViewUnload = null;
    target.rlYs = null;
    target.rlLD = null;
    target.rlDZ_oil = null;

    // Removing the listener drops the anonymous callback, which holds a reference to the activity.
    viewTransAgreement.setOnClickListener(null);
    viewTransAgreement = null;
  }
}
