/*
 * Registers the webview group's only route, which opens WebViewActivity for its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$webview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The parameter map lets the router inject showTitle and url into the activity, with type
    // codes 0 and 8 respectively.
    atlas.put("/webview/actitity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/webview/actitity", "webview", new HashMap<String, Integer>() {{put("showTitle", 0); put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
