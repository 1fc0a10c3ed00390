/*
 * Adds one route, "/checkphonecode/actitity", pointing at CheckPhoneCodeActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.login.CheckPhoneCodeActivity;

import java.util.Map;

public class ARouter$$Group$$checkphonecode implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Group "checkphonecode" equals the path's first segment; null, -1 and -2147483648 fill the
    // parameter, priority and extra slots.
    atlas.put("/checkphonecode/actitity", RouteMeta.build(RouteType.ACTIVITY, CheckPhoneCodeActivity.class, "/checkphonecode/actitity", "checkphonecode", null, -1, -2147483648));
  }
}
