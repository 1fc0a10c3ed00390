/*
 * Provides the "/home/actitity" route to HomeActivity as group "home"'s only entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.HomeActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Navigation must use this exact path; put would replace an existing entry under the same key.
    atlas.put("/home/actitity", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/home/actitity", "home", null, -1, -2147483648));
  }
}
