/*
 * Registers ChangePhoneNoActivity as the sole route of group "changephoneno", reached by
 * "/changephoneno/activity".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.login.ChangePhoneNoActivity;

import java.util.Map;

public class ARouter$$Group$$changephoneno implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string passed to build repeats the path's first segment, keeping path and group
    // consistent.
    atlas.put("/changephoneno/activity", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneNoActivity.class, "/changephoneno/activity", "changephoneno", null, -1, -2147483648));
  }
}
