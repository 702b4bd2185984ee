package com.valsavan.base.util;

import android.content.pm.PackageManager;

import com.valsavan.base.app.App;

/**
 * The app's version.
 */
public class VersionUtils {

    public static int getVerCode() {
        try {
            return App.context.getPackageManager().getPackageInfo(App.context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
