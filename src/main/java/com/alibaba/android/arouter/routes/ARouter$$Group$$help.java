/*
 * Adds HelpActivity to the router's table at "/help/actitity", group "help".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.mine.HelpActivity;

import java.util.Map;

public class ARouter$$Group$$help implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The entry declares no parameters, so the map argument to build is null.
    atlas.put("/help/actitity", RouteMeta.build(RouteType.ACTIVITY, HelpActivity.class, "/help/actitity", "help", null, -1, -2147483648));
  }
}
