/*
 * Supplies group "addinfo" with a single activity route to AddInfoActivity, written into the map
 * passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.AddInfoActivity;

import java.util.Map;

public class ARouter$$Group$$addinfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // put replaces any earlier entry under "/addinfo/acitivity"; the path's first segment matches
    // the group name "addinfo".
    atlas.put("/addinfo/acitivity", RouteMeta.build(RouteType.ACTIVITY, AddInfoActivity.class, "/addinfo/acitivity", "addinfo", null, -1, -2147483648));
  }
}
