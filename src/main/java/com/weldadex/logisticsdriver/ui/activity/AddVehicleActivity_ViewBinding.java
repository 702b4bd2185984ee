/*
 * Binds AddVehicleActivity's form views and connects nine clickable views to their handlers when
 * constructed. unbind reverses both steps. Each clickable view is also stored in a private field
 * here, because unbind needs it to remove the listener after the activity's own reference has been
 * nulled.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsavan.base.widget.ProgressImageView;
import com.ys.logisticsdriverys.R;

public class AddVehicleActivity_ViewBinding implements Unbinder {
  private AddVehicleActivity target;

  private View viewSave;
  private View viewDriveLicensePhoto;
  private View viewTransCertiPhoto;
  private View viewDriveLicenseSecondPhoto;
  private View viewDriveLicenseThirdPhoto;
  private View viewPlateColor;
  private View viewDriver;
  private View viewHandCarSelect;
  private View viewLicencePhoto;

  @UiThread
  public AddVehicleActivity_ViewBinding(AddVehicleActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVehicleActivity_ViewBinding(final AddVehicleActivity target, View source) {
    this.target = target;

    View view;
    target.etPlateNum = Utils.findRequiredViewAsType(source, R.id.etPlateNum, "field 'etPlateNum'", EditText.class);
    // The lookup message names both the field and the handler, so a missing tvSave reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onSaveClick'");
    // castView checks the found view against TextView and throws if it is another type.
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    viewSave = view;
    // Taps on tvSave reach onSaveClick through a debouncing listener, which drops a repeat tap
    // that comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick(v);
      }
    });
    // The four ProgressImageView photo slots follow the same pattern: bind the field, keep the
    // view for unbind, then route taps to a handler for that slot.
    view = Utils.findRequiredView(source, R.id.ivDriveLicensePhoto, "field 'ivDriveLicensePhoto' and method 'onDriveLicensePhotoClick'");
    target.ivDriveLicensePhoto = Utils.castView(view, R.id.ivDriveLicensePhoto, "field 'ivDriveLicensePhoto'", ProgressImageView.class);
    viewDriveLicensePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDriveLicensePhotoClick(v);
      }
    });
    // Taps on the transport certificate photo go to onTransCertiPhotoClick.
    view = Utils.findRequiredView(source, R.id.ivTransCertiPhoto, "field 'ivTransCertiPhoto' and method 'onTransCertiPhotoClick'");
    target.ivTransCertiPhoto = Utils.castView(view, R.id.ivTransCertiPhoto, "field 'ivTransCertiPhoto'", ProgressImageView.class);
    viewTransCertiPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTransCertiPhotoClick(v);
      }
    });
    // The second and third drive licence photo slots have separate handlers, so each slot can be
    // handled on its own.
    view = Utils.findRequiredView(source, R.id.ivDriveLicenseSecondPhoto, "field 'ivDriveLicenseSecondPhoto' and method 'onDriveLicenseSecondPhotoClick'");
    target.ivDriveLicenseSecondPhoto = Utils.castView(view, R.id.ivDriveLicenseSecondPhoto, "field 'ivDriveLicenseSecondPhoto'", ProgressImageView.class);
    viewDriveLicenseSecondPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDriveLicenseSecondPhotoClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDriveLicenseThirdPhoto, "field 'ivDriveLicenseThirdPhoto' and method 'onDriveLicenseThirdPhotoClick'");
    target.ivDriveLicenseThirdPhoto = Utils.castView(view, R.id.ivDriveLicenseThirdPhoto, "field 'ivDriveLicenseThirdPhoto'", ProgressImageView.class);
    viewDriveLicenseThirdPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDriveLicenseThirdPhotoClick(v);
      }
    });
    // Views with no click handler are bound with findRequiredViewAsType and need no stored view
    // for unbind.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvPlateNumTitle = Utils.findRequiredViewAsType(source, R.id.tvPlateNumTitle, "field 'tvPlateNumTitle'", TextView.class);
    target.tvPlateNumTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvPlateNumTypeTitle, "field 'tvPlateNumTypeTitle'", TextView.class);
    target.tvPlateColor = Utils.findRequiredViewAsType(source, R.id.tvPlateColor, "field 'tvPlateColor'", TextView.class);
    // The plate colour row is a LinearLayout whose taps go to onPlateColorClick, while
    // tvPlateColor, bound separately, holds its text.
    view = Utils.findRequiredView(source, R.id.llPlateColor, "field 'llPlateColor' and method 'onPlateColorClick'");
    target.llPlateColor = Utils.castView(view, R.id.llPlateColor, "field 'llPlateColor'", LinearLayout.class);
    viewPlateColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlateColorClick(v);
      }
    });
    // Taps on the driver row go to onDriverClick; tvDriver is bound separately further down.
    view = Utils.findRequiredView(source, R.id.llDriver, "field 'llDriver' and method 'onDriverClick'");
    target.llDriver = Utils.castView(view, R.id.llDriver, "field 'llDriver'", LinearLayout.class);
    viewDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDriverClick(v);
      }
    });
    // Taps on this row call selectHandCar, which does not follow the on...Click naming of the
    // other handlers.
    view = Utils.findRequiredView(source, R.id.llHandCarSelect, "field 'llHandCarSelect' and method 'selectHandCar'");
    target.llHandCarSelect = Utils.castView(view, R.id.llHandCarSelect, "field 'llHandCarSelect'", LinearLayout.class);
    viewHandCarSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectHandCar(v);
      }
    });
    // The licence photo is the fifth ProgressImageView and is wired like the other four.
    view = Utils.findRequiredView(source, R.id.ivLicencePhoto, "field 'ivLicencePhoto' and method 'onLicencePhotoClick'");
    target.ivLicencePhoto = Utils.castView(view, R.id.ivLicencePhoto, "field 'ivLicencePhoto'", ProgressImageView.class);
    viewLicencePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLicencePhotoClick(v);
      }
    });
    target.tvPlateColorTitle = Utils.findRequiredViewAsType(source, R.id.tvPlateColorTitle, "field 'tvPlateColorTitle'", TextView.class);
    // The plate number type group and its two radio buttons are bound only as fields; no listener
    // is set here.
    target.rgPlateNumType = Utils.findRequiredViewAsType(source, R.id.rgPlateNumType, "field 'rgPlateNumType'", RadioGroup.class);
    target.rbNormal = Utils.findRequiredViewAsType(source, R.id.rbNormal, "field 'rbNormal'", RadioButton.class);
    target.rbNew = Utils.findRequiredViewAsType(source, R.id.rbNew, "field 'rbNew'", RadioButton.class);
    target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tvRejectReason, "field 'tvRejectReason'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tvDriver, "field 'tvDriver'", TextView.class);
    // tvHandCarPlateNum is the last required lookup, so a layout lacking it fails only after the
    // earlier views have been bound.
    target.tvHandCarPlateNum = Utils.findRequiredViewAsType(source, R.id.tvHandCarPlateNum, "field 'tvHandCarPlateNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVehicleActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity holds no view references after
    // unbinding.
    target.etPlateNum = null;
    target.tvSave = null;
    target.ivDriveLicensePhoto = null;
    target.ivTransCertiPhoto = null;
    target.ivDriveLicenseSecondPhoto = null;
    target.ivDriveLicenseThirdPhoto = null;
    target.llContent = null;
    target.tvPlateNumTitle = null;
    target.tvPlateNumTypeTitle = null;
    target.tvPlateColor = null;
    target.llPlateColor = null;
    target.llDriver = null;
    target.llHandCarSelect = null;
    target.ivLicencePhoto = null;
    target.tvPlateColorTitle = null;
    target.rgPlateNumType = null;
    target.rbNormal = null;
    target.rbNew = null;
    target.tvRejectReason = null;
    target.tvDriver = null;
    target.tvHandCarPlateNum = null;

    // Listeners are removed through the stored views, because the activity's fields were nulled
    // just above. Each stored view is then released.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewDriveLicensePhoto.setOnClickListener(null);
    viewDriveLicensePhoto = null;
    viewTransCertiPhoto.setOnClickListener(null);
    viewTransCertiPhoto = null;
    viewDriveLicenseSecondPhoto.setOnClickListener(null);
    viewDriveLicenseSecondPhoto = null;
    viewDriveLicenseThirdPhoto.setOnClickListener(null);
    viewDriveLicenseThirdPhoto = null;
    viewPlateColor.setOnClickListener(null);
    viewPlateColor = null;
    viewDriver.setOnClickListener(null);
    viewDriver = null;
    viewHandCarSelect.setOnClickListener(null);
    viewHandCarSelect = null;
    viewLicencePhoto.setOnClickListener(null);
    viewLicencePhoto = null;
  }
}
