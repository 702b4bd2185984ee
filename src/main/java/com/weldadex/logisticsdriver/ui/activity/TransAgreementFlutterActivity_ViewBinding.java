/*
 * Assigns TransAgreementFlutterActivity's llContainer from the layout and clears it on unbind.
 * When only the activity is given, the lookup is rooted at the window's decor view. A missing or
 * mistyped view throws during binding, and a second unbind throws.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ys.logisticsdriverys.R;

public class TransAgreementFlutterActivity_ViewBinding implements Unbinder {
  private TransAgreementFlutterActivity target;

  @UiThread
  public TransAgreementFlutterActivity_ViewBinding(TransAgreementFlutterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransAgreementFlutterActivity_ViewBinding(TransAgreementFlutterActivity target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransAgreementFlutterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated call fails the check above.
    this.target = null;

    target.llContainer = null;
  }
}
