/*
 * Binds RecOrderActivity's view fields to its layout by id and wires its click handlers, and
 * unbind undoes both. tvVehicle and tvVehicleTitle both call onVehicleClick, while rlHandCar and
 * tvConfirm both call onConfirmClick, which tells them apart by id. Each clickable view is kept in
 * a field so unbind can remove its listener, and unbind may run only once.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.ys.logisticsdriverys.R;

public class RecOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private RecOrderActivity target;

  /**
   * The clickable views are kept only so unbind can clear their listeners.
   */
  private View vehicleView;

  private View handCarView;

  private View vehicleTitleView;

  private View confirmView;

  @UiThread
  public RecOrderActivity_ViewBinding(RecOrderActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecOrderActivity_ViewBinding(final RecOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view is not of the stated type; the quoted
    // text names the field in that error.
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tvGoodName, "field 'tvGoodName'", TextView.class);
    target.tvCargo = Utils.findRequiredViewAsType(source, R.id.tvCargo, "field 'tvCargo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvLoadPrice = Utils.findRequiredViewAsType(source, R.id.tvLoadPrice, "field 'tvLoadPrice'", TextView.class);
    target.tvUnLoadPrice = Utils.findRequiredViewAsType(source, R.id.tvUnLoadPrice, "field 'tvUnLoadPrice'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tvSendName, "field 'tvSendName'", TextView.class);
    target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tvSendPhone, "field 'tvSendPhone'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tvSendAddress, "field 'tvSendAddress'", TextView.class);
    target.tvRecName = Utils.findRequiredViewAsType(source, R.id.tvRecName, "field 'tvRecName'", TextView.class);
    target.tvRecPhone = Utils.findRequiredViewAsType(source, R.id.tvRecPhone, "field 'tvRecPhone'", TextView.class);
    target.tvRecAddress = Utils.findRequiredViewAsType(source, R.id.tvRecAddress, "field 'tvRecAddress'", TextView.class);
    // tvVehicle is both a field and a click source, so it is looked up untyped first, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tvVehicle, "field 'tvVehicle' and method 'onVehicleClick'");
    target.tvVehicle = Utils.castView(view, R.id.tvVehicle, "field 'tvVehicle'", TextView.class);
    vehicleView = view;
    // The debouncing listener filters quick repeated clicks, so one tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVehicleClick(p0);
      }
    });
    target.tvCargoTitle = Utils.findRequiredViewAsType(source, R.id.tvCargoTitle, "field 'tvCargoTitle'", TextView.class);
    target.tvAccountPeriod = Utils.findRequiredViewAsType(source, R.id.tvAccountPeriod, "field 'tvAccountPeriod'", TextView.class);
    target.rlAuto = Utils.findRequiredViewAsType(source, R.id.rlAuto, "field 'rlAuto'", RelativeLayout.class);
    target.sbAuto = Utils.findRequiredViewAsType(source, R.id.sbAuto, "field 'sbAuto'", SwitchButton.class);
    target.rlShipment = Utils.findRequiredViewAsType(source, R.id.rlShipment, "field 'rlShipment'", RelativeLayout.class);
    target.tvHandCarNum = Utils.findRequiredViewAsType(source, R.id.tvHandCarNum, "field 'tvHandCarNum'", TextView.class);
    // rlHandCar goes to onConfirmClick rather than to a handler of its own; the switch on view id
    // there opens the trailer picker.
    view = Utils.findRequiredView(source, R.id.rlHandCar, "field 'rlHandCar' and method 'onConfirmClick'");
    target.rlHandCar = Utils.castView(view, R.id.rlHandCar, "field 'rlHandCar'", RelativeLayout.class);
    handCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick(p0);
      }
    });
    // The title has no field; it only adds a second tap target for the vehicle picker.
    view = Utils.findRequiredView(source, R.id.tvVehicleTitle, "method 'onVehicleClick'");
    vehicleTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVehicleClick(p0);
      }
    });
    // Confirm button; quick repeated taps on it are filtered by the debouncing listener before
    // they reach recOrder.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onConfirmClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecOrderActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used even if a later step fails.
    this.target = null;

    // Dropping the view references lets the views be released; handlers that read these fields
    // after unbinding would see null.
    target.tvGoodName = null;
    target.tvCargo = null;
    target.tvPrice = null;
    target.tvLoadPrice = null;
    target.tvUnLoadPrice = null;
    target.tvSendName = null;
    target.tvSendPhone = null;
    target.tvSendAddress = null;
    target.tvRecName = null;
    target.tvRecPhone = null;
    target.tvRecAddress = null;
    target.tvVehicle = null;
    target.tvCargoTitle = null;
    target.tvAccountPeriod = null;
    target.rlAuto = null;
    target.sbAuto = null;
    target.rlShipment = null;
    target.tvHandCarNum = null;
    target.rlHandCar = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    vehicleView.setOnClickListener(null);
    vehicleView = null;
    handCarView.setOnClickListener(null);
    handCarView = null;
    vehicleTitleView.setOnClickListener(null);
    vehicleTitleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
