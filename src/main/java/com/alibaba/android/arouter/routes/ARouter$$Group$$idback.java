/*
 * Maps "/idback/activity" to IdCardBackActivity as the single route of group "idback".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.IdCardBackActivity;

import java.util.Map;

public class ARouter$$Group$$idback implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameter map; the group name "idback" matches the first segment of the path.
    atlas.put("/idback/activity", RouteMeta.build(RouteType.ACTIVITY, IdCardBackActivity.class, "/idback/activity", "idback", null, -1, -2147483648));
  }
}
