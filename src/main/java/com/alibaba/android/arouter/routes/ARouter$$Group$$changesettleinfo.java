/*
 * Maps "/changesettleinfo/actitity" to SettleChangeActivity and records two parameters for
 * injection.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.mine.SettleChangeActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$changesettleinfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both "settlename" and "idcardno" use type code 8; the idcardno key is also declared, with
    // the same code, on the fillinfo route.
    atlas.put("/changesettleinfo/actitity", RouteMeta.build(RouteType.ACTIVITY, SettleChangeActivity.class, "/changesettleinfo/actitity", "changesettleinfo", new HashMap<String, Integer>() {{put("settlename", 8); put("idcardno", 8); }}, -1, -2147483648));
  }
}
