/*
 * Maps /teaminfo/actitity to TeamInfoActivity in group teaminfo.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.salmaninfo.TeamInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$teaminfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares one extra, groupHeader, with type code 8. The map is built fresh on each loadInto
    // call, so each call hands build a new map.
    atlas.put("/teaminfo/actitity", RouteMeta.build(RouteType.ACTIVITY, TeamInfoActivity.class, "/teaminfo/actitity", "teaminfo", new HashMap<String, Integer>() {{put("groupHeader", 8); }}, -1, Integer.MIN_VALUE));
  }
}
