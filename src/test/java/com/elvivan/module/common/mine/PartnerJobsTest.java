package com.elvivan.module.common.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.module.common.mine.activity.ApplyPartnerActivity;
import com.elvivan.module.common.mine.activity.MyTeamActivity;
import com.elvivan.module.common.mine.activity.PartnerCenterActivity;
import com.elvivan.module.common.mine.activity.PartnerRecruitmentActivity;
import com.elvivan.module.common.mine.fragment.MyTeamListFragment;
import com.elvivan.module.common.util.AppPreferences;
import callback.ResultCallback;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import launcher.ShareLauncher;
import me.charity.core.aop.SingleClickAspect;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import share.wechat.ShareInfo;
import share.wechat.WeChatShare;
import stubs.server.BackendServer;
import stubs.server.Partners;
import stubs.server.User;
import wechat.api.FakeWeChat;

/** The partner area from a signed-in user's point of view, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PartnerJobsTest {
    private static BackendServer server;
    private static int users;
    private User user;
    private Partners partners;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        // The app's singletons outlive a test: taps seen and the Application ARouter starts screens from.
        Field lastRuns = SingleClickAspect.class.getDeclaredField("lastRuns");
        lastRuns.setAccessible(true);
        ((Map<?, ?>) lastRuns.get(SingleClickAspect.aspectOf())).clear();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        user = server.users.signIn("1380000" + String.format("%04d", ++users), "device-1", "test");
        partners = server.area(Partners.class);
        Gson gson = new Gson();
        AppPreferences.applyUserInfo(true, gson.fromJson(gson.toJson(user), UserInfoBean.class));
    }

    private static void until(BooleanSupplier done) {
        boolean ok = false;
        for (int i = 0; i < 300 && !(ok = done.getAsBoolean()); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(ok);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap, a second after the last one (taps closer together count once). */
    private static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickInDialog(int id) {
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen started next (routes are resolved off the main thread). */
    private static String nextScreen() {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void partnerCentreShowsIncomeAndTeamPerPeriod() {
        partners.join(user, "直推一", "13900000001", true);
        partners.join(user, "间推一", "13900000002", false).joined -= 3 * 86_400_000L;
        partners.earn(user, 150, false);
        partners.earn(user, 250, true);
        Activity activity = Robolectric.buildActivity(PartnerCenterActivity.class).setup().get();

        until(() -> text(activity, R.id.profit_all_amount).equals("4.00"));
        until(() -> text(activity, R.id.newly_added_person_all).equals("1"));
        assertEquals("1.50", text(activity, R.id.profit_self_push_amount));
        assertEquals("2.50", text(activity, R.id.profit_team_amount));
        assertEquals(user.username, text(activity, R.id.user_name));
        assertEquals("4.00", text(activity, R.id.withdrawal_amount));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.renew_vip).getVisibility());

        click(activity, R.id.seven_days_person);
        until(() -> text(activity, R.id.newly_added_person_all).equals("2"));
        assertEquals("1", text(activity, R.id.newly_added_person_indirect));
        assertTrue(activity.findViewById(R.id.seven_days_person).isSelected());

        click(activity, R.id.user_equity_code);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(user.invite_code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(activity, R.id.my_team_title);
        assertEquals(MyTeamActivity.class.getName(), nextScreen());
    }

    @Test
    public void withdrawingAsksToBindWeChatFirst() throws Exception {
        partners.earn(user, 100, false);
        Activity activity = Robolectric.buildActivity(PartnerCenterActivity.class).setup().get();
        click(activity, R.id.start_withdrawal);
        clickInDialog(R.id.xpopup_submit);
        // No WeChat here: the sign-in reports it and nothing is bound.
        assertEquals("授权失败，请稍后再试", ShadowToast.getTextOfLatestToast());

        FakeWeChat.install();
        click(activity, R.id.start_withdrawal);
        clickInDialog(R.id.xpopup_submit);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        resp.state = "wechat_sdk_fth";
        FakeWeChat.answer(resp);

        until(() -> !partners.partner(user).withdrawals.isEmpty());
        assertEquals("wx-code-1", partners.partner(user).wechatAuthCode);
        assertEquals(List.of("1.00"), partners.partner(user).withdrawals);
        until(() -> ShadowToast.getTextOfLatestToast().startsWith("我们已收到你的提现申请"));
    }

    @Test
    public void myTeamListsMembersByTabAndTimeAndSharesTheInvite() throws Exception {
        partners.join(user, "直推一", "13900000001", true);
        partners.join(user, "直推二", "13900000003", true).joined -= 3 * 86_400_000L;
        partners.join(user, "间推一", "13900000002", false);
        Activity activity = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        MyTeamListFragment list = ((MyTeamActivity) activity).getSupportFragmentManager().getFragments().stream()
                .filter(MyTeamListFragment.class::isInstance).map(MyTeamListFragment.class::cast).findFirst().get();
        until(() -> list.getMMyTeamListAdapter().getData().size() == 3);
        assertEquals("3", ((TextView) list.getMMyTeamListAdapter().getHeaderLayout().findViewById(R.id.team_person)).getText().toString());

        click(activity, R.id.time_select);
        clickInDialog(R.id.today_select);
        assertEquals("今日", text(activity, R.id.time_select));
        until(() -> list.getMMyTeamListAdapter().getData().size() == 2);

        list.getMMyTeamListAdapter().getHeaderLayout().findViewById(R.id.share_app).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickInDialog(R.id.share_friends_circle);
        // The invite is fetched, then handed to WeChat, which is not here.
        until(() -> "未安装微信或当前微信版本不支持该操作".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void applyingAsPartnerChecksEachFieldThenSends() {
        Activity activity = Robolectric.buildActivity(ApplyPartnerActivity.class).setup().get();
        click(activity, R.id.contract_us);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.name_input)).setText("张三");
        ((TextView) activity.findViewById(R.id.mobile_input)).setText("13912345678");
        click(activity, R.id.contract_us);
        assertEquals("请输入补充信息", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.remark_input)).setText("有线下门店");
        click(activity, R.id.contract_us);

        until(activity::isFinishing);
        assertEquals("信息提交成功，我们会尽快联系您~", ShadowToast.getTextOfLatestToast());
        assertEquals("有线下门店", partners.applications.get(partners.applications.size() - 1).get("content"));
    }

    @Test
    public void recruitmentShowsItsPicturesAndLeadsToTheApplication() {
        PartnerRecruitmentActivity activity = Robolectric.buildActivity(PartnerRecruitmentActivity.class).setup().get();
        assertEquals(8, activity.partnerRecruitmentAdapter.getItemCount());
        click(activity, R.id.contract_us);
        assertEquals(ApplyPartnerActivity.class.getName(), nextScreen());
    }

    @Test
    public void aShareWeChatCannotTakeIsRefusedAsInvalid() throws Exception {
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
        FakeWeChat.install();
        ShareInfo unknownType = new ShareInfo();
        unknownType.setAppId("YOUR_WECHAT_APP_ID");
        unknownType.setScene(3);
        ShareLauncher.start(WeChatShare.INSTANCE, activity, unknownType, callback);
        assertEquals(List.of("1002 分享参数不合法", "1002 分享参数不合法"), results);
    }
}
