package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ys.logisticsdriverys.R;

/**
 * Binds EtcActivity's long press on the QR code image to onEtcQrCodeClick.
 */
public class EtcActivity_ViewBinding implements Unbinder {
  private EtcActivity target;

  private View viewEtcQrCode;

  @UiThread
  public EtcActivity_ViewBinding(EtcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EtcActivity_ViewBinding(final EtcActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.ivEtcQrCode, "method 'onEtcQrCodeClick'");
    viewEtcQrCode = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onEtcQrCodeClick(p0);
        return true;
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewEtcQrCode.setOnLongClickListener(null);
    viewEtcQrCode = null;
  }
}
