package com.weldadex.logisticsbase.app;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The logistics apps' application base: starts ARouter. There is no build plugin to register
 * the route groups, so each group the app navigates to is registered here from its generated
 * class com.alibaba.android.arouter.routes.ARouter$$Group$$NAME, when that class is in the app.
 */
public class App extends com.valsavan.base.app.App {

    /**
     * Whether drivers sign the transport agreement in the app (the waybill detail then asks for
     * the driver's sign state and shows the agreement row).
     */
    public static boolean driverSignEnabled = true;

    private static final String[] ROUTE_GROUPS = {"arouter", "logis_app", "logis_location", "logis_bank",
            "logis_citypicker", "logis_citypicker_cmbc", "zxing", "logis_ocr"};

    @Override
    public void onCreate() {
        super.onCreate();
        for (String group : ROUTE_GROUPS) {
            Class<?> groupClass;
            try {
                groupClass = Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                LogisticsCenter.addRouteGroupDynamic(group, (IRouteGroup) groupClass.newInstance());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        ARouter.init(this);
    }
}
