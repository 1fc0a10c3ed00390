/*
 * Maps /realauth/actitity to RealAuthActivity in group realauth.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.RealAuthActivity;

import java.util.Map;

public class ARouter$$Group$$realauth implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument equals the first path segment, realauth. Null declares no extras, and -1
    // with Integer.MIN_VALUE fill the priority and extra slots.
    atlas.put("/realauth/actitity", RouteMeta.build(RouteType.ACTIVITY, RealAuthActivity.class, "/realauth/actitity", "realauth", null, -1, Integer.MIN_VALUE));
  }
}
