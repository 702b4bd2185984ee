/*
 * Application entry point that prepares the process before any screen opens. attachBaseContext
 * installs MultiDex first. onCreate then runs the base class setup and suppresses the hidden-API
 * warning dialog. It then initializes networking, xUtils, AMap privacy consent, the XUI toolkit,
 * trajectory tracking, the location API and HTTPS handshake handling, in that order. Finally it
 * enables edge swipe-back for every activity except the entry, login, registration, main and
 * third-party screens listed in the filter.
 */
package com.weldadex.logisticsdriver.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.amap.api.location.AMapLocationClient;
import com.billy.android.swipe.SmartSwipe;
import com.hdgq.locationlib.LocationOpenApi;
import com.linchaolong.android.imagepicker.cropper.CropImageActivity;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.weldadex.locationrecord.TrackingManager;
import com.weldadex.logisticsdriver.MainActivity;
import com.weldadex.logisticsdriver.haier.ui.HaierMainActivity;
import com.weldadex.logisticsdriver.ui.activity.LoginActivity;
import com.weldadex.logisticsdriver.ui.activity.RegistActivity;
import com.weldadex.logisticsdriver.ui.activity.SplashActivity;
import com.weldadex.logisticsdriver.utils.HttpsUtils;
import com.weldadex.network.config.NetworkConfig;
import com.valsavan.base.utils.DisplayUtils;
import com.xuexiang.xui.XUI;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

public class App extends com.weldadex.logisticsbase.app.App {

    /**
     * Process-wide switch that defaults to true; being static and mutable, any code can change it
     * at runtime.
     */
    public static boolean driverSignEnabled = true;

    /**
     * 关闭 Android P 及以上的隐藏 API 警告弹窗
     */
    private void disableHiddenApiWarning() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            // Invoking the static currentActivityThread with a null receiver returns the process's
            // ActivityThread instance; setting its mHiddenApiWarningShown flag to true makes the
            // platform treat the warning as already shown.
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            // Any reflection failure, such as the field being absent, is only printed and startup
            // continues.
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed after super.attachBaseContext because it needs the attached base
        // context, and before onCreate loads classes from secondary dex files.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 关闭隐藏 API 警告弹窗
        disableHiddenApiWarning();

        NetworkConfig.init();
        x.Ext.init(this);
        // Privacy display and consent are set before TrackingManager and LocationOpenApi start,
        // because the AMap SDK will not create location clients without them.
        AMapLocationClient.updatePrivacyShow(com.valsavan.base.app.App.context, true, true);
        AMapLocationClient.updatePrivacyAgree(com.valsavan.base.app.App.context, true);
        XUI.init(this);

        // 初始化轨迹记录组件
        TrackingManager.init(this);

        LocationOpenApi.init(this);

        HttpsUtils.handleSSLHandshake();

        // 设置侧滑返回
        SmartSwipe.activitySlidingBack(this, new SmartSwipe.ActivitySwipeEnhanceFilter() {
            @Override
            public boolean onFilter(Activity activity) {
                // 过滤掉主要界面
                return !((activity instanceof MainActivity) ||
                        (activity instanceof SplashActivity) ||
                        (activity instanceof LoginActivity) ||
                        (activity instanceof RegistActivity) ||
                        (activity instanceof HaierMainActivity) ||
                        (activity instanceof CropImageActivity) ||
                        (activity instanceof LoginAuthActivity));
            }
        }, DisplayUtils.dp2px(100.0f), Color.parseColor("#80000000"), Color.parseColor("#80000000"), DisplayUtils.dp2px(10.0f), 0.5f, 1);
    }

    @Override
    public void onTerminate() {
        EventBus.getDefault().unregister(this);
        super.onTerminate();
    }
}
