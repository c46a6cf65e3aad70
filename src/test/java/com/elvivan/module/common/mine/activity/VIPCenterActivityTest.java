/*
 * Exercises the VIP centre against the test backend: the package list and carousels, the offline
 * failure, paying with the default method and with Alipay, the popups shown when leaving, the
 * discount, the lifetime upgrade and the tourist redirect. A payment only succeeds when
 * PayTask.setNextAnswer has queued PAID before the tap; otherwise the order is still created on
 * the backend but stays unpaid. open() returns only once all three packages are listed, and
 * orders() reads the backend's orders for one user. Several tests wait for the screen to finish,
 * which is the sign that a paid order was handled.
 */
package com.elvivan.module.common.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.elvivan.module.common.R;
import com.elvivan.module.common.mine.adapter.MemberPackageHorizontalAdapter;
import com.elvivan.module.common.util.AppPreferences;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.User;
import stubs.server.VipCenter;
import testing.AppTests;

/** The VIP centre's jobs against the backend stand-in; only PayTask.setNextAnswer pays. */
@RunWith(RobolectricTestRunner.class)
public class VIPCenterActivityTest extends AppTests {
    /**
     * The answer PayTask hands back for a paid order; tests queue it right before the tap that
     * should pay.
     */
    private static final Map<String, String> PAID = Map.of("resultStatus", "9000");

