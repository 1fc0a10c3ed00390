/*
 * Registers the activity route /sallery/acitivity, in group sallery, targeting SalleryActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.bosszy.presentation.screen.service.SalleryActivity;

import java.util.Map;

public class ARouter$$Group$$sallery implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key ends in acitivity, the same ending the salemanadd route uses, so a request for
    // /sallery/activity would not match it.
    atlas.put("/sallery/acitivity", RouteMeta.build(RouteType.ACTIVITY, SalleryActivity.class, "/sallery/acitivity", "sallery", null, -1, Integer.MIN_VALUE));
  }
}
