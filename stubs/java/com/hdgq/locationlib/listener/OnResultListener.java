// Stand-in for the national freight-platform positioning SDK
// (com.hdgq.locationlib.listener.OnResultListener).
package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

public interface OnResultListener {
    void onFailure(String errorCode, String errorMsg);

    void onSuccess(List<ShippingNoteInfo> list);
}
