/*
 * Registers the uploadattach group's only route, which opens UploadAttachActivity when its path is
 * requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.UploadAttachActivity;

import java.util.Map;

public class ARouter$$Group$$uploadattach implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key and the path inside RouteMeta are the same literal, so keep the two identical if
    // either one changes.
    atlas.put("/uploadattach/activity", RouteMeta.build(RouteType.ACTIVITY, UploadAttachActivity.class, "/uploadattach/activity", "uploadattach", null, -1, Integer.MIN_VALUE));
  }
}
