package com.weldadex.logisticsdriver.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * WeChat checks before handing the user over to a WeChat mini program.
 */
public class WeixinUtils {

    /**
     * True when the WeChat app (package com.tencent.mm) is installed on the device.
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
