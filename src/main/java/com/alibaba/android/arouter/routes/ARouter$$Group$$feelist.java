/*
 * Maps "/feelist/activity" to FeeListActivity, declaring one parameter named "fee" for injection.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.FeeListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$feelist implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The parameter "fee" shares its name with the fee group but is only a key in this route's
    // type map, with code 10.
    atlas.put("/feelist/activity", RouteMeta.build(RouteType.ACTIVITY, FeeListActivity.class, "/feelist/activity", "feelist", new HashMap<String, Integer>() {{put("fee", 10); }}, -1, -2147483648));
  }
}
