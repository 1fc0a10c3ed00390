/*
 * Maps path "/addterminal/activity" to AddTerminalActivity as the only route of group
 * "addterminal".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.service.terminalflow.AddTerminalActivity;

import java.util.Map;

public class ARouter$$Group$$addterminal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority -1 and extra -2147483648, which is Integer.MIN_VALUE, are passed unchanged; null
    // declares that no named parameters are injected.
    atlas.put("/addterminal/activity", RouteMeta.build(RouteType.ACTIVITY, AddTerminalActivity.class, "/addterminal/activity", "addterminal", null, -1, -2147483648));
  }
}