    /**
     * Opens the centre as if from home; "orderFrom" is stored on each order, as the last check of
     * aMemberOnlyOnceAlipaySaysPaid shows. It blocks until the list holds three packages, so
     * callers can read or click them at once.
     */
    private static VIPCenterActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VIPCenterActivity.class).putExtra("orderFrom", "home");
        VIPCenterActivity activity = Robolectric.buildActivity(VIPCenterActivity.class, intent).setup().get();
        RecyclerView packages = activity.findViewById(R.id.package_recycler_view);
        await(() -> packages.getAdapter() != null && packages.getAdapter().getItemCount() == 3);
        return activity;
    }

    private static List<VipCenter.Order> orders(User user) {
        // o.user == user compares identity, so only orders holding this same User object count.
        return server.area(VipCenter.class).orders.values().stream().filter(o -> o.user == user).collect(Collectors.toList());
    }

    @Test
    public void listsThePackagesWithTheYearChosenAndTheCarousels() throws Exception {
        signIn("+8613800000101");
        VIPCenterActivity activity = open();
        RecyclerView packages = activity.findViewById(R.id.package_recycler_view);
        MemberPackageHorizontalAdapter adapter = (MemberPackageHorizontalAdapter) packages.getAdapter();
        // The package with id 37 is preselected on open; clicking position 0 below moves the check
        // to id 36.
        assertEquals(37L, adapter.getCheckedItem().getId());
        ViewGroup banner = activity.findViewById(R.id.carousel_text_banner);
        // The banner fills only after its reply arrives, so the test polls for its single child.
        await(() -> banner.getChildCount() == 1);
        assertEquals("会员专享：无限次AI绘画", text(banner.getChildAt(0)));
        await(() -> ((RecyclerView) activity.findViewById(R.id.carousel_image_recycler_view)).getAdapter().getItemCount() > 0);

        packages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.package_layout).performClick();
        assertEquals(36L, adapter.getCheckedItem().getId());
    }

    @Test
    public void offlineTheCentreSaysSoAndItsCarouselsStayEmpty() throws Exception {
        signIn("+8613800000107");
        // Collects errors that no handler caught; the list is asserted empty at the end, so the
        // screen itself must handle the offline failure.
        List<Throwable> uncaught = uncaughtErrors();
        // With IO on the calling thread, the failed requests finish within setup and idle(0), so
        // the toast is there without polling.
        ioOnTheCallingThread();
        offline();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VIPCenterActivity.class).putExtra("orderFrom", "home");
        VIPCenterActivity activity = Robolectric.buildActivity(VIPCenterActivity.class, intent).setup().get();
        idle(0);
        assertEquals("网络不给力，请稍候重试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.carousel_text_banner)).getChildCount());
        assertEquals(List.of(), uncaught);
    }

    @Test
    public void aMemberOnlyOnceAlipaySaysPaid() throws Exception {
        User user = signIn("+8613800000102");
        VIPCenterActivity activity = open();
        View startPay = activity.findViewById(R.id.start_pay);
        // With the pay method left at its default, the order is still created on the backend, then
        // the toast asserted next appears and the loading dialog is closed.
        startPay.performClick();
        await(() -> orders(user).size() == 1);
        await(() -> "未安装微信或当前微信版本不支持该操作".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Switching to Alipay with no answer queued makes PayTask report an unpaid result, so a
        // second order stays unpaid.
        activity.findViewById(R.id.ali_pay_layout).performClick();
        startPay.performClick();
        await(() -> orders(user).size() == 2);
        // The sleep and idle give any late reply time to close the screen or set the member flag;
        // the two asserts then prove neither happened.
        Thread.sleep(200);
        idle(0);
        assertFalse(activity.isFinishing());
        assertFalse(AppPreferences.isMember());

        // Only this third order is paid, which gives the sorted list false, false, true.
        PayTask.setNextAnswer(PAID);
        startPay.performClick();
        await(activity::isFinishing);
        assertTrue(AppPreferences.isMember());
        assertEquals(1, user.isMember);
        // Sorting puts false before true, so the check holds whatever order the backend's map
        // yields.
        assertEquals(List.of(false, false, true), orders(user).stream().map(o -> o.paid).sorted().collect(Collectors.toList()));
        assertEquals("home", orders(user).get(0).from);
    }

    @Test
    public void leavingOffersTheHigherPackageThenTheDiscountOnceThenTheRetainPopup() throws Exception {
        signIn("+8613800000103");
        // Two visits by the same user: both show the higher-package guide first; on the first
        // visit closing it brings the discount popup (retain_image), on the second the plain
        // retain popup with its own page_finish button. Either way the screen ends up finishing.
        for (int visit = 0; visit < 2; visit++) {
            VIPCenterActivity activity = open();
            activity.findViewById(R.id.page_finish).performClick();
            Dialog guide = popup(R.id.start_pay_lifetime_card);
            assertTrue(guide.findViewById(R.id.start_pay_lifetime_card).getVisibility() == View.VISIBLE);
            guide.findViewById(R.id.xpopup_close).performClick();
            if (visit == 0) {
                popup(R.id.retain_image).findViewById(R.id.xpopup_close).performClick();
            } else {
                popup(R.id.page_finish).findViewById(R.id.page_finish).performClick();
            }
            await(activity::isFinishing);
        }
    }

    @Test
    public void theDiscountCodePaysLess() throws Exception {
        User user = signIn("+8613800000104");
        VIPCenterActivity activity = open();
        activity.findViewById(R.id.page_finish).performClick();
        // Closing the first leaving popup brings up the discount popup, which has its own pay
        // method and pay button.
        popup(R.id.guide_image).findViewById(R.id.xpopup_close).performClick();
        Dialog discount = popup(R.id.retain_image);
        discount.findViewById(R.id.ali_pay_layout).performClick();
        PayTask.setNextAnswer(PAID);
        discount.findViewById(R.id.start_pay).performClick();
        await(activity::isFinishing);
        // BigDecimal.equals compares scale too, so the amount must be exactly 68.00; 68.0 would
        // not match.
        assertEquals(new BigDecimal("68.00"), orders(user).get(0).amount);
        assertTrue(orders(user).get(0).paid);
    }

    @Test
    public void aMemberUpgradesToLifetimeWhenThePaymentGoesThrough() throws Exception {
        User user = signIn("+8613800000105");
        // The first paid purchase makes the user a member, which is what makes the second open
        // show the upgrade popup by itself.
        VIPCenterActivity first = open();
        first.findViewById(R.id.ali_pay_layout).performClick();
        PayTask.setNextAnswer(PAID);
        first.findViewById(R.id.start_pay).performClick();
        await(first::isFinishing);
        // The end date after the first purchase is kept to prove that an unpaid upgrade leaves it
        // unchanged.
        String yearEnd = user.end_date;

        VIPCenterActivity second = open();
        Dialog upgrade = popup(R.id.start_upgrade);
        upgrade.findViewById(R.id.ali_pay_layout).performClick();
        upgrade.findViewById(R.id.start_upgrade).performClick();
        // An unpaid upgrade still creates a second order on the backend.
        await(() -> orders(user).size() == 2);
        Thread.sleep(200);
        idle(0);
        assertEquals(yearEnd, user.end_date);

        PayTask.setNextAnswer(PAID);
        upgrade.findViewById(R.id.start_upgrade).performClick();
        // A paid upgrade replaces the end date with the lifetime value, which the backend writes
        // onto the User object.
        await(() -> "永久".equals(user.end_date));
        // The screen then fetches the member state and closes: that reply must not reach the next test.
        await(second::isFinishing);
    }

    @Test
    public void aTouristWithoutOneKeyLoginIsSentToTheSmsLogin() throws Exception {
        // Signs in on the backend directly so the user can be marked a tourist before signIn(user)
        // hands it to the app.
        User user = server.users.signIn("+8613800000106", "device-6", "test");
        user.is_tourist = 1;
        signIn(user);
        VIPCenterActivity activity = open();
        activity.findViewById(R.id.start_pay).performClick();
        // A tourist tapping pay is sent to the login screen with isFromUser set, and no order is
        // created.
        Intent login = started("com.elvivan.aipaint.entrance.activity.LoginActivity");
        assertTrue(login.getBooleanExtra("isFromUser", false));
        assertTrue(orders(user).isEmpty());
    }
}
