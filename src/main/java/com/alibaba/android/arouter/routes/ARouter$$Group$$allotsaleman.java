/*
 * Routes "/allotsaleman/activity" to AllotSalemanActivity, declaring one parameter, "data", for
 * the router to inject.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.terminal.AllotSalemanActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$allotsaleman implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A fresh anonymous HashMap is built on each loadInto call; "data" uses code 10, the same code
    // the allotconfirm route gives its "data" key.
    atlas.put("/allotsaleman/activity", RouteMeta.build(RouteType.ACTIVITY, AllotSalemanActivity.class, "/allotsaleman/activity", "allotsaleman", new HashMap<String, Integer>() {{put("data", 10); }}, -1, -2147483648));
  }
}
