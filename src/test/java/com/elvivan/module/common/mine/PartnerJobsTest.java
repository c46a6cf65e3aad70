/*
 * Tests the partner area as a signed-in user sees it. Before each test a new user signs in and the
 * Partners area is fetched. Tests seed team members and earnings there, build an activity, and
 * wait for its replies, because figures arrive asynchronously. They cover the partner centre's
 * figures and period tabs, withdrawal through WeChat sign-in, the team list, the partner
 * application form, the recruitment page and a share that fails.
 */
package com.elvivan.module.common.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import com.elvivan.module.common.R;
import com.elvivan.module.common.mine.activity.ApplyPartnerActivity;
import com.elvivan.module.common.mine.activity.MyTeamActivity;
import com.elvivan.module.common.mine.activity.PartnerCenterActivity;
import com.elvivan.module.common.mine.activity.PartnerRecruitmentActivity;
import com.elvivan.module.common.mine.fragment.MyTeamListFragment;
import callback.ResultCallback;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

import launcher.ShareLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import share.wechat.ShareInfo;
import share.wechat.WeChatShare;
import stubs.server.Partners;
import stubs.server.User;
import testing.AppTests;
import wechat.api.FakeWeChat;

/** The partner area from a signed-in user's point of view, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PartnerJobsTest extends AppTests {
    /**
     * Static, so the count keeps rising across the tests in one JVM and each test gets its own
     * number.
     */
    private static int users;
    private User user;
    private Partners partners;

    @Before
    public void signIn() {
        // %04d pads the count: the first test signs in with "1380000" + "0001".
        user = signIn("1380000" + String.format("%04d", ++users));
        partners = server.area(Partners.class);
    }

    @Test
    public void partnerCentreShowsIncomeAndTeamPerPeriod() {
        // The boolean sets whether a member is direct. The seven-day check below counts the false
        // one as indirect.
        partners.join(user, "直推一", "13900000001", true);
        // 3 * 86,400,000 ms moves the join three days back. It still counts over seven days but
        // not in the default figure, so the new-member count goes from 1 to 2 on that tab.
        partners.join(user, "间推一", "13900000002", false).joined -= 3 * 86_400_000L;
        // Amounts are in cents: 150 shows as "1.50", 250 as "2.50", and together "4.00".
        partners.earn(user, 150, false);
        partners.earn(user, 250, true);
        Activity activity = Robolectric.buildActivity(PartnerCenterActivity.class).setup().get();

        // Income, team and user come in three replies.
        await(() -> text(activity, R.id.profit_all_amount).equals("4.00"));
        await(() -> text(activity, R.id.newly_added_person_all).equals("1"));
        await(() -> text(activity, R.id.withdrawal_amount).equals("4.00"));
        assertEquals("1.50", text(activity, R.id.profit_self_push_amount));
        assertEquals("2.50", text(activity, R.id.profit_team_amount));
        assertEquals(user.username, text(activity, R.id.user_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.renew_vip).getVisibility());

        tap(activity, R.id.seven_days_person);
        await(() -> text(activity, R.id.newly_added_person_all).equals("2"));
        assertEquals("1", text(activity, R.id.newly_added_person_indirect));
        assertTrue(activity.findViewById(R.id.seven_days_person).isSelected());

        tap(activity, R.id.user_equity_code);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // Tapping the equity code copies the user's invite code as the first clip item.
        assertEquals(user.invite_code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(activity, R.id.my_team_title);
        started(MyTeamActivity.class.getName());
    }

    @Test
    public void offlineThePartnerCentreSaysSo() throws Exception {
        List<Throwable> uncaught = uncaughtErrors();
        // Runs requests on the calling thread, so one idle(0) handles the failure.
        ioOnTheCallingThread();
        offline();
        Robolectric.buildActivity(PartnerCenterActivity.class).setup();
        idle(0);
        assertEquals("网络不给力，请稍候重试", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), uncaught);
    }

    @Test
    public void withdrawingAsksToBindWeChatFirst() throws Exception {
        partners.earn(user, 100, false);
        Activity activity = Robolectric.buildActivity(PartnerCenterActivity.class).setup().get();
        tap(activity, R.id.start_withdrawal);
        // Confirms the withdrawal popup, which starts a WeChat sign-in.
        tap(dialogView(R.id.xpopup_submit));
        // No WeChat here: the sign-in reports it and nothing is bound.
        assertEquals("授权失败，请稍后再试", ShadowToast.getTextOfLatestToast());

        FakeWeChat.install();
        tap(activity, R.id.start_withdrawal);
        tap(dialogView(R.id.xpopup_submit));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        resp.state = "wechat_sdk_fth";
        // The returned code is what the server later stores as the partner's auth code, and then
        // the withdrawal is requested.
        FakeWeChat.answer(resp);

        await(() -> !partners.partner(user).withdrawals.isEmpty());
        assertEquals("wx-code-1", partners.partner(user).wechatAuthCode);
        // 100 cents earned gives one withdrawal of "1.00".
        assertEquals(List.of("1.00"), partners.partner(user).withdrawals);
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("我们已收到你的提现申请"));
    }

    @Test
    public void myTeamListsMembersByTabAndTimeAndSharesTheInvite() throws Exception {
        partners.join(user, "直推一", "13900000001", true);
        // The second direct member joined three days ago, so the today filter keeps 2 of the 3.
        partners.join(user, "直推二", "13900000003", true).joined -= 3 * 86_400_000L;
        partners.join(user, "间推一", "13900000002", false);
        MyTeamActivity activity = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        MyTeamListFragment list = fragment(activity, MyTeamListFragment.class);
        await(() -> list.getMMyTeamListAdapter().getData().size() == 3);
        // The header shows the whole team count.
        assertEquals("3", text(list.getMMyTeamListAdapter().getHeaderLayout().findViewById(R.id.team_person)));

        tap(activity, R.id.time_select);
        tap(dialogView(R.id.today_select));
        assertEquals("今日", text(activity, R.id.time_select));
        await(() -> list.getMMyTeamListAdapter().getData().size() == 2);

        tap(list.getMMyTeamListAdapter().getHeaderLayout().findViewById(R.id.share_app));
        tap(dialogView(R.id.share_friends_circle));
        // The invite is fetched, then handed to WeChat, which is not here.
        await(() -> "未安装微信或当前微信版本不支持该操作".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void applyingAsPartnerChecksEachFieldThenSends() {
        Activity activity = Robolectric.buildActivity(ApplyPartnerActivity.class).setup().get();
        // Fields are checked in order: the name first, then the remark. The mobile is filled
        // together with the name.
        tap(activity, R.id.contract_us);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.name_input)).setText("张三");
        ((TextView) activity.findViewById(R.id.mobile_input)).setText("13912345678");
        tap(activity, R.id.contract_us);
        assertEquals("请输入补充信息", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.remark_input)).setText("有线下门店");
        tap(activity, R.id.contract_us);

        await(activity::isFinishing);
        assertEquals("信息提交成功，我们会尽快联系您~", ShadowToast.getTextOfLatestToast());
        // The remark is sent as the "content" of the newest application.
        assertEquals("有线下门店", partners.applications.get(partners.applications.size() - 1).get("content"));
    }

    @Test
    public void recruitmentShowsItsPicturesAndLeadsToTheApplication() {
        PartnerRecruitmentActivity activity = Robolectric.buildActivity(PartnerRecruitmentActivity.class).setup().get();
        assertEquals(8, activity.partnerRecruitmentAdapter.getItemCount());
        tap(activity, R.id.contract_us);
        started(ApplyPartnerActivity.class.getName());
    }

    @Test
    public void aShareWithoutAnAppIdFails() throws Exception {
        Activity activity = Robolectric.buildActivity(ApplyPartnerActivity.class).setup().get();
        List<String> results = new ArrayList<>();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                results.add(errorCode + " " + errorMessage);
            }

            @Override
            public void onCancel() {
                results.add("cancel");
            }
        };
        ShareInfo noAppId = new ShareInfo();
        noAppId.setScene(1);
        ShareLauncher.start(WeChatShare.INSTANCE, activity, noAppId, callback);
        // The missing app id fails at once with code 1003, and only onFailed is called.
        assertEquals(List.of("1003 微信授权失败"), results);
    }
}
