/*
 * Binds DriverAuthActivity's views and click handlers, and clears them again on unbind. The
 * constructor looks up each required view by ID, assigns the annotated fields and attaches
 * debounced listeners that call onNextClick, onJumpClick and onBackClick. It keeps the three
 * clicked views so unbind can detach their listeners. unbind may be called only once.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m7.imkfsdk.R;
import com.weldadex.logisticsbase.widget.XViewPager;

public class DriverAuthActivity_ViewBinding implements Unbinder {
  private DriverAuthActivity target;

  private View nextView;

  private View rightView;

  private View backView;

  @UiThread
  public DriverAuthActivity_ViewBinding(DriverAuthActivity target) {
    // Without an explicit root view, the whole window's decor view is searched for the IDs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverAuthActivity_ViewBinding(final DriverAuthActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    View view;
    view = Utils.findRequiredView(source, com.ys.logisticsdriverys.R.id.tvNext, "field 'tvNext' and method 'onNextClick'");
    target.tvNext = Utils.castView(view, com.ys.logisticsdriverys.R.id.tvNext, "field 'tvNext'", TextView.class);
    nextView = view;
    // The debouncing listener passes on only one click of a quick burst, so a double tap cannot
    // advance or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick(p0);
      }
    });
    target.imgbtnBack = Utils.findRequiredViewAsType(source, R.id.imgbtnBack, "field 'imgbtnBack'", ImageView.class);
    target.tvAuthExplain = Utils.findRequiredViewAsType(source, com.ys.logisticsdriverys.R.id.tvAuthExplain, "field 'tvAuthExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onJumpClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJumpClick(p0);
      }
    });
    // The back arrow has no field, only a click handler, so the view is kept only so its listener
    // can be removed later.
    view = Utils.findRequiredView(source, com.ys.logisticsdriverys.R.id.ivBack, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverAuthActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvNext = null;
    target.imgbtnBack = null;
    target.tvAuthExplain = null;
    target.tvRight = null;

    // Removing the listeners stops the clicked views from holding references to the activity after
    // unbinding.
    nextView.setOnClickListener(null);
    nextView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
