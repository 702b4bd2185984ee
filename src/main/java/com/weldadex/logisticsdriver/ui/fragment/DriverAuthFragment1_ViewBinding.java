/*
 * Binds DriverAuthFragment1 to its inflated layout: the constructor finds each view by ID, assigns
 * it to the fragment's fields, and wires three click targets to their handler methods through
 * debouncing listeners. Required lookups fail with the quoted field or method description when the
 * layout lacks a view. unbind reverses all of this and may run only once, since a second call
 * finds target null and throws.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsavan.base.widget.ProgressImageView;
import com.ys.logisticsdriverys.R;

public class DriverAuthFragment1_ViewBinding implements Unbinder {
  private DriverAuthFragment1 target;

  /**
   * Kept so unbind can detach the listener; llAvatar has no field in the fragment, so viewAvatar
   * is its only reference.
   */
  private View viewIdCardForground;

  private View viewIdCardBackground;

  private View viewAvatar;

  @UiThread
  public DriverAuthFragment1_ViewBinding(final DriverAuthFragment1 target, View source) {
    this.target = target;

    View view;
    target.ivDriverAvatar = Utils.findRequiredViewAsType(source, R.id.ivDriverAvatar, "field 'ivDriverAvatar'", ProgressImageView.class);
    view = Utils.findRequiredView(source, R.id.ivIdCardForground, "field 'ivIdCardForground' and method 'onIdCardForgroundClick'");
    target.ivIdCardForground = Utils.castView(view, R.id.ivIdCardForground, "field 'ivIdCardForground'", ProgressImageView.class);
    viewIdCardForground = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap opens one
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIdCardForgroundClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIdCardBackground, "field 'ivIdCardBackground' and method 'onIdCardBackgroundClick'");
    target.ivIdCardBackground = Utils.castView(view, R.id.ivIdCardBackground, "field 'ivIdCardBackground'", ProgressImageView.class);
    viewIdCardBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIdCardBackgroundClick(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIdCode = Utils.findRequiredViewAsType(source, R.id.etIdCode, "field 'etIdCode'", EditText.class);
    target.llIdCardTitle1 = Utils.findRequiredViewAsType(source, R.id.llIdCardTitle1, "field 'llIdCardTitle1'", LinearLayout.class);
    target.llIdCardTitle2 = Utils.findRequiredViewAsType(source, R.id.llIdCardTitle2, "field 'llIdCardTitle2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llAvatar, "method 'onDriverAvatarClick'");
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDriverAvatarClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverAuthFragment1 target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDriverAvatar = null;
    target.ivIdCardForground = null;
    target.ivIdCardBackground = null;
    target.etName = null;
    target.etIdCode = null;
    target.llIdCardTitle1 = null;
    target.llIdCardTitle2 = null;

    // Listeners are removed so the views no longer hold the fragment through these anonymous
    // classes.
    viewIdCardForground.setOnClickListener(null);
    viewIdCardForground = null;
    viewIdCardBackground.setOnClickListener(null);
    viewIdCardBackground = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
  }
}
