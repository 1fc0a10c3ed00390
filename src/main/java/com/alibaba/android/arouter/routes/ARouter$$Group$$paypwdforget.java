/*
 * Adds one entry to the router's table: /paypwdforget/activity opens PayPwdForgetActivity, in
 * group paypwdforget.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.mine.PayPwdForgetActivity;

import java.util.Map;

public class ARouter$$Group$$paypwdforget implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any earlier entry under the same path. Null declares no typed extras, and
    // -1 and Integer.MIN_VALUE fill the priority and extra arguments.
    atlas.put("/paypwdforget/activity", RouteMeta.build(RouteType.ACTIVITY, PayPwdForgetActivity.class, "/paypwdforget/activity", "paypwdforget", null, -1, Integer.MIN_VALUE));
  }
}
