/*
 * Binds AddHandCarActivity's plate, photo, content, save and reject-reason views. Clicks on the
 * five photo views, the plate-colour row, the save button and the back button all go to the single
 * onViewClicked handler. That handler receives the clicked view, and that view is the only thing
 * that tells the cases apart. Unbind clears every field and removes all eight listeners, and it
 * may run at most once.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsavan.base.widget.ProgressImageView;
import com.ys.logisticsdriverys.R;

public class AddHandCarActivity_ViewBinding implements Unbinder {
  private AddHandCarActivity target;

  private View viewDriveLicensePhoto;

  private View viewDriveLicenseSecondPhoto;

  private View viewDriveLicenseThirdPhoto;

  private View viewLicencePhoto;

  private View viewTransCertiPhoto;

  private View viewPlateColor;

  private View viewSave;

  private View viewBack;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  @UiThread
  public AddHandCarActivity_ViewBinding(AddHandCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHandCarActivity_ViewBinding(final AddHandCarActivity target, View source) {
    this.target = target;

    View view;
    target.etPlateNum = Utils.findRequiredViewAsType(source, R.id.etPlateNum, "field 'etPlateNum'", EditText.class);
    target.tvPlateColor = Utils.findRequiredViewAsType(source, R.id.tvPlateColor, "field 'tvPlateColor'", TextView.class);
    // Each clickable field is found once as a plain View for its listener, then cast to its
    // declared type; a wrong type throws, naming the field.
    view = Utils.findRequiredView(source, R.id.ivDriveLicensePhoto, "field 'ivDriveLicensePhoto' and method 'onViewClicked'");
    target.ivDriveLicensePhoto = Utils.castView(view, R.id.ivDriveLicensePhoto, "field 'ivDriveLicensePhoto'", ProgressImageView.class);
    viewDriveLicensePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDriveLicenseSecondPhoto, "field 'ivDriveLicenseSecondPhoto' and method 'onViewClicked'");
    target.ivDriveLicenseSecondPhoto = Utils.castView(view, R.id.ivDriveLicenseSecondPhoto, "field 'ivDriveLicenseSecondPhoto'", ProgressImageView.class);
    viewDriveLicenseSecondPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDriveLicenseThirdPhoto, "field 'ivDriveLicenseThirdPhoto' and method 'onViewClicked'");
    target.ivDriveLicenseThirdPhoto = Utils.castView(view, R.id.ivDriveLicenseThirdPhoto, "field 'ivDriveLicenseThirdPhoto'", ProgressImageView.class);
    viewDriveLicenseThirdPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLicencePhoto, "field 'ivLicencePhoto' and method 'onViewClicked'");
    target.ivLicencePhoto = Utils.castView(view, R.id.ivLicencePhoto, "field 'ivLicencePhoto'", ProgressImageView.class);
    viewLicencePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTransCertiPhoto, "field 'ivTransCertiPhoto' and method 'onViewClicked'");
    target.ivTransCertiPhoto = Utils.castView(view, R.id.ivTransCertiPhoto, "field 'ivTransCertiPhoto'", ProgressImageView.class);
    viewTransCertiPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llContent has no listener; it is only stored in the activity.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llPlateColor, "field 'llPlateColor' and method 'onViewClicked'");
    target.llPlateColor = Utils.castView(view, R.id.llPlateColor, "field 'llPlateColor'", LinearLayout.class);
    viewPlateColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Save shares onViewClicked with the photo and colour views, so it is told apart from them
    // only by the view passed in.
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvRejectReason has no listener; it is only stored in the activity.
    target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tvRejectReason, "field 'tvRejectReason'", TextView.class);
    // The back button's id comes from another library's R class, yet it is looked up in this
    // activity's window. It is kept only in viewBack and is never stored in the activity.
    view = Utils.findRequiredView(source, com.m7.imkfsdk.R.id.imgbtnBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHandCarActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    // Every view field assigned in the constructor is nulled, so the activity keeps no reference
    // to the old view tree.
    target.etPlateNum = null;
    target.tvPlateColor = null;
    target.ivDriveLicensePhoto = null;
    target.ivDriveLicenseSecondPhoto = null;
    target.ivDriveLicenseThirdPhoto = null;
    target.ivLicencePhoto = null;
    target.ivTransCertiPhoto = null;
    target.llContent = null;
    target.llPlateColor = null;
    target.tvSave = null;
    target.tvRejectReason = null;

    // Each of the eight stored views loses its listener before being dropped, matching the eight
    // setOnClickListener calls in the constructor.
    viewDriveLicensePhoto.setOnClickListener(null);
    viewDriveLicensePhoto = null;
    viewDriveLicenseSecondPhoto.setOnClickListener(null);
    viewDriveLicenseSecondPhoto = null;
    viewDriveLicenseThirdPhoto.setOnClickListener(null);
    viewDriveLicenseThirdPhoto = null;
    viewLicencePhoto.setOnClickListener(null);
    viewLicencePhoto = null;
    viewTransCertiPhoto.setOnClickListener(null);
    viewTransCertiPhoto = null;
    viewPlateColor.setOnClickListener(null);
    viewPlateColor = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
