/*
 * Maps the path /paypwdreset/activity to PayPwdResetActivity in group paypwdreset, for the
 * router's route table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.mine.PayPwdResetActivity;

import java.util.Map;

public class ARouter$$Group$$paypwdreset implements IRouteGroup {
  /**
   * loadInto keeps no state; each call writes the same single entry into the map it is given.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/paypwdreset/activity", RouteMeta.build(RouteType.ACTIVITY, PayPwdResetActivity.class, "/paypwdreset/activity", "paypwdreset", null, -1, Integer.MIN_VALUE));
  }
}
