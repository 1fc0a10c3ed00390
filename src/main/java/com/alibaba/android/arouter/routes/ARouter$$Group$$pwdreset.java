/*
 * Registers the activity route /pwdreset/actitity, in group pwdreset, pointing at
 * PwdResetActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.mine.PwdResetActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$pwdreset implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares one extra, phone, with type code 8, the same name and code the paypwdforgetstep2
    // route gives its extra. The path keeps the actitity spelling used as the key.
    atlas.put("/pwdreset/actitity", RouteMeta.build(RouteType.ACTIVITY, PwdResetActivity.class, "/pwdreset/actitity", "pwdreset", new HashMap<String, Integer>() {{put("phone", 8); }}, -1, Integer.MIN_VALUE));
  }
}
