/*
 * Registers /scancode/actitity, in group scancode, as the route to ScanCodeActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.scan.ScanCodeActivity;

import java.util.Map;

public class ARouter$$Group$$scancode implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Adds a single activity entry with no declared extras; -1 and Integer.MIN_VALUE fill the
    // priority and extra arguments.
    atlas.put("/scancode/actitity", RouteMeta.build(RouteType.ACTIVITY, ScanCodeActivity.class, "/scancode/actitity", "scancode", null, -1, Integer.MIN_VALUE));
  }
}
