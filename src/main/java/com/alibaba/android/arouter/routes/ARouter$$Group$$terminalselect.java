/*
 * Adds the terminalselect group's one route, which opens TerminalSelectActivity, to the path map
 * the router passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.terminal.TerminalSelectActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$terminalselect implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The parameter map names the two extras the router can inject into the activity,
    // terminalStart and terminalEnd, and gives both the same type code, 8.
    atlas.put("/terminalselect/activity", RouteMeta.build(RouteType.ACTIVITY, TerminalSelectActivity.class, "/terminalselect/activity", "terminalselect", new HashMap<String, Integer>() {{put("terminalStart", 8); put("terminalEnd", 8); }}, -1, Integer.MIN_VALUE));
  }
}
