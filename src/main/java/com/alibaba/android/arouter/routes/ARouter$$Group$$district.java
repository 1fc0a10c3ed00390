/*
 * Routes "/district/activity" to DistrictActivity and declares a single parameter, "netin", for
 * the router to inject.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.DistrictActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$district implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The "netin" key carries code 8, the same code used for phone and name parameters on other
    // routes here.
    atlas.put("/district/activity", RouteMeta.build(RouteType.ACTIVITY, DistrictActivity.class, "/district/activity", "district", new HashMap<String, Integer>() {{put("netin", 8); }}, -1, -2147483648));
  }
}
