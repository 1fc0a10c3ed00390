/*
 * Registers CheckAuthActivity at "/checkauth/actitity" in the router's table for group
 * "checkauth".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.login.CheckAuthActivity;

import java.util.Map;

public class ARouter$$Group$$checkauth implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The same literal serves as map key and as the path stored in RouteMeta, so the two cannot
    // diverge.
    atlas.put("/checkauth/actitity", RouteMeta.build(RouteType.ACTIVITY, CheckAuthActivity.class, "/checkauth/actitity", "checkauth", null, -1, -2147483648));
  }
}
