/*
 * Binds a LoadingActivity's views to its fields and click handlers, and later undoes that binding.
 * The two-argument constructor looks up each id under a root view, casts it to the field's type
 * and stores it on the activity; it also attaches a debouncing click listener to four views that
 * forward taps to the activity's handlers. Those four views are kept in private fields so that
 * unbind can detach their listeners. unbind clears every field and listener, and it may run only
 * once per instance.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsavan.base.widget.EmptyRecyclerView;
import com.ys.logisticsdriverys.R;

public class LoadingActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It is set to null by unbind, and that null is how a
     * second unbind call is detected.
     */
    private LoadingActivity target;

    /**
     * Views that carry click listeners, held so unbind can remove them. tvUploadSave and
     * tvUploadCarryOn have no field on the activity, so these fields are the only references to
     * them.
     */
    private View tvTimeView;
    private View tvSaveView;
    private View uploadSaveView;
    private View uploadCarryOnView;

    @UiThread
    public LoadingActivity_ViewBinding(LoadingActivity target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // activity's layout. The content view must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoadingActivity_ViewBinding(final LoadingActivity target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPlateNum = Utils.findRequiredViewAsType(source, R.id.tvPlateNum, "field 'tvPlateNum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", TextView.class);
        // tvTime is both a field and a click target. It is found once as a plain View, cast for
        // the field, and also kept for unbinding.
        View view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onTimeClick'");
        target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        tvTimeView = view;
        // The debouncing listener suppresses rapid repeat taps, so one double tap does not call
        // onTimeClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTimeClick(p0);
            }
        });
        target.rcViewPhotos = Utils.findRequiredViewAsType(source, R.id.rcViewPhotos, "field 'rcViewPhotos'", EmptyRecyclerView.class);
        target.tvWeightTitle = Utils.findRequiredViewAsType(source, R.id.tvWeightTitle, "field 'tvWeightTitle'", TextView.class);
        target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvTimeTitle, "field 'tvTimeTitle'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
        target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rlPrice, "field 'rlPrice'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onSaveClick'");
        target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick(p0);
            }
        });
        target.tvWeightStar = Utils.findRequiredViewAsType(source, R.id.tvWeightStar, "field 'tvWeightStar'", TextView.class);
        target.tvTimeStar = Utils.findRequiredViewAsType(source, R.id.tvTimeStar, "field 'tvTimeStar'", TextView.class);
        target.llUploadSave = Utils.findRequiredViewAsType(source, R.id.llUploadSave, "field 'llUploadSave'", LinearLayout.class);
        // Bound only as a click target, so the description names just the method. That text
        // appears in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.tvUploadSave, "method 'onUploadSaveClick'");
        uploadSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUploadSaveClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvUploadCarryOn, "method 'onUploadCarryOnClick'");
        uploadCarryOnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUploadCarryOnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoadingActivity target = this.target;
        // A second unbind throws instead of passing silently. This works because target is cleared
        // right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Dropping these references lets the views be collected even while the activity object
        // itself lives on.
        target.tvName = null;
        target.tvPlateNum = null;
        target.tvPrice = null;
        target.etWeight = null;
        target.tvTime = null;
        target.rcViewPhotos = null;
        target.tvWeightTitle = null;
        target.tvTimeTitle = null;
        target.tvUnit = null;
        target.rlPrice = null;
        target.tvSave = null;
        target.tvWeightStar = null;
        target.tvTimeStar = null;
        target.llUploadSave = null;

        // Each anonymous listener captures target, so clearing the listeners breaks the link from
        // the views back to the activity.
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        uploadSaveView.setOnClickListener(null);
        uploadSaveView = null;
        uploadCarryOnView.setOnClickListener(null);
        uploadCarryOnView = null;
    }
}
