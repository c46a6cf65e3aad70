/*
 * Registers the JSON service in group "service": "/service/JsonService" resolves to
 * GsonSerializationService as a provider. Navigating to that path yields a service instance, not a
 * screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;


/** The routes of group "service", as ARouter's annotation processor writes them from @Route. */
public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/service/JsonService", RouteMeta.build(RouteType.PROVIDER, json.GsonSerializationService.class, "/service/JsonService", "service", null, -1, Integer.MIN_VALUE));
  }
}
