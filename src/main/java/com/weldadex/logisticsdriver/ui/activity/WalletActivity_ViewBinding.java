/*
 * Connects WalletActivity to its layout for ButterKnife. The constructor looks up every bound view
 * under the source view, stores it in the activity's fields, and attaches debounced click
 * listeners that forward to onWithDrawalClick, onBindingCardClick and onDetailClick. unbind undoes
 * this by clearing the fields and detaching the listeners, and it may run only once per binding.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverys.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners.
   */
  private View viewDetail;

  private View viewWithDrawal;

  private View viewBindingCard;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // The window's decor view is the search root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has another type. The quoted text names
    // the field in that error.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    // llWithDrawal is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.llWithDrawal, "field 'llWithDrawal' and method 'onWithDrawalClick'");
    target.llWithDrawal = Utils.castView(view, R.id.llWithDrawal, "field 'llWithDrawal'", LinearLayout.class);
    viewWithDrawal = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, which
    // blocks double taps from starting two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWithDrawalClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBindingCard, "field 'llBindingCard' and method 'onBindingCardClick'");
    target.llBindingCard = Utils.castView(view, R.id.llBindingCard, "field 'llBindingCard'", LinearLayout.class);
    viewBindingCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindingCardClick(v);
      }
    });
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.ivBank, "field 'ivBank'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tvCardNum, "field 'tvCardNum'", TextView.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rlCard, "field 'rlCard'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.tvBindCard = Utils.findRequiredViewAsType(source, R.id.tvBindCard, "field 'tvBindCard'", TextView.class);
    target.ivBindCard = Utils.findRequiredViewAsType(source, R.id.ivBindCard, "field 'ivBindCard'", ImageView.class);
    // tvDetail has no field; only its click is bound, and the view is kept in viewDetail.
    view = Utils.findRequiredView(source, R.id.tvDetail, "method 'onDetailClick'");
    viewDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetailClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.llWithDrawal = null;
    target.llBindingCard = null;
    target.ivBank = null;
    target.tvBankName = null;
    target.tvCardNum = null;
    target.rlCard = null;
    target.rlContent = null;
    target.tvBindCard = null;
    target.ivBindCard = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewWithDrawal.setOnClickListener(null);
    viewWithDrawal = null;
    viewBindingCard.setOnClickListener(null);
    viewBindingCard = null;
    viewDetail.setOnClickListener(null);
    viewDetail = null;
  }
}
