/*
 * Lets ARouter find the JSON service by interface. The key is SerializationService's full class
 * name, used when that interface is asked for by type, and the value repeats the
 * "/service/JsonService" route of the service group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;


/** The app's services by the interface they are looked up with, as ARouter's annotation processor writes them. */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, json.GsonSerializationService.class, "/service/JsonService", "service", null, -1, Integer.MIN_VALUE));
  }
}
