/*
 * Registers the activity route /terminalflow/actitity, in group terminalflow, pointing at
 * TerminalFlowActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.service.terminalflow.TerminalFlowActivity;

import java.util.Map;

public class ARouter$$Group$$terminalflow implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Adds one activity entry with no declared extras; -1 and Integer.MIN_VALUE fill the priority
    // and extra slots, as in every other route in these groups.
    atlas.put("/terminalflow/actitity", RouteMeta.build(RouteType.ACTIVITY, TerminalFlowActivity.class, "/terminalflow/actitity", "terminalflow", null, -1, Integer.MIN_VALUE));
  }
}
