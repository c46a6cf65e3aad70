/*
 * Walks the entry screens under Robolectric against the test server. These are the first-run
 * consent popup and its retain popup on SplashActivity, SMS sign-in on the splash and on
 * LoginActivity, the advert switch and hot-start ad, phone binding, and the agreement text screen.
 * Setup runs IO on the calling thread, clears the advert and hotstart switches, and marks consent
 * as accepted and the guide as shown, so each test opts into the state it needs. Helpers type into
 * fields, fire a link span directly, read the SMS code from the server log and check that the
 * latest loading popup closed.
 */
package com.elvivan.aipaint.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.elvivan.aipaint.R;
import com.elvivan.aipaint.entrance.activity.BindMobileActivity;
import com.elvivan.aipaint.entrance.activity.HotSplashActivity;
import com.elvivan.aipaint.entrance.activity.LoginActivity;
import com.elvivan.aipaint.entrance.activity.MainActivity;
import com.elvivan.aipaint.entrance.activity.RichTextActivity;
import com.elvivan.aipaint.entrance.activity.SplashActivity;
import com.elvivan.module.common.home.activity.MakeArtActivity;
import com.elvivan.module.common.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Switches;
import testing.AppTests;

/** Splash, consent, sign-in, bind phone, agreement text and the hot-start ad, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EntranceTest extends AppTests {
    private static final String MOBILE = "13800138000";
    private SplashActivity splash;

    @Before
    public void setUp() {
        // With IO on the calling thread, requests made by a tap are done by the time the tap
        // returns, so the log and toasts can be read right after.
        ioOnTheCallingThread();
        server.area(Switches.class).config.remove("advert");
        server.area(Switches.class).config.remove("hotstart");
        // These defaults describe a returning user. Tests reset them to false to exercise
        // first-run behaviour.
        AppPreferences.setAcceptAgreement(true);
        AppPreferences.setShowGuidePage(true);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void clickLink(TextView view, int index) {
        ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)[index].onClick(view);
        idle(0);
    }

    private static String toast() {
        // String.valueOf turns a missing toast into the text "null", so equality checks fail with
        // a readable message instead of a NullPointerException.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Types the number, asks for a code and types the code the stand-in wrote to its log. */
    private static void enterCode(Activity activity) {
        type(activity, R.id.mobile_input, MOBILE);
        tap(activity, R.id.send_sms_code);
        List<String> log = server.log();
        // The newest log line belongs to the code just requested, and its last six characters are
        // the code itself.
        String line = log.get(log.size() - 1);
        assertTrue(line, line.startsWith("SMS code for +86" + MOBILE));
        type(activity, R.id.sms_code_input, line.substring(line.length() - 6));
    }

    /** The loading popup shown last says [text] and is closed, its request having ended. */
    private static void assertLoadingClosed(String text) {
        Dialog loading = ShadowDialog.getLatestDialog();
        ArrayList<View> views = new ArrayList<>();
        // Matching the given text confirms this is the loading popup and not some other dialog.
        loading.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(views.isEmpty());
        assertFalse(loading.isShowing());
    }

    private ActivityController<SplashActivity> launchSplash() {
        // Launched with MAIN and LAUNCHER, the way the system starts the app cold.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        splash = controller.get();
        idle(0);
        return controller;
    }

    private Dialog consentPopup() {
        AppPreferences.setAcceptAgreement(false);
        launchSplash();
        // The consent popup appears only after two idled seconds; the latest dialog is taken after
        // that.
        idle(2000);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstRunConsentOpensTheTextsAndGoesOnToSignIn() {
        Dialog popup = consentPopup();
        // In the popup, the second link opens RichTextActivity with type 2.
        clickLink(popup.findViewById(R.id.agreement_content), 1);
        assertEquals(2, started(RichTextActivity.class.getName()).getIntExtra("type", 0));
        tap(popup.findViewById(R.id.start_app));
        assertTrue(AppPreferences.isAcceptAgreement());
        // One-key login is not available here, so the SMS form shows; its links leave consent as it is.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.mobile_login_layout).getVisibility());
        clickLink(splash.findViewById(R.id.user_agreement_content), 0);
        assertEquals(1, started(RichTextActivity.class.getName()).getIntExtra("type", 0));
        // Opening a text from the form must not tick the agreement checkbox.
        assertFalse(splash.findViewById(R.id.user_agreement).isSelected());
    }

    @Test
    public void declinedConsentAsksAgainAndCanLeave() {
        Dialog popup = consentPopup();
        // Declining shows a second, different popup, and accepting there still counts as consent.
        tap(popup.findViewById(R.id.exit_app));
        Dialog retain = ShadowDialog.getLatestDialog();
        assertNotSame(popup, retain);
        tap(retain.findViewById(R.id.start_app));
        assertTrue(AppPreferences.isAcceptAgreement());

        // consentPopup resets consent to false. Declining twice, first in the popup and then in
        // the follow-up, finishes the splash with consent still refused.
        retain = consentPopup();
        tap(retain.findViewById(R.id.exit_app));
        tap(dialogView(R.id.exit_app));
        assertTrue(splash.isFinishing());
        assertFalse(AppPreferences.isAcceptAgreement());
    }

    @Test
    public void splashSignInBySmsOpensTheGuideOnFirstRun() {
        // false means the guide has not been shown yet, so signing in must open MakeArtActivity
        // with the guide and then record it as shown.
        AppPreferences.setShowGuidePage(false);
        launchSplash();
        assertFalse(AppPreferences.isLogin());
        enterCode(splash);
        assertFalse(splash.findViewById(R.id.send_sms_code).isEnabled());
        // Login is refused with a toast until the agreement box is ticked. After that, a wrong
        // code is rejected and the form stays visible.
        tap(splash, R.id.mobile_login);
        assertEquals("未同意用户协议和隐私协议", toast());
        tap(splash, R.id.user_agreement);
        type(splash, R.id.sms_code_input, "wrong");
        tap(splash, R.id.mobile_login);
        assertEquals("验证码错误", toast());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.mobile_login_layout).getVisibility());
        enterCode(splash);
        tap(splash, R.id.mobile_login);
        assertTrue(AppPreferences.isLogin());
        // Two seconds of idling let the transition after login start the next screen.
        idle(2000);
        assertTrue(started(MakeArtActivity.class.getName()).getBooleanExtra("isShowGuide", false));
        assertTrue(AppPreferences.isShowGuidePage());
    }

    @Test
    public void adPhaseWithoutFillGoesHomeOnce() {
        server.area(Switches.class).config.put("advert", 1);
        ActivityController<SplashActivity> controller = launchSplash();
        enterCode(splash);
        tap(splash, R.id.user_agreement);
        tap(splash, R.id.mobile_login);
        // With advert on, login marks an ad as due. The ad phase finds no fill and must start
        // MainActivity once.
        assertTrue(AppPreferences.isADShow());
        idle(2000);
        started(MainActivity.class.getName());
        // Pausing and resuming the splash must not navigate again; a null nextStarted shows that
        // nothing else was started.
        controller.pause().resume();
        idle(2000);
        assertNull(nextStarted());
    }

    @Test
    public void hotStartAdAfterFifteenSecondsInTheBackground() {
        server.area(Switches.class).config.put("advert", 1);
        server.area(Switches.class).config.put("hotstart", 1);
        // Accepting consent with advert and hotstart on puts the app in the state where a
        // hot-start ad is possible.
        tap(consentPopup().findViewById(R.id.start_app));
        ActivityController<RichTextActivity> screen = Robolectric.buildActivity(RichTextActivity.class).setup();
        screen.pause().stop();
        // Five seconds in the background is too short, so returning starts nothing.
        idle(5000);
        screen.restart().start().resume();
        idle(0);
        assertNull(nextStarted());
        screen.pause().stop();
        // Fifteen seconds in the background is enough, so resuming starts HotSplashActivity.
        idle(15000);
        screen.restart().start().resume();
        Intent hot = started(HotSplashActivity.class.getName());
        // No ad fills here, so the hot-start screen closes at once.
        HotSplashActivity ad = Robolectric.buildActivity(HotSplashActivity.class, hot).setup().get();
        idle(0);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void loginScreenSignsOutThenInWithTheAgreementPopup() {
        // Opening LoginActivity while marked as logged in signs the user out first.
        AppPreferences.setLogin(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(AppPreferences.isLogin());
        enterCode(login);
        // Keeps the valid code so it can be typed back after the wrong one fails.
        String code = text(login, R.id.sms_code_input);
        type(login, R.id.sms_code_input, "wrong");
        tap(login, R.id.mobile_login);
        // Every login tap on this screen raises the agreement popup, because its box is not
        // ticked; confirming with start_login sends the request.
        tap(dialogView(R.id.start_login));
        assertEquals("验证码错误", toast());
        // Even a failed login must dismiss its loading popup.
        assertLoadingClosed("登录中");
        type(login, R.id.sms_code_input, code);
        tap(login, R.id.mobile_login);
        tap(dialogView(R.id.start_login));
        assertTrue(AppPreferences.isLogin());
        started(MainActivity.class.getName());
        assertTrue(login.isFinishing());
        assertLoadingClosed("登录中");
    }

    @Test
    public void loginScreenBackKey() {
        AppPreferences.setLogin(true);
        Intent fromUser = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isFromUser", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, fromUser).setup().get();
        assertTrue(AppPreferences.isLogin());
        // Opened from the user page, back just finishes. Opened plainly, the first back only warns
        // with a toast.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(login.isFinishing());

        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次退出应用", toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void bindPhone() {
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class).setup().get();
        enterCode(bind);
        // Asking for the code on this screen shows a loading popup reading 请稍后, which must close
        // once the request ends.
        assertLoadingClosed("请稍后");
        tap(bind, R.id.user_agreement);
        tap(bind, R.id.mobile_login);
        assertEquals("绑定成功", toast());
        // The stored mobile carries the same +86 prefix that the server's log line uses.
        assertEquals("+86" + MOBILE, AppPreferences.getUserMobile());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void agreementTextsShowByType() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RichTextActivity.class).putExtra("type", 1);
        RichTextActivity text = Robolectric.buildActivity(RichTextActivity.class, intent).setup().get();
        idle(0);
        assertTrue(text(text, R.id.rich_text_view).contains("欢迎使用"));
        // The agreement text screen sets FLAG_SECURE on its window.
        assertTrue((text.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        // The same intent is reused with type 3, which also takes a goodsId and shows the renewal
        // text.
        intent.putExtra("type", 3).putExtra("goodsId", "37");
        text = Robolectric.buildActivity(RichTextActivity.class, intent).setup().get();
        idle(0);
        assertTrue(text(text, R.id.rich_text_view).contains("自动续费"));
    }
}
