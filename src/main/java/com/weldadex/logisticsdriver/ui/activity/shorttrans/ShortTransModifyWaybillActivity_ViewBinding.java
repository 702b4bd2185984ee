/*
 * Binds the activity's five view fields by id and wires the save button to onSaveClick through a
 * debouncing click listener; unbind clears those fields and the listener, so the binding no longer
 * links the activity to its views.
 */
package com.weldadex.logisticsdriver.ui.activity.shorttrans;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsavan.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverys.R;

public class ShortTransModifyWaybillActivity_ViewBinding implements Unbinder {
  private ShortTransModifyWaybillActivity target;

  private View saveView;

  @UiThread
  public ShortTransModifyWaybillActivity_ViewBinding(ShortTransModifyWaybillActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortTransModifyWaybillActivity_ViewBinding(final ShortTransModifyWaybillActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must provide all five views and tvSave.
    target.rcViewPaper = Utils.findRequiredViewAsType(source, R.id.rcViewPaper, "field 'rcViewPaper'", EmptyRecyclerView.class);
    target.rcViewLoading = Utils.findRequiredViewAsType(source, R.id.rcViewLoading, "field 'rcViewLoading'", EmptyRecyclerView.class);
    target.rcViewUnload = Utils.findRequiredViewAsType(source, R.id.rcViewUnload, "field 'rcViewUnload'", EmptyRecyclerView.class);
    target.rlSingleLoad = Utils.findRequiredViewAsType(source, R.id.rlSingleLoad, "field 'rlSingleLoad'", RelativeLayout.class);
    target.rlSingleUpload = Utils.findRequiredViewAsType(source, R.id.rlSingleUpload, "field 'rlSingleUpload'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onSaveClick'");
    saveView = view;
    // DebouncingOnClickListener drops clicks that come close after a handled one, so a quick
    // double tap does not send two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortTransModifyWaybillActivity target = this.target;
    // A second unbind throws instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcViewPaper = null;
    target.rcViewLoading = null;
    target.rcViewUnload = null;
    target.rlSingleLoad = null;
    target.rlSingleUpload = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
