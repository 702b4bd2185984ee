package com.weldadex.logisticsdriver.app;

import android.app.Activity;

import com.valsavan.base.ActivityTracker;

/**
 * Leaves the app, e.g. after a forced update was installed or failed.
 */
public class AppManager {

    /**
     * Closes every screen of the task in front and ends the process.
     */
    public static void exit() {
        Activity activity = ActivityTracker.getForegroundActivity();
        if (activity != null) {
            activity.finishAffinity();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
