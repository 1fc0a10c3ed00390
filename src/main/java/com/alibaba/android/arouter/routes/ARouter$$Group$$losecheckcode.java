/*
 * Adds LoseCheckCodeActivity to the route table under "/losecheckcode/activity", group
 * "losecheckcode".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.login.LoseCheckCodeActivity;

import java.util.Map;

public class ARouter$$Group$$losecheckcode implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Its destination shares the login screen package with several other routed activities here;
    // the type map is null.
    atlas.put("/losecheckcode/activity", RouteMeta.build(RouteType.ACTIVITY, LoseCheckCodeActivity.class, "/losecheckcode/activity", "losecheckcode", null, -1, -2147483648));
  }
}
