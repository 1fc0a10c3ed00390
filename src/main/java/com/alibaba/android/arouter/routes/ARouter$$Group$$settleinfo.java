/*
 * Registers the activity route /settleinfo/actitity, in group settleinfo, pointing at
 * SettleInfoActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.mine.SettleInfoActivity;

import java.util.Map;

public class ARouter$$Group$$settleinfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the path are the same actitity literal, so both must change together. Null
    // declares no typed extras for this screen.
    atlas.put("/settleinfo/actitity", RouteMeta.build(RouteType.ACTIVITY, SettleInfoActivity.class, "/settleinfo/actitity", "settleinfo", null, -1, Integer.MIN_VALUE));
  }
}
