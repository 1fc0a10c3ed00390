/*
 * Adds the single route of the terminalmanage group to the path map the router passes in, pointing
 * that path at TerminalAllotActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.terminal.TerminalAllotActivity;

import java.util.Map;

public class ARouter$$Group$$terminalmanage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookups match this path string exactly as written, and null means the route declares no
    // injectable extras.
    atlas.put("/terminalmanage/actitity", RouteMeta.build(RouteType.ACTIVITY, TerminalAllotActivity.class, "/terminalmanage/actitity", "terminalmanage", null, -1, Integer.MIN_VALUE));
  }
}
