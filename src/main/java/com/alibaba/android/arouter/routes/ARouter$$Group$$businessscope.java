/*
 * Routes "/businessscope/activity" to MccListActivity, whose class name differs from the group
 * name, and declares two injected parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.MccListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$businessscope implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Parameter "businessScope" carries code 10 and "isPersonnel" code 8; the keys must match the
    // extra names the caller puts on the request.
    atlas.put("/businessscope/activity", RouteMeta.build(RouteType.ACTIVITY, MccListActivity.class, "/businessscope/activity", "businessscope", new HashMap<String, Integer>() {{put("businessScope", 10); put("isPersonnel", 8); }}, -1, -2147483648));
  }
}
