/*
 * Tests the equity-code screen and the links that open it. A code is either typed and submitted,
 * or arrives as the "equityCode" extra on the started intent. The server's answer shows as a popup
 * whose enter button either opens the VIP centre or claims the gift. Links go through
 * SchemeProcessActivity, which starts MainActivity and then the screen the link names. On channel
 * 3 the screen also refreshes the dynamic shortcuts and reports the shortcut as used in a separate
 * request.
 */
package com.elvivan.module.common.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.EditText;

import com.elvivan.aipaint.entrance.activity.MainActivity;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.SchemeInfoBean;
import com.elvivan.module.common.mine.activity.EquityCodeCenterActivity;
import com.elvivan.module.common.push.SchemeProcessActivity;
import com.elvivan.module.common.util.AppPreferences;
import com.qiyukf.unicorn.api.ServiceMessageActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.User;
import testing.AppTests;

/** Redeeming equity codes, typed or arriving with a link, and the links themselves. */
@RunWith(RobolectricTestRunner.class)
public class EquityCodeJobsTest extends AppTests {
    /**
     * Given as a class name and compared against the names of started intents.
     */
    private static final String VIP_CENTRE = "com.elvivan.module.common.mine.activity.VIPCenterActivity";

    /**
     * Each call builds a fresh screen, so popups from earlier calls can still be open. Callers
     * read the newest offer through dialogView.
     */
    private static EquityCodeCenterActivity redeem(String code) {
        EquityCodeCenterActivity equity = Robolectric.buildActivity(EquityCodeCenterActivity.class).setup().get();
        ((EditText) equity.findViewById(R.id.equity_input)).setText(code);
        tap(equity.findViewById(R.id.open_equity));
        return equity;
    }

    @Test
    public void typedCodeShowsTheOfferAndItsButtonGoesOn() throws Exception {
        signIn("+8613800000201");
        EquityCodeCenterActivity empty = Robolectric.buildActivity(EquityCodeCenterActivity.class).setup().get();
        // Screen recording is not allowed: the screen can't be captured.
        assertTrue((empty.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // An empty field is refused with a toast. No popup opens.
        tap(empty.findViewById(R.id.open_equity));
        assertEquals("请输入权益码", ShadowToast.getTextOfLatestToast());

        // A discount: the button opens the VIP centre.
        EquityCodeCenterActivity equity = redeem("VIP50");
        assertEquals("开通会员立减50元", text(dialogView(R.id.equity_content)));
        dialogView(R.id.xpopup_enter).performClick();
        Intent vip = started(VIP_CENTRE);
        // The VIP centre is told the order comes from "mine".
        assertEquals("mine", vip.getStringExtra("orderFrom"));
        assertTrue(equity.isFinishing());

        // No discount, not even a price: claimed.
        EquityCodeCenterActivity gift = redeem("GIFT3");
        // The discount's popup stays open under this one: wait for this code's offer.
        await(() -> "赠送3次免费绘画".equals(text(dialogView(R.id.equity_content))));
        dialogView(R.id.xpopup_enter).performClick();
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertTrue(gift.isFinishing());

        // The same gift a second time: the server refuses it, and the reply is asynchronous, so
        // the test waits for the toast.
        redeem("GIFT3");
        await(() -> "您已领取过该权益".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shortcutLinkOpensTheEquityCentreWithItsCode() throws Exception {
        User user = signIn("+8613800000202");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("aipaint://scheme?pushChannel=3&pushType=/mine/EquityCodeCenterActivity"
                + "&pushValue=SHORTCUT30&pushExtraParam=3&pushExtraParam1=1"));
        // Resolving through the package manager shows that the manifest routes this scheme to
        // SchemeProcessActivity.
        assertEquals(SchemeProcessActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Robolectric.buildActivity(SchemeProcessActivity.class, link).setup();
        // MainActivity with the link's fields, and over it the screen the link names (started last).
        Intent opened = started(EquityCodeCenterActivity.class.getName());
        Intent main = started(MainActivity.class.getName());
        assertEquals("SHORTCUT30", ((SchemeInfoBean) main.getSerializableExtra("schemeInfoBean")).getPushValue());

        // Channel 3 redeems the code, refreshes the shortcuts and marks this one used.
        EquityCodeCenterActivity equity = Robolectric.buildActivity(EquityCodeCenterActivity.class, opened).setup().get();
        // Codes from the shortcut get their own offer text.
        assertEquals("桌面专享：开通会员立减30元", text(dialogView(R.id.equity_content)));
        List<ShortcutInfo> shortcuts = equity.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals("short_cut_1", shortcuts.get(0).getId());
        // The refreshed shortcut carries the same pushExtraParam1 as the link that opened the
        // screen.
        assertTrue(shortcuts.get(0).getIntent().getDataString().endsWith("&pushExtraParam1=1"));
        // The used mark is its own request, which may land after the offer shows.
        await(() -> server.log().contains("shortcut 1 used by user " + user.id));
        dialogView(R.id.xpopup_enter).performClick();
        started(VIP_CENTRE);

        // A member arriving on the campaign's channel is refused.
        AppPreferences.setMember(true);
        // Same intent, but now the user is a member: the screen refuses with a toast.
        Robolectric.buildActivity(EquityCodeCenterActivity.class, opened).setup();
        assertEquals("当前活动已经结束了哟~", ShadowToast.getTextOfLatestToast());

        // A customer-service notification opens the service screen.
        Robolectric.buildActivity(SchemeProcessActivity.class, new Intent().putExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT", "1")).setup();
        started(ServiceMessageActivity.class.getName());
    }

    @Test
    public void theShortcutOfferStaysWhenMarkingItUsedFailsOffline() throws Exception {
        User user = signIn("+8613800000203");
        // Collects errors that nothing caught. The empty list at the end shows the offline failure
        // was handled.
        List<Throwable> uncaught = uncaughtErrors();
        // Each request waits for the test to run it, so that the network can go between two of them.
        TestScheduler io = new TestScheduler();
        // Every io scheduling now goes to the TestScheduler. Nothing runs until triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), EquityCodeCenterActivity.class).putExtra("equityCode", "SHORTCUT30")
                .putExtra("pushChannel", "3").putExtra("pushExtraParam", "3").putExtra("pushExtraParam1", "1");
        Robolectric.buildActivity(EquityCodeCenterActivity.class, opened).setup();
        // The code is redeemed and the shortcuts refreshed: the offer shows, and marking the shortcut used waits.
        for (int request = 0; request < 10 && (ShadowDialog.getLatestDialog() == null
                || ShadowDialog.getLatestDialog().findViewById(R.id.equity_content) == null); request++) {
            // Runs the queued requests, then idles the main looper so their replies are handled
            // and the next request is queued. Ten passes bound the loop if the popup never comes.
            io.triggerActions();
            idle(0);
        }
        offline();
        // Runs the used mark while offline, so only that request fails.
        io.triggerActions();
        idle(0);
        assertEquals("桌面专享：开通会员立减30元", text(dialogView(R.id.equity_content)));
        // The failed mark never reached the server log.
        assertFalse(server.log().contains("shortcut 1 used by user " + user.id));
        assertEquals(List.of(), uncaught);
    }
}
