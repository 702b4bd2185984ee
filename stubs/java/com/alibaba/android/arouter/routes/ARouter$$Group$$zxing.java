/*
 * Route group of the QR scanner module (stand-in, stubs/java), in ARouter's generated form: the
 * app's start registers it with the other groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.weldadex.zxing.CaptureActivity;

import java.util.Map;

public class ARouter$$Group$$zxing implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/zxing/CaptureActivity", RouteMeta.build(RouteType.ACTIVITY, CaptureActivity.class, "/zxing/captureactivity", "zxing", null, -1, Integer.MIN_VALUE));
  }
}
