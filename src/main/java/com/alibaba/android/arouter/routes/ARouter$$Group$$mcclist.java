/*
 * Registers the activity route /mcclist/activity, in group mcclist, pointing at
 * MccThirdListActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.MccThirdListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$mcclist implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map lists three expected extras by type code: scopename and isPersonnel share code 8,
    // and businessScope uses 10. The key and the path argument are the same literal.
    atlas.put("/mcclist/activity", RouteMeta.build(RouteType.ACTIVITY, MccThirdListActivity.class, "/mcclist/activity", "mcclist", new HashMap<String, Integer>() {{put("scopename", 8); put("businessScope", 10); put("isPersonnel", 8); }}, -1, Integer.MIN_VALUE));
  }
}
