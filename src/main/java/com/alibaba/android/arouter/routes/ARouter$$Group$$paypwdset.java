/*
 * Registers the activity route /paypwdset/activity, in group paypwdset, targeting
 * PayPwdSetActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.mine.PayPwdSetActivity;

import java.util.Map;

public class ARouter$$Group$$paypwdset implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No typed extras are declared here (null). The key repeats the path literal, so the lookup
    // key and the stored path agree.
    atlas.put("/paypwdset/activity", RouteMeta.build(RouteType.ACTIVITY, PayPwdSetActivity.class, "/paypwdset/activity", "paypwdset", null, -1, Integer.MIN_VALUE));
  }
}
