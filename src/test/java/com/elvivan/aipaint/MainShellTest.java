/*
 * Exercises MainActivity as a whole under Robolectric. On start it fetches member status, records
 * a login time with the server, and publishes dynamic launcher shortcuts whose icons are
 * downloaded into the shortcut directory. It hosts home and mine fragments that are shown and
 * hidden rather than replaced. Further tests cover an expired token sending the user to login
 * without uncaught errors, a shortcut whose icon fails to download, and recreation not duplicating
 * fragments.
 */
package com.elvivan.aipaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ShortcutManager;

import com.elvivan.aipaint.entrance.activity.MainActivity;
import com.elvivan.aipaint.home.HomeFragment;
import com.elvivan.aipaint.mine.MineFragment;
import com.elvivan.module.common.util.AppPreferences;
import com.elvivan.module.common.util.CallShowStorage;

import me.charity.core.net.HttpConfig;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.Paintings;
import stubs.server.User;
import testing.AppTests;

/** The main shell: member info, login-time log (an expired sign-in goes to the login screen), launcher shortcuts, the tabs, the centre button and quitting. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest extends AppTests {
    @Test
    public void mainLoadsMemberAndShortcutsSwitchesTabsAndQuits() throws Exception {
        User user = signIn("13800000001");
        // The member flag is set on the server-side user before MainActivity starts, so its member
        // fetch sees 1 and AppPreferences.isMember becomes true.
        user.isMember = 1;
        AppPreferences.INSTANCE.setDefaultADShow(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> AppPreferences.isMember() && user.login_time > 0);
        ShortcutManager shortcuts = main.getSystemService(ShortcutManager.class);
        // Shortcuts are published asynchronously, so the count of two is awaited instead of
        // checked at once.
        await(() -> shortcuts.getDynamicShortcuts().size() == 2);
        assertEquals("AI绘画", shortcuts.getDynamicShortcuts().get(0).getShortLabel().toString());
        // The icon file must be non-empty, which shows the download was actually written and not
        // only created.
        assertTrue(new File(CallShowStorage.getShortCutDir(), "3dbcfd_96x96.png").length() > 0);

        assertTrue(fragment(main, HomeFragment.class).isVisible());
        tap(main, R.id.mine_page);
        assertTrue(fragment(main, MineFragment.class).isVisible());
        // Switching tabs hides the home fragment instead of removing it, so both fragments stay in
        // the fragment manager.
        assertTrue(fragment(main, HomeFragment.class).isHidden());
        tap(main, R.id.main_page);
        assertTrue(fragment(main, HomeFragment.class).isVisible());
        tap(main, R.id.make_image);
        started("com.elvivan.module.common.home.activity.MakeArtActivity");

        // Back only raises a confirm popup; the activity finishes only after its submit button is
        // tapped.
        main.onBackPressed();
        tap(dialogView(R.id.xpopup_submit));
        assertTrue(main.isFinishing());
    }

    @Test
    public void anExpiredSignInSendsMainToTheLoginScreen() {
        // The error list is taken before launch, so any error thrown on another thread during the
        // redirect is collected; the final check requires the list to be empty.
        List<Throwable> uncaught = uncaughtErrors();
        HttpConfig.setUserToken("expired");
        // The server does not accept this token, so the first authenticated request fails and
        // MainActivity must start LoginActivity.
        Robolectric.buildActivity(MainActivity.class).setup();
        started("com.elvivan.aipaint.entrance.activity.LoginActivity");
        idle(100);
        assertEquals(List.of(), uncaught);
    }

    @Test
    public void aShortcutWhosePictureFailsToDownloadIsStillAdded() {
        // Shortcuts live in a server area shared across tests, so the extra entry is removed in
        // finally to keep other tests seeing two.
        List<Map<String, Object>> list = server.area(Paintings.class).shortcuts;
        Map<String, Object> broken = Map.of("id", "3", "content", "我的作品", "image_text", "/art/gone.png",
                "link", "aipaint://scheme?pushChannel=1&pushType=/art/MakeArtActivity");
        list.add(broken);
        try {
            signIn("13800000004");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShortcutManager shortcuts = main.getSystemService(ShortcutManager.class);
            // Three shortcuts means the broken entry was published next to the two defaults even
            // though its picture could not be fetched.
            await(() -> shortcuts.getDynamicShortcuts().size() == 3);
            assertTrue(shortcuts.getDynamicShortcuts().stream().anyMatch(s -> "我的作品".contentEquals(s.getShortLabel())));
        } finally {
            list.remove(broken);
        }
    }

    @Test
    public void recreatedAfterATabSwitchShowsEachTabOnce() {
        signIn("13800000003");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tap(controller.get(), R.id.mine_page);
        // recreate restores fragments from saved state. The counts check that MainActivity reuses
        // them instead of adding a second HomeFragment or MineFragment.
        controller.recreate();
        MainActivity main = controller.get();
        idle(0);
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(HomeFragment.class::isInstance).count());
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(MineFragment.class::isInstance).count());
        // After recreation the home tab is shown again, even though the mine tab was selected
        // before.
        assertTrue(fragment(main, HomeFragment.class).isVisible());
        assertTrue(fragment(main, MineFragment.class).isHidden());
    }
}
