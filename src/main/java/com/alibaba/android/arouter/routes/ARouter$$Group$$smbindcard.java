/*
 * Registers the activity route /smbindcard/actitity, in group smbindcard, targeting
 * SMBindCardActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.SMBindCardActivity;

import java.util.Map;

public class ARouter$$Group$$smbindcard implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // One entry with no declared extras. If another group put the same key into the shared map,
    // whichever loadInto ran later would win.
    atlas.put("/smbindcard/actitity", RouteMeta.build(RouteType.ACTIVITY, SMBindCardActivity.class, "/smbindcard/actitity", "smbindcard", null, -1, Integer.MIN_VALUE));
  }
}
