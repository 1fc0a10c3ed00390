/*
 * Registers the terminaltype group's only route, mapping its path to TerminalTypeActivity in the
 * map the router supplies.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.TerminalTypeActivity;

import java.util.Map;

public class ARouter$$Group$$terminaltype implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Callers must pass this exact path, and the group argument equals the root key terminaltype.
    atlas.put("/terminaltype/acitivity", RouteMeta.build(RouteType.ACTIVITY, TerminalTypeActivity.class, "/terminaltype/acitivity", "terminaltype", null, -1, Integer.MIN_VALUE));
  }
}
