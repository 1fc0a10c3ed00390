/*
 * Registers the uploadqialify group's only route, mapping its path to UploadQualifyActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.main.home.merchantadd.UploadQualifyActivity;

import java.util.Map;

public class ARouter$$Group$$uploadqialify implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The first path segment, uploadqialify, equals the root key for this class, which is how a
    // navigation request reaches this group.
    atlas.put("/uploadqialify/activity", RouteMeta.build(RouteType.ACTIVITY, UploadQualifyActivity.class, "/uploadqialify/activity", "uploadqialify", null, -1, Integer.MIN_VALUE));
  }
}
