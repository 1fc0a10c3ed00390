/*
 * Places EntryAuthActivity under "/entryauth/activity", the only route the "entryauth" group
 * contributes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.salemanadd.EntryAuthActivity;

import java.util.Map;

public class ARouter$$Group$$entryauth implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Because the parameter map is null, the router has no declared names to inject for this
    // destination.
    atlas.put("/entryauth/activity", RouteMeta.build(RouteType.ACTIVITY, EntryAuthActivity.class, "/entryauth/activity", "entryauth", null, -1, -2147483648));
  }
}
