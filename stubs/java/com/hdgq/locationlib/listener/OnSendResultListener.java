// Stand-in for the national freight-platform positioning SDK
// (com.hdgq.locationlib.listener.OnSendResultListener).
package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

public interface OnSendResultListener {
    void onFailure(String errorCode, String errorMsg, List<ShippingNoteInfo> list);

    void onSuccess(List<ShippingNoteInfo> list);
}
