/*
 * Registers FillInfoActivity at "/fillinfo/activity" along with three parameters the router
 * injects into it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.login.FillInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$fillinfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "phone", "idcardno" and "realname" all carry code 8; the anonymous HashMap keeps them in no
    // guaranteed order, which matters only to code that iterates it.
    atlas.put("/fillinfo/activity", RouteMeta.build(RouteType.ACTIVITY, FillInfoActivity.class, "/fillinfo/activity", "fillinfo", new HashMap<String, Integer>() {{put("phone", 8); put("idcardno", 8); put("realname", 8); }}, -1, -2147483648));
  }
}
