/*
 * Maps /salemanauth/activity to SalemanAuthActivity in group salemanauth.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.mine.SalemanAuthActivity;

import java.util.Map;

/**
 * Implements IRouteGroup; its one method, loadInto, adds this route with no extras declared.
 */
public class ARouter$$Group$$salemanauth implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/salemanauth/activity", RouteMeta.build(RouteType.ACTIVITY, SalemanAuthActivity.class, "/salemanauth/activity", "salemanauth", null, -1, Integer.MIN_VALUE));
  }
}
