package com.elvivan.aipaint;

import static com.elvivan.aipaint.ShellTests.await;
import static com.elvivan.aipaint.ShellTests.click;
import static com.elvivan.aipaint.ShellTests.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ShortcutManager;

import com.elvivan.aipaint.entrance.activity.MainActivity;
import com.elvivan.aipaint.home.HomeFragment;
import com.elvivan.aipaint.mine.MineFragment;
import com.elvivan.module.common.util.AppPreferences;
import com.elvivan.module.common.util.CallShowStorage;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.User;

/** The main shell: member info, login-time log, launcher shortcuts, the tabs, the centre button and quitting. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    @BeforeClass
    public static void startServer() throws Exception {
        ShellTests.startServer();
    }

    @AfterClass
    public static void stopServer() {
        ShellTests.server.stop();
    }

    @Test
    public void mainLoadsMemberAndShortcutsSwitchesTabsAndQuits() throws Exception {
        User user = ShellTests.signIn("13800000001");
        user.isMember = 1;
        AppPreferences.INSTANCE.setDefaultADShow(true);
        MainActivity main = ShellTests.startMain();
        await(() -> AppPreferences.isMember2() && user.login_time > 0);
        ShortcutManager shortcuts = main.getSystemService(ShortcutManager.class);
        await(() -> shortcuts.getDynamicShortcuts().size() == 2);
        assertEquals("AI绘画", shortcuts.getDynamicShortcuts().get(0).getShortLabel().toString());
        assertTrue(new File(CallShowStorage.getShortCutDir(), "3dbcfd_96x96.png").length() > 0);

        assertTrue(fragment(main, HomeFragment.class).isVisible());
        click(main, R.id.mine_page);
        assertTrue(fragment(main, MineFragment.class).isVisible());
        assertTrue(fragment(main, HomeFragment.class).isHidden());
        click(main, R.id.main_page);
        assertTrue(fragment(main, HomeFragment.class).isVisible());
        click(main, R.id.make_image);
        assertEquals("com.elvivan.module.common.home.activity.MakeArtActivity", ShellTests.started().getComponent().getClassName());

        main.onBackPressed();
        ShellTests.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.xpopup_submit).performClick();
        ShellTests.idle();
        assertTrue(main.isFinishing());
    }
}
