/*
 * Maps /pwdmanage/activity to PwdManageActivity in group pwdmanage for the router's lookup table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.mine.PwdManageActivity;

import java.util.Map;

/**
 * Implements IRouteGroup so the router can fill its table from this class through loadInto alone.
 */
public class ARouter$$Group$$pwdmanage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pwdmanage/activity", RouteMeta.build(RouteType.ACTIVITY, PwdManageActivity.class, "/pwdmanage/activity", "pwdmanage", null, -1, Integer.MIN_VALUE));
  }
}
