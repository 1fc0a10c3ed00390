/*
 * Registers group "bindcard" with one route to BindCardActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.BindCardActivity;

import java.util.Map;

public class ARouter$$Group$$bindcard implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/bindcard/actitity" is exactly what navigation must request; any other string finds
    // no entry in this group.
    atlas.put("/bindcard/actitity", RouteMeta.build(RouteType.ACTIVITY, BindCardActivity.class, "/bindcard/actitity", "bindcard", null, -1, -2147483648));
  }
}
