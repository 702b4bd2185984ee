/*
 * Looks up the activity's views by ID, stores them in its fields and routes clicks on the bank
 * name, city, bind button, bank icon and agreement text to its handler methods through debouncing
 * listeners. The single-argument constructor uses the window's decor view as the root. unbind
 * clears the fields and listeners, and calling it a second time throws.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys.logisticsdriverys.R;

public class AddPayee2Activity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private AddPayee2Activity target;

  /**
   * Clickable views are kept here so that unbind can remove their listeners.
   */
  private View openBankView;

  private View openBankCityView;

  private View bindView;

  private View bankIconView;

  private View agreementView;

  @UiThread
  public AddPayee2Activity_ViewBinding(AddPayee2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPayee2Activity_ViewBinding(final AddPayee2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from the layout or the view has the wrong
    // type; the quoted text names the field in that error.
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.etCardNum, "field 'etCardNum'", EditText.class);
    // A single lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.tvOpenBank, "field 'tvOpenBank' and method 'onOpenBankClick'");
    target.tvOpenBank = Utils.castView(view, R.id.tvOpenBank, "field 'tvOpenBank'", TextView.class);
    openBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenBankClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpenBankCity, "field 'tvOpenBankCity' and method 'onOpenBankCityClick'");
    target.tvOpenBankCity = Utils.castView(view, R.id.tvOpenBankCity, "field 'tvOpenBankCity'", TextView.class);
    openBankCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenBankCityClick(v);
      }
    });
    target.tvCardNumTitle = Utils.findRequiredViewAsType(source, R.id.tvCardNumTitle, "field 'tvCardNumTitle'", TextView.class);
    target.tvOpenBankTitle = Utils.findRequiredViewAsType(source, R.id.tvOpenBankTitle, "field 'tvOpenBankTitle'", TextView.class);
    target.tvOpenBankCityTitle = Utils.findRequiredViewAsType(source, R.id.tvOpenBankCityTitle, "field 'tvOpenBankCityTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBind, "field 'tvBind' and method 'onBindClick'");
    target.tvBind = Utils.castView(view, R.id.tvBind, "field 'tvBind'", TextView.class);
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBank, "field 'ivBank' and method 'onBankClick'");
    target.ivBank = Utils.castView(view, R.id.ivBank, "field 'ivBank'", ImageView.class);
    bankIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBankClick(v);
      }
    });
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cbAgreement, "field 'cbAgreement'", CheckBox.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.llAgreement, "field 'llAgreement'", LinearLayout.class);
    // tvAgreement only gets a click handler and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onAgreementClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreementClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPayee2Activity target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCardNum = null;
    target.tvOpenBank = null;
    target.tvOpenBankCity = null;
    target.tvCardNumTitle = null;
    target.tvOpenBankTitle = null;
    target.tvOpenBankCityTitle = null;
    target.tvBind = null;
    target.ivBank = null;
    target.cbAgreement = null;
    target.llAgreement = null;

    // Listeners are removed before the references are dropped, so a cleared view no longer calls
    // back into the activity.
    openBankView.setOnClickListener(null);
    openBankView = null;
    openBankCityView.setOnClickListener(null);
    openBankCityView = null;
    bindView.setOnClickListener(null);
    bindView = null;
    bankIconView.setOnClickListener(null);
    bankIconView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
