/*
 * Maps /salemanlistwithnogroup/actitity to SalemanListWithNoGroupActivity in group
 * salemanlistwithnogroup.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.salmaninfo.SalemanListWithNoGroupActivity;

import java.util.Map;

public class ARouter$$Group$$salemanlistwithnogroup implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No typed extras are declared (null). The key must be matched exactly, including the actitity
    // ending, for the router to find this screen.
    atlas.put("/salemanlistwithnogroup/actitity", RouteMeta.build(RouteType.ACTIVITY, SalemanListWithNoGroupActivity.class, "/salemanlistwithnogroup/actitity", "salemanlistwithnogroup", null, -1, Integer.MIN_VALUE));
  }
}
