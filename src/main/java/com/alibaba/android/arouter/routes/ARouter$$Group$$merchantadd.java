/*
 * Registers the activity route /merchantadd/actitity, in group merchantadd, pointing at
 * MerchantAddActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.MerchantAddActivity;

import java.util.Map;

public class ARouter$$Group$$merchantadd implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookups match the key exactly, so callers must use /merchantadd/actitity as written. The
    // null map means no typed extras are declared.
    atlas.put("/merchantadd/actitity", RouteMeta.build(RouteType.ACTIVITY, MerchantAddActivity.class, "/merchantadd/actitity", "merchantadd", null, -1, Integer.MIN_VALUE));
  }
}
