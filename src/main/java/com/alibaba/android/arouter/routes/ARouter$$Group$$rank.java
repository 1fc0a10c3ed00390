/*
 * Registers /rank/actitity, in group rank, as the route to RankActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.top100.RankActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$rank implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // One extra, showFlag, is declared with type code 8. The double-brace HashMap fills itself in
    // an instance initializer before build receives it.
    atlas.put("/rank/actitity", RouteMeta.build(RouteType.ACTIVITY, RankActivity.class, "/rank/actitity", "rank", new HashMap<String, Integer>() {{put("showFlag", 8); }}, -1, Integer.MIN_VALUE));
  }
}
