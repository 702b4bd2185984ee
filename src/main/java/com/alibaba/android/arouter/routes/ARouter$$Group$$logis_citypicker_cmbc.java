package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lljjcodercmbc.style.citylist.CityListSelectActivity;

import java.util.Map;

/**
 * Route table for the "logis_citypicker_cmbc" group.
 */
public class ARouter$$Group$$logis_citypicker_cmbc implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/logis_citypicker_cmbc/CityListSelectActivity", RouteMeta.build(RouteType.ACTIVITY, CityListSelectActivity.class, "/logis_citypicker_cmbc/citylistselectactivity", "logis_citypicker_cmbc", null, -1, Integer.MIN_VALUE));
  }
}
