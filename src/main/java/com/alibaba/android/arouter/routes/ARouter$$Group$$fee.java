/*
 * Routes "/fee/activity" to FeeActivity and records two parameters, "source" and "settleWay", with
 * their type codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.FeeActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$fee implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both keys use code 8; the group "fee" is distinct from "feelist" even though one name
    // prefixes the other.
    atlas.put("/fee/activity", RouteMeta.build(RouteType.ACTIVITY, FeeActivity.class, "/fee/activity", "fee", new HashMap<String, Integer>() {{put("source", 8); put("settleWay", 8); }}, -1, -2147483648));
  }
}
