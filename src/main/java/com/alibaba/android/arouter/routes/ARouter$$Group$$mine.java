/*
 * Fills ARouter's route map for group "mine": nine activities and three fragments of the user's
 * own area, all from the common module's mine package. Each key is the exact string callers pass
 * to navigation and is repeated as the path argument. "mine" is repeated as the group and must
 * equal the key this class has in the root table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;


/** The routes of group "mine", as ARouter's annotation processor writes them from @Route. */
public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // MineFragment opens SetUpActivity, EquityCodeCenterActivity, PartnerRecruitmentActivity and
    // ContactServiceActivity through their paths here, with no extras.
    atlas.put("/mine/SetUpActivity", RouteMeta.build(RouteType.ACTIVITY, com.elvivan.module.common.mine.activity.SetUpActivity.class, "/mine/SetUpActivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/PureModeActivity", RouteMeta.build(RouteType.ACTIVITY, com.elvivan.module.common.mine.activity.PureModeActivity.class, "/mine/PureModeActivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/EquityCodeCenterActivity", RouteMeta.build(RouteType.ACTIVITY, com.elvivan.module.common.mine.activity.EquityCodeCenterActivity.class, "/mine/EquityCodeCenterActivity", "mine", null, -1, Integer.MIN_VALUE));
    // MineFragment opens this route from both its membership button and its membership image, with
    // "orderFrom" set to "mine".
    atlas.put("/mine/VIPCenterActivity", RouteMeta.build(RouteType.ACTIVITY, com.elvivan.module.common.mine.activity.VIPCenterActivity.class, "/mine/VIPCenterActivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/PartnerCenterActivity", RouteMeta.build(RouteType.ACTIVITY, com.elvivan.module.common.mine.activity.PartnerCenterActivity.class, "/mine/PartnerCenterActivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/ApplyPartnerActivity", RouteMeta.build(RouteType.ACTIVITY, com.elvivan.module.common.mine.activity.ApplyPartnerActivity.class, "/mine/ApplyPartnerActivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/MyTeamActivity", RouteMeta.build(RouteType.ACTIVITY, com.elvivan.module.common.mine.activity.MyTeamActivity.class, "/mine/MyTeamActivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/PartnerRecruitmentActivity", RouteMeta.build(RouteType.ACTIVITY, com.elvivan.module.common.mine.activity.PartnerRecruitmentActivity.class, "/mine/PartnerRecruitmentActivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/ContactServiceActivity", RouteMeta.build(RouteType.ACTIVITY, com.elvivan.module.common.mine.activity.ContactServiceActivity.class, "/mine/ContactServiceActivity", "mine", null, -1, Integer.MIN_VALUE));
    // The three fragment routes hand an instance back to the caller instead of starting a screen.
    atlas.put("/mine/MyTeamListFragment", RouteMeta.build(RouteType.FRAGMENT, com.elvivan.module.common.mine.fragment.MyTeamListFragment.class, "/mine/MyTeamListFragment", "mine", null, -1, Integer.MIN_VALUE));
    // The path spells "FeedBack" while the class is FeedbackFragment. Lookups go by the path
    // string, so callers must use this exact spelling.
    atlas.put("/mine/FeedBackFragment", RouteMeta.build(RouteType.FRAGMENT, com.elvivan.module.common.mine.fragment.FeedbackFragment.class, "/mine/FeedBackFragment", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/TrialRefundFragment", RouteMeta.build(RouteType.FRAGMENT, com.elvivan.module.common.mine.fragment.TrialRefundFragment.class, "/mine/TrialRefundFragment", "mine", null, -1, Integer.MIN_VALUE));
  }
}
