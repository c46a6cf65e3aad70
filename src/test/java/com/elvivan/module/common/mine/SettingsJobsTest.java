/*
 * Drives the settings and pure mode screens under Robolectric against the test backend that
 * AppTests provides. Each test signs its own user in, builds the activity, taps rows, then checks
 * the activity that was started, the popup or toast shown, and, for log-off, the backend's own
 * user list. The first test covers the secure window, the hidden debug row, the agreement link,
 * both outcomes of the version check and log-off. The second opens pure mode from settings, flips
 * its two switches, reopens it to see them stored, then logs out.
 */
package com.elvivan.module.common.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.elvivan.aipaint.entrance.activity.LoginActivity;
import com.elvivan.aipaint.entrance.activity.RichTextActivity;
import com.elvivan.module.common.R;
import com.elvivan.module.common.mine.activity.PureModeActivity;
import com.elvivan.module.common.mine.activity.SetUpActivity;
import com.elvivan.module.common.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Support;
import stubs.server.User;
import testing.AppTests;

/** Settings and pure mode, from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends AppTests {
    @Test
    public void settingsOpenAgreementCheckVersionAndLogOff() throws Exception {
        User user = signIn("+8613800000101");
        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        // Screen recording is not allowed: the screen can't be captured.
        assertTrue((settings.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // A release build keeps the debug rows hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.user_token).getVisibility());

        tap(settings.findViewById(R.id.user_privacy));
        Intent agreement = started(RichTextActivity.class.getName());
        // The agreement row opens the rich-text screen with type 2; 0 is only the default read
        // back when the extra is missing.
        assertEquals(2, agreement.getIntExtra("type", 0));

        // The stand-in offers 2.7.0: the update popup shows it.
        tap(settings.findViewById(R.id.check_version));
        // dialogView only finds the label while the update popup is showing, so this also proves
        // the tap opened it.
        assertEquals("v2.7.0", text(dialogView(R.id.update_version_name)));
        // Already the latest: a toast, no popup.
        server.area(Support.class).latestVersion.addProperty("version_name", "2.6.2");
        tap(settings.findViewById(R.id.check_version));
        // The toast only appears once the version reply arrives, so the test polls for it instead
        // of asserting at once.
        await(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        tap(settings.findViewById(R.id.logoff));
        // Log-off is sent only after the confirm button in the popup is clicked.
        dialogView(R.id.xpopup_submit).performClick();
        // Log-off removes the account on the backend, so its token no longer finds a user.
        await(() -> server.users.byToken(user.token) == null);
        started(LoginActivity.class.getName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void pureModeFromSettingsThenLogOut() throws Exception {
        signIn("+8613800000102");
        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        tap(settings.findViewById(R.id.pure_mode));
        // started() returns the intent the tap fired; building pure mode from it opens the screen
        // the way settings does.
        Intent open = started(PureModeActivity.class.getName());
        PureModeActivity pureMode = Robolectric.buildActivity(PureModeActivity.class, open).setup().get();
        // Push starts at whatever is already stored, so it is read first and the opposite is
        // expected after the tap.
        boolean push = AppPreferences.isPushOn();
        assertFalse(pureMode.findViewById(R.id.ad_switch).isSelected());
        tap(pureMode.findViewById(R.id.notice_push));
        tap(pureMode.findViewById(R.id.ad_switch));
        // Switching ads off only warns with this toast; the change is not applied to the running
        // app.
        assertEquals("关闭广告功能将在重新启动APP后生效", ShadowToast.getTextOfLatestToast());
        // Shown again on return, as stored.
        PureModeActivity again = Robolectric.buildActivity(PureModeActivity.class).setup().get();
        assertEquals(!push, again.findViewById(R.id.notice_push).isSelected());
        assertTrue(again.findViewById(R.id.ad_switch).isSelected());
        assertEquals(!push, AppPreferences.isPushOn());

        // Logout differs from log-off: it only signs the app out, so the backend is not checked
        // here.
        tap(settings.findViewById(R.id.logout));
        dialogView(R.id.xpopup_submit).performClick();
        started(LoginActivity.class.getName());
        assertTrue(settings.isFinishing());
    }
}
