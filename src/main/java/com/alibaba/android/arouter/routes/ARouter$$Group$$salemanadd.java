/*
 * Registers /salemanadd/acitivity, in group salemanadd, as the route to SalemanAddActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.salemanadd.SalemanAddActivity;

import java.util.Map;

public class ARouter$$Group$$salemanadd implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is spelled acitivity, unlike the activity and actitity endings used by other groups,
    // so callers must copy this exact string.
    atlas.put("/salemanadd/acitivity", RouteMeta.build(RouteType.ACTIVITY, SalemanAddActivity.class, "/salemanadd/acitivity", "salemanadd", null, -1, Integer.MIN_VALUE));
  }
}
