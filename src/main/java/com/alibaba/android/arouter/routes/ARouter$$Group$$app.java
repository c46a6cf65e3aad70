/*
 * Fills ARouter's route map for group "app" when a path in that group is first requested. Each key
 * is the path string callers navigate with, mapped to the activity or fragment class it opens.
 * Every path starts with "/app/", and each entry repeats its key as the path argument and "app" as
 * the group. Key, path and group must be kept in step when a route is added.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;


/** The routes of group "app", as ARouter's annotation processor writes them from @Route. */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/entrance/MainActivity", RouteMeta.build(RouteType.ACTIVITY, com.elvivan.aipaint.entrance.activity.MainActivity.class, "/app/entrance/MainActivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/entrance/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, com.elvivan.aipaint.entrance.activity.LoginActivity.class, "/app/entrance/LoginActivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/entrance/BindMobileActivity", RouteMeta.build(RouteType.ACTIVITY, com.elvivan.aipaint.entrance.activity.BindMobileActivity.class, "/app/entrance/BindMobileActivity", "app", null, -1, Integer.MIN_VALUE));
    // The path names UserAgreementActivity but it opens RichTextActivity. BindMobileActivity
    // reaches it with a "type" extra of 1 or 2.
    atlas.put("/app/entrance/UserAgreementActivity", RouteMeta.build(RouteType.ACTIVITY, com.elvivan.aipaint.entrance.activity.RichTextActivity.class, "/app/entrance/UserAgreementActivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/entrance/HotSplashActivity", RouteMeta.build(RouteType.ACTIVITY, com.elvivan.aipaint.entrance.activity.HotSplashActivity.class, "/app/entrance/HotSplashActivity", "app", null, -1, Integer.MIN_VALUE));
    // Fragment routes hand an instance back to the caller instead of starting a screen.
    atlas.put("/app/home/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, com.elvivan.aipaint.home.HomeFragment.class, "/app/home/HomeFragment", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/mine/MineFragment", RouteMeta.build(RouteType.FRAGMENT, com.elvivan.aipaint.mine.MineFragment.class, "/app/mine/MineFragment", "app", null, -1, Integer.MIN_VALUE));
  }
}
