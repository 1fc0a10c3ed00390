/*
 * Maps /signsalemanlist/actitity to SignSalemanListActivity in group signsalemanlist.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.service.sign.SignSalemanListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$signsalemanlist implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares one extra, title, with type code 8, the same name and code the signlist route uses;
    // -1 and Integer.MIN_VALUE fill the priority and extra slots.
    atlas.put("/signsalemanlist/actitity", RouteMeta.build(RouteType.ACTIVITY, SignSalemanListActivity.class, "/signsalemanlist/actitity", "signsalemanlist", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
