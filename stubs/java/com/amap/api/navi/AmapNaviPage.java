// Stand-in for AMap's navigation SDK (com.amap.api.navi.AmapNaviPage): there is no navigation
// engine here. The route page is not shown; the last request is kept (getLastParams) so a test
// can see where navigation was asked to go.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();
    private AmapNaviParams lastParams;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        lastParams = params;
    }

    public AmapNaviParams getLastParams() {
        return lastParams;
    }
}
