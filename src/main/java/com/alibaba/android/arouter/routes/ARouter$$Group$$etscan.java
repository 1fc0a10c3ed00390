/*
 * Maps "/etscan/activity" to EtScanActivity within group "etscan".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.scan.EtScanActivity;

import java.util.Map;

public class ARouter$$Group$$etscan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Its key differs from the etscancard route's, so both entries coexist even if loaded into one
    // map.
    atlas.put("/etscan/activity", RouteMeta.build(RouteType.ACTIVITY, EtScanActivity.class, "/etscan/activity", "etscan", null, -1, -2147483648));
  }
}
