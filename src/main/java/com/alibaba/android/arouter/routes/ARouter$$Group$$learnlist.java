/*
 * Maps "/learnlist/actitity" to LearnListActivity and declares its single injected parameter,
 * "currentIndex".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.learncenter.LearnListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$learnlist implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "currentIndex" is the only key here with code 3; every other parameter in these groups uses
    // 8 or 10.
    atlas.put("/learnlist/actitity", RouteMeta.build(RouteType.ACTIVITY, LearnListActivity.class, "/learnlist/actitity", "learnlist", new HashMap<String, Integer>() {{put("currentIndex", 3); }}, -1, -2147483648));
  }
}
