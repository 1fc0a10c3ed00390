/*
 * Registers the activity route /register/activity, in group register, targeting RegisterActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.login.RegisterActivity;

import java.util.Map;

public class ARouter$$Group$$register implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Writes one entry; per Map.put, a route with the same key already in the map is replaced.
    // Null declares no typed extras.
    atlas.put("/register/activity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/register/activity", "register", null, -1, Integer.MIN_VALUE));
  }
}
