/*
 * Registers /sign_record/actitity, in group sign_record, as the route to SignActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.service.sign.SignActivity;

import java.util.Map;

public class ARouter$$Group$$sign_record implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The route name sign_record differs from the class name SignActivity; lookups go by the path
    // string, not the class.
    atlas.put("/sign_record/actitity", RouteMeta.build(RouteType.ACTIVITY, SignActivity.class, "/sign_record/actitity", "sign_record", null, -1, Integer.MIN_VALUE));
  }
}
