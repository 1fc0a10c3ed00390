/*
 * Adds the route "/about/actitity" to the router's table, mapping it to AboutActivity within group
 * "about".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.mine.AboutActivity;

import java.util.Map;

public class ARouter$$Group$$about implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The same literal is both the map key and the stored path, so navigation must use this exact
    // string; null means no typed extras.
    atlas.put("/about/actitity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/about/actitity", "about", null, -1, -2147483648));
  }
}
