/*
 * Routes "/learncenter/actitity" to LearnCenterActivity as the only route of group "learncenter".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.learncenter.LearnCenterActivity;

import java.util.Map;

public class ARouter$$Group$$learncenter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Learnlist has a different group and key, so the two load independently; no parameter types
    // are declared.
    atlas.put("/learncenter/actitity", RouteMeta.build(RouteType.ACTIVITY, LearnCenterActivity.class, "/learncenter/actitity", "learncenter", null, -1, -2147483648));
  }
}
