/*
 * Adds one activity route, "/inputcheckcode/actitity", that leads to InputCheckcodeActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.InputCheckcodeActivity;

import java.util.Map;

public class ARouter$$Group$$inputcheckcode implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Group "inputcheckcode" repeats the path's first segment; null tells the router there are no
    // named parameters to fill.
    atlas.put("/inputcheckcode/actitity", RouteMeta.build(RouteType.ACTIVITY, InputCheckcodeActivity.class, "/inputcheckcode/actitity", "inputcheckcode", null, -1, -2147483648));
  }
}
