/*
 * Registers /pwdforget/actitity, in group pwdforget, as the route to PwdForgetActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.login.PwdForgetActivity;

import java.util.Map;

public class ARouter$$Group$$pwdforget implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Callers must request the path spelled exactly /pwdforget/actitity, since the map is keyed by
    // that literal. A null map declares no extras.
    atlas.put("/pwdforget/actitity", RouteMeta.build(RouteType.ACTIVITY, PwdForgetActivity.class, "/pwdforget/actitity", "pwdforget", null, -1, Integer.MIN_VALUE));
  }
}
