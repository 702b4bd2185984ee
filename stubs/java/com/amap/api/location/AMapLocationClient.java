// Stand-in for AMap's location SDK (com.amap.api.location.AMapLocationClient): no GPS here, so a
// fix is built from system properties a test or the start run sets: amap.latitude, amap.longitude
// (required), amap.address, amap.city, amap.adcode, amap.speed, amap.bearing. Without them the
// request ends with an error fix.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AMapLocationClient(Context context) throws Exception {
        // The SDK refuses to work before the app has shown its privacy terms and got consent.
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("privacy terms not shown or not agreed: call updatePrivacyShow/updatePrivacyAgree first");
        }
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Reports one fix on the main thread, as the SDK does after a start. */
    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                started = false;
                AMapLocation location = readFix();
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation readFix() {
        AMapLocation location = new AMapLocation("lbs");
        String lat = System.getProperty("amap.latitude");
        String lng = System.getProperty("amap.longitude");
        if (lat == null || lng == null) {
            location.setErrorCode(12);
            location.setErrorInfo("定位失败：没有位置来源");
            location.setLocationDetail("no position source: set amap.latitude and amap.longitude");
            return location;
        }
        location.setLatitude(Double.parseDouble(lat));
        location.setLongitude(Double.parseDouble(lng));
        location.setSpeed(Float.parseFloat(System.getProperty("amap.speed", "0")));
        location.setBearing(Float.parseFloat(System.getProperty("amap.bearing", "0")));
        location.setTime(System.currentTimeMillis());
        if (option.isNeedAddress()) {
            location.setAddress(System.getProperty("amap.address", ""));
            location.setCity(System.getProperty("amap.city", ""));
            location.setAdCode(System.getProperty("amap.adcode", ""));
        }
        return location;
    }
}
