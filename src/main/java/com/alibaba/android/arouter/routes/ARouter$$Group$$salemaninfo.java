/*
 * Registers the activity route /salemaninfo/actitity, in group salemaninfo, pointing at
 * SalemanInfoActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.SalemanInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$salemaninfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares one extra, salesCode, with type code 8. The signlist route declares salescode in
    // lower case, and map keys are case-sensitive strings, so the two names are not
    // interchangeable.
    atlas.put("/salemaninfo/actitity", RouteMeta.build(RouteType.ACTIVITY, SalemanInfoActivity.class, "/salemaninfo/actitity", "salemaninfo", new HashMap<String, Integer>() {{put("salesCode", 8); }}, -1, Integer.MIN_VALUE));
  }
}
