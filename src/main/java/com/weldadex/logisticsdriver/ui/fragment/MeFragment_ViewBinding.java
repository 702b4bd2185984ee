/*
 * Binds the profile screen's views into a MeFragment's fields and routes clicks on the avatar, the
 * rating row and the auth row to the fragment's handlers. The constructor runs on the UI thread
 * with the inflated layout as source, and throws if an id is missing or its view has the wrong
 * type. unbind() nulls the fields, removes the three listeners and clears target, so a second call
 * throws IllegalStateException.
 */
package com.weldadex.logisticsdriver.ui.fragment;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsavan.base.widget.ProgressImageView;
import com.ys.logisticsdriverys.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Target and clickable views are kept until unbind(), which needs them to undo the bindings.
   */
  private MeFragment target;

  /**
   * Stored apart from target.ivAvatar so the listener can be removed after the field is nulled.
   */
  private View viewAvatar;

  private View viewRatingBar;

  private View viewAuth;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // The avatar view is both assigned to a field and given a listener, hence the lookup message
    // that names both.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onAvatarClick'");
    target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", ProgressImageView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick(p0);
      }
    });
    // The text, list and rating views are only stored, with no listeners attached.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvDriverLicenseHint = Utils.findRequiredViewAsType(source, R.id.tvDriverLicenseHint, "field 'tvDriverLicenseHint'", TextView.class);
    target.tvOilBalance = Utils.findRequiredViewAsType(source, R.id.tvOilBalance, "field 'tvOilBalance'", TextView.class);
    target.tvLngBalance = Utils.findRequiredViewAsType(source, R.id.tvLngBalance, "field 'tvLngBalance'", TextView.class);
    target.rcView = Utils.findRequiredViewAsType(source, R.id.rcView, "field 'rcView'", RecyclerView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.rlRatingBar, "field 'rlRatingBar' and method 'onRlRatingBarClick'");
    target.rlRatingBar = Utils.castView(view, R.id.rlRatingBar, "field 'rlRatingBar'", RelativeLayout.class);
    viewRatingBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlRatingBarClick(p0);
      }
    });
    // The auth row gets only a click handler and no field, so unbind() reaches it solely through
    // viewAuth.
    view = Utils.findRequiredView(source, R.id.rlAuth, "method 'onAuthClick'");
    viewAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // Clearing target before the field resets means a repeated unbind() fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvStatus = null;
    target.tvDriverLicenseHint = null;
    target.tvOilBalance = null;
    target.tvLngBalance = null;
    target.rcView = null;
    target.ratingBar = null;
    target.rlRatingBar = null;

    // Detaching each listener drops its captured reference to the fragment.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewRatingBar.setOnClickListener(null);
    viewRatingBar = null;
    viewAuth.setOnClickListener(null);
    viewAuth = null;
  }
}
