/*
 * Registers /suggestion/actitity, in group suggestion, as the route to SuggestionActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.mine.SuggestionActivity;

import java.util.Map;

public class ARouter$$Group$$suggestion implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the path argument are the same literal, and the group matches the path's first
    // segment. A null map declares no extras.
    atlas.put("/suggestion/actitity", RouteMeta.build(RouteType.ACTIVITY, SuggestionActivity.class, "/suggestion/actitity", "suggestion", null, -1, Integer.MIN_VALUE));
  }
}
