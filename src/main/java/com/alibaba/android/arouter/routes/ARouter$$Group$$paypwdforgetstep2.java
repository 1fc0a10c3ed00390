/*
 * Registers /paypwdforgetstep2/activity, in group paypwdforgetstep2, as the route to
 * PayPwdForgetStep2Activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.login.PayPwdForgetStep2Activity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$paypwdforgetstep2 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The single declared extra is phone, with type code 8. The route key, the path argument and
    // the group, which is the path's first segment, must stay consistent if renamed.
    atlas.put("/paypwdforgetstep2/activity", RouteMeta.build(RouteType.ACTIVITY, PayPwdForgetStep2Activity.class, "/paypwdforgetstep2/activity", "paypwdforgetstep2", new HashMap<String, Integer>() {{put("phone", 8); }}, -1, Integer.MIN_VALUE));
  }
}
