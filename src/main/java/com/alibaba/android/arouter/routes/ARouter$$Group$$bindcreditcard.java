/*
 * Maps "/bindcreditcard/activity" to BindCreditCardActivity so the router can start it by path
 * instead of by class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.BindCreditCardActivity;

import java.util.Map;

public class ARouter$$Group$$bindcreditcard implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Registers no parameter types and passes the same -1 priority and Integer.MIN_VALUE extra as
    // the other groups here.
    atlas.put("/bindcreditcard/activity", RouteMeta.build(RouteType.ACTIVITY, BindCreditCardActivity.class, "/bindcreditcard/activity", "bindcreditcard", null, -1, -2147483648));
  }
}
