/*
 * Registers /salemaninvitebyb/activity, in group salemaninvitebyb, as the route to
 * SalemanInviteByBActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.salmaninfo.SalemanInviteByBActivity;

import java.util.Map;

public class ARouter$$Group$$salemaninvitebyb implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path and the group are kept as separate literals, so renaming the group means editing
    // the key, the path argument and the group argument together.
    atlas.put("/salemaninvitebyb/activity", RouteMeta.build(RouteType.ACTIVITY, SalemanInviteByBActivity.class, "/salemaninvitebyb/activity", "salemaninvitebyb", null, -1, Integer.MIN_VALUE));
  }
}
