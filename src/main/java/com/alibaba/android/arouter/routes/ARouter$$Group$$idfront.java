/*
 * Registers IdCardFrontActivity under "/idfront/activity" in group "idfront".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.IdCardFrontActivity;

import java.util.Map;

public class ARouter$$Group$$idfront implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As with idback, no typed parameters are declared, and priority and extra take -1 and
    // Integer.MIN_VALUE.
    atlas.put("/idfront/activity", RouteMeta.build(RouteType.ACTIVITY, IdCardFrontActivity.class, "/idfront/activity", "idfront", null, -1, -2147483648));
  }
}
