package com.weldadex.logisticsbase.app;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The logistics apps' application base: starts ARouter. There is no build plugin to register
 * the route groups, so each group the app navigates to is registered here from its generated
 * class com.alibaba.android.arouter.routes.ARouter$$Group$$NAME, when that class is in the app.
 * The pull-to-refresh lists get the classic header and footer, which their refresh and load-more
 * need.
 */
public class App extends com.valsavan.base.app.App {

    private static final String[] ROUTE_GROUPS = {"arouter", "logis_app", "logis_location", "logis_bank",
            "logis_citypicker", "logis_citypicker_cmbc", "zxing", "logis_ocr"};

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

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
