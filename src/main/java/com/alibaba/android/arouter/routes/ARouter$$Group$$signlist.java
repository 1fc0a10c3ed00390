/*
 * Registers /signlist/actitity, in group signlist, as the route to SignListActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.service.sign.SignListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$signlist implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares two extras, salescode and title, both with type code 8. The lower-case salescode
    // differs from the salesCode key on the salemaninfo route.
    atlas.put("/signlist/actitity", RouteMeta.build(RouteType.ACTIVITY, SignListActivity.class, "/signlist/actitity", "signlist", new HashMap<String, Integer>() {{put("salescode", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
