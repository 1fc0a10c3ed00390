/*
 * Registers the zhanye group's only route, mapping its path to ZhanyeActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.ZhanyeActivity;

import java.util.Map;

public class ARouter$$Group$$zhanye implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As with the other groups, the path's first segment, zhanye, is the key the root table uses
    // to find this class.
    atlas.put("/zhanye/actitity", RouteMeta.build(RouteType.ACTIVITY, ZhanyeActivity.class, "/zhanye/actitity", "zhanye", null, -1, Integer.MIN_VALUE));
  }
}
