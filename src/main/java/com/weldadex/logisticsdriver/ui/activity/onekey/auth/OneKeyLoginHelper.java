package com.weldadex.logisticsdriver.ui.activity.onekey.auth;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Sets up the carrier SDK's one-tap login page for LoginActivity. The page type says how the page
 * is shown; LoginActivity asks for 2, a portrait dialog over the login screen.
 */
public class OneKeyLoginHelper {
    private static final int TYPE_DIALOG_PORT = 2;

    private final int type;
    private final Activity activity;

    private OneKeyLoginHelper(int type, Activity activity) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * The SDK helper stays the caller's: the page is opened, closed and its token read through it
     * by LoginActivity itself.
     */
    public static OneKeyLoginHelper init(int type, Activity activity, PhoneNumberAuthHelper authHelper) {
        return new OneKeyLoginHelper(type, activity);
    }

    /**
     * The portrait dialog page needs the screen under it held in portrait while it may be shown.
     */
    public void configAuthPage() {
        if (type == TYPE_DIALOG_PORT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Called from LoginActivity.onResume; the portrait dialog page keeps its set-up across a
     * resume, so there is nothing to redo.
     */
    public void onResume() {
    }
}
