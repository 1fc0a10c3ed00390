/*
 * Registers the userprocotol group's only route, which sends its path to UserProtocolActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.mine.UserProtocolActivity;

import java.util.Map;

public class ARouter$$Group$$userprocotol implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Passing no parameter map, -1 and Integer.MIN_VALUE leaves priority and extra flags at the
    // values every other route here also uses.
    atlas.put("/userprocotol/actitity", RouteMeta.build(RouteType.ACTIVITY, UserProtocolActivity.class, "/userprocotol/actitity", "userprocotol", null, -1, Integer.MIN_VALUE));
  }
}
