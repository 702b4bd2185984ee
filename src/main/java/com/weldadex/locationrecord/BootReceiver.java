/*
 * For any broadcast it receives, without checking the action, restarts recording for the waybill
 * still marked current.
 */
package com.weldadex.locationrecord;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        TrackingManager.start(context);
    }
}
