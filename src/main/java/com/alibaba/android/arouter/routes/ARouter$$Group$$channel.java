/*
 * Provides group "channel" with one route, "/channel/actitity", that opens ChannelActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.service.ChannelActivity;

import java.util.Map;

public class ARouter$$Group$$channel implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.ACTIVITY tells the router to start the destination as an activity; no parameter
    // map is given.
    atlas.put("/channel/actitity", RouteMeta.build(RouteType.ACTIVITY, ChannelActivity.class, "/channel/actitity", "channel", null, -1, -2147483648));
  }
}
