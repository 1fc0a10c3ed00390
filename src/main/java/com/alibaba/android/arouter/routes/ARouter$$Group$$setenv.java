/*
 * Maps /setenv/activity to SetEnvActivity in group setenv.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.login.SetEnvActivity;

import java.util.Map;

public class ARouter$$Group$$setenv implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Writes one activity entry with no extras. The group string equals the first path segment, as
    // in every group shown here.
    atlas.put("/setenv/activity", RouteMeta.build(RouteType.ACTIVITY, SetEnvActivity.class, "/setenv/activity", "setenv", null, -1, Integer.MIN_VALUE));
  }
}
