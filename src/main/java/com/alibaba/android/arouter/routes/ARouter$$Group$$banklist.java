/*
 * Places a single BankListActivity route at "/banklist/activity" in group "banklist" when the
 * router loads this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.BankListActivity;

import java.util.Map;

public class ARouter$$Group$$banklist implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameters are declared here, so the type map argument is null.
    atlas.put("/banklist/activity", RouteMeta.build(RouteType.ACTIVITY, BankListActivity.class, "/banklist/activity", "banklist", null, -1, -2147483648));
  }
}
