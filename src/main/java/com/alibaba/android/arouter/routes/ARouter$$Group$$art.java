/*
 * Fills ARouter's route map for group "art" with its three activity routes, whose classes live in
 * the common module's home package. Key, path argument and the "art" group must stay identical for
 * each entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;


/** The routes of group "art", as ARouter's annotation processor writes them from @Route. */
public class ARouter$$Group$$art implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/art/MakeArtActivity", RouteMeta.build(RouteType.ACTIVITY, com.elvivan.module.common.home.activity.MakeArtActivity.class, "/art/MakeArtActivity", "art", null, -1, Integer.MIN_VALUE));
    atlas.put("/art/ArtMakingActivity", RouteMeta.build(RouteType.ACTIVITY, com.elvivan.module.common.home.activity.ArtMakingActivity.class, "/art/ArtMakingActivity", "art", null, -1, Integer.MIN_VALUE));
    // MineFragment opens this route with the tapped work under "data" and a "from" of 2.
    atlas.put("/art/ArtActivity", RouteMeta.build(RouteType.ACTIVITY, com.elvivan.module.common.home.activity.ArtActivity.class, "/art/ArtActivity", "art", null, -1, Integer.MIN_VALUE));
  }
}
