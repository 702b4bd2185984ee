/*
 * Acts on the label picked from a waybill's bottom pop-up by comparing it with the activity's
 * localized strings. The modify label opens an edit screen, the buy-insurance label asks the
 * presenter for an insurance page, and the cancel label shows a confirmation whose confirm button
 * runs CancelWaybillConfirmListener. A null label, or one that matches none of the three, does
 * nothing.
 */
package com.weldadex.logisticsdriver.presenter;

import android.app.Dialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.weldadex.logisticsdriver.utils.CommonDialog2;
import com.weldadex.logisticsdriver.utils.PopupHelper;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.app.App;
import com.ys.logisticsdriverys.R;

class BottomPopItemListener implements PopupHelper.OnItemClickListener {
    final BottomPopClickListener clickListener;

    BottomPopItemListener(BottomPopClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemClick(String content) {
        if (content != null && content.equals(clickListener.presenter.mActivity.getResources().getString(R.string.modify))) {
            // Business type "03" opens the short-transport edit screen, and any other value,
            // including null, opens the general one. Both screens get waitUpload true only when
            // the order status is 1.
            if("03".equals(clickListener.bean.getBusinessType())) {
                ARouter.getInstance().build("/logis_app/ShortTransModifyWaybillActivity").withString("waybillId", clickListener.bean.getWaybillId()).withBoolean("waitUpload", clickListener.bean.getStatus() == 1).navigation();

            }else{
                ARouter.getInstance().build("/logis_app/ModifyWayBillActivity").withString("waybillId", clickListener.bean.getWaybillId()).withBoolean("waitUpload", clickListener.bean.getStatus() == 1).navigation();
            }
        } else if (content != null && content.equals(clickListener.presenter.mActivity.getResources().getString(R.string.waybill_buy_insurance))) {
            clickListener.presenter.getInsurance(clickListener.bean);
        } else if (content != null && content.equals(clickListener.presenter.mActivity.getResources().getString(R.string.waybill_list_cancle))) {
            // The dialog is built on the foreground activity, not on the presenter's activity.
            final CommonDialog2.AlertDialogBuilder build = new CommonDialog2.AlertDialogBuilder(ActivityTracker.getForegroundActivity());
            build.setTitle(App.context.getResources().getString(R.string.dialog_title))
                    .setMessage(R.string.dialog_cancle_waybill)
                    .setLineShow(true)
                    .setPositive(App.context.getResources().getString(R.string.confirm),new CancelWaybillConfirmListener(this))
                    .setNegative((dialog, which) -> {
                        dialog.dismiss();
                    });
            Dialog mDialog = build.create();
            // Back or an outside touch closes the confirmation without cancelling, the same as the
            // negative button.
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.setCancelable(true);
            mDialog.show();
        }
    }


}
