/*
 * Adds BusinessFeeActivity to the route table under "/businessfee/activity", group "businessfee".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.BusinessFeeActivity;

import java.util.Map;

public class ARouter$$Group$$businessfee implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Calling loadInto twice on the same map overwrites this entry with a new RouteMeta for the
    // same fixed path.
    atlas.put("/businessfee/activity", RouteMeta.build(RouteType.ACTIVITY, BusinessFeeActivity.class, "/businessfee/activity", "businessfee", null, -1, -2147483648));
  }
}
