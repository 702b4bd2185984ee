/*
 * Confirm button of the cancel-waybill dialog: it dismisses the dialog, then asks the presenter to
 * cancel the waybill held by the originating pop-up listener.
 */
package com.weldadex.logisticsdriver.presenter;

import android.content.DialogInterface;

class CancelWaybillConfirmListener implements DialogInterface.OnClickListener {
    final BottomPopItemListener itemListener;

    CancelWaybillConfirmListener(BottomPopItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        itemListener.clickListener.presenter.cancelWaybill(itemListener.clickListener.bean);
    }

}
