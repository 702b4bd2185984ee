package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lljjcoder.style.citylist.CityListSelectActivity;

import java.util.Map;

/**
 * Route table for the "logis_citypicker" group.
 */
public class ARouter$$Group$$logis_citypicker implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/logis_citypicker/CityListSelectActivity", RouteMeta.build(RouteType.ACTIVITY, CityListSelectActivity.class, "/logis_citypicker/citylistselectactivity", "logis_citypicker", null, -1, Integer.MIN_VALUE));
  }
}
