/*
 * Registers EtScanCardActivity as route "/etscancard/activity", a group separate from "etscan"
 * although one name prefixes the other.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.scan.EtScanCardActivity;

import java.util.Map;

public class ARouter$$Group$$etscancard implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No typed parameters; priority -1 and extra Integer.MIN_VALUE match every other route here.
    atlas.put("/etscancard/activity", RouteMeta.build(RouteType.ACTIVITY, EtScanCardActivity.class, "/etscancard/activity", "etscancard", null, -1, -2147483648));
  }
}
