package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.weldadex.bankselect.OpenBankActivity;

import java.util.Map;

/**
 * Route table for the "logis_bank" group.
 */
public class ARouter$$Group$$logis_bank implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/logis_bank/OpenBankActivity", RouteMeta.build(RouteType.ACTIVITY, OpenBankActivity.class, "/logis_bank/openbankactivity", "logis_bank", null, -1, Integer.MIN_VALUE));
  }
}
