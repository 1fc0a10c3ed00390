/*
 * Registers /teamlist/actitity, in group teamlist, as the route to TeamActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.TeamActivity;

import java.util.Map;

public class ARouter$$Group$$teamlist implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group name teamlist differs from the class name TeamActivity. Callers navigate by this
    // path string, and no extras are declared.
    atlas.put("/teamlist/actitity", RouteMeta.build(RouteType.ACTIVITY, TeamActivity.class, "/teamlist/actitity", "teamlist", null, -1, Integer.MIN_VALUE));
  }
}
