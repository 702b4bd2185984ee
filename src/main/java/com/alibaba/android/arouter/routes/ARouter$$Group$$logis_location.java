package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.weldadex.locationrecord.activity.MapActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of group logis_location, in the form ARouter's compiler generates (the app registers it at
 * start). Only the track map of com.weldadex.locationrecord.activity is built; the other class with
 * the same path (com.weldadex.locationrecord.MapActivity) stays out.
 */
public class ARouter$$Group$$logis_location implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/logis_location/MapActivity", RouteMeta.build(RouteType.ACTIVITY, MapActivity.class, "/logis_location/mapactivity", "logis_location", new java.util.HashMap<String, Integer>(){{put("waybillId", 8); put("loadTime", 8); put("uploadTime", 8); }}, -1, Integer.MIN_VALUE));
  }
}
