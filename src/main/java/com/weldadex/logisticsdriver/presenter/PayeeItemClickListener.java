/*
 * Forwards the delete popup's choice to the presenter: any item click, whatever its text, deletes
 * the payee held by the wrapped long-click listener, using its payeeId and idCard.
 */
package com.weldadex.logisticsdriver.presenter;

import com.weldadex.logisticsdriver.utils.PopupHelper;

class PayeeItemClickListener implements PopupHelper.OnItemClickListener {

    final PayeeLongClickListener listener;

    PayeeItemClickListener(PayeeLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(String text) {
        listener.presenter.delPayee(listener.payee.getPayeeId(), listener.payee.getIdCard());
    }
}
