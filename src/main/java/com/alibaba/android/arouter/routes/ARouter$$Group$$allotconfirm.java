/*
 * Registers AllotConfirmActivity under "/allotconfirm/activity" together with the names and type
 * codes of four parameters it receives.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.terminal.AllotConfirmActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$allotconfirm implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace map is an anonymous HashMap subclass filled in its initializer; keys must
    // match the extra names, and "data" carries code 10 while the other three share code 8.
    atlas.put("/allotconfirm/activity", RouteMeta.build(RouteType.ACTIVITY, AllotConfirmActivity.class, "/allotconfirm/activity", "allotconfirm", new HashMap<String, Integer>() {{put("data", 10); put("phone", 8); put("salesCode", 8); put("name", 8); }}, -1, -2147483648));
  }
}
