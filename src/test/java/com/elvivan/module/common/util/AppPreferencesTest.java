/*
 * Tests how AppPreferences folds server replies into stored state. applyUserInfo signs in with a
 * user and signs out with null; applySwitchConfig combines the server's ad switches with the no-ad
 * mode and falls back to built-in defaults for null; applyFreeNumberConfig keeps earlier counts
 * when given null. setUp only initializes Utils and MMKV and clears nothing, so each test first
 * sets every value it later reads.
 */
package com.elvivan.module.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;
import com.elvivan.module.common.bean.FreeNumberBean;
import com.elvivan.module.common.bean.SwitchConfigBean;
import com.elvivan.module.common.bean.UserInfoBean;
import com.tencent.mmkv.MMKV;

import me.charity.core.net.HttpConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How the server's user, switch and free-count replies land in the stored preferences. */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void applyUserInfoSignsInAndOut() {
        // An empty device code lets the first sign-in store the user's tourist_device.
        AppPreferences.setDeviceCode("");
        UserInfoBean user = new UserInfoBean();
        user.id = 7;
        user.token = "token-7";
        user.createtime = 1700000000;
        user.tourist_device = "device-7";
        user.isMember = 1;
        // One call sets the login and member flags, the token in HttpConfig, the user id, the
        // register time as text (1700000000 reads back as "1700000000") and the device code.
        AppPreferences.applyUserInfo(true, user);
        assertTrue(AppPreferences.isLogin() && AppPreferences.isMember() && !AppPreferences.isTourist());
        assertEquals("token-7", HttpConfig.getUserToken());
        assertEquals(7, AppPreferences.getUserId());
        assertEquals("1700000000", AppPreferences.getUserRegisterTimestamp());
        assertEquals("device-7", AppPreferences.getDeviceCode());

        // A stored device code stays at the next sign-in.
        user.tourist_device = "device-8";
        // A device code already stored is kept, so "device-8" is ignored.
        AppPreferences.setLoginUser(true, user);
        assertEquals("device-7", AppPreferences.getDeviceCode());

        // Signed in without a user is signed out.
        AppPreferences.applyUserInfo(true, null);
        assertFalse(AppPreferences.isLogin() || AppPreferences.isMember());
        assertTrue(AppPreferences.isTourist());
        assertEquals("", HttpConfig.getUserToken());
        // Signed out, the token reads back empty and the user id as -1.
        assertEquals(-1, AppPreferences.getUserId());
    }

    @Test
    public void applySwitchConfigFoldsInTheNoAdMode() {
        // With no-ad mode on and every server ad switch on, the general and double splash ads
        // stay, while the home insert ad and the default ad are switched off.
        AppPreferences.setNoADMode(true);
        SwitchConfigBean config = new SwitchConfigBean();
        config.advert = 1;
        config.index = 1;
        config.openscreen = 1;
        config.adv_position = 1;
        config.duration = 0;
        config.text_rotation_time = 4;
        AppPreferences.applySwitchConfig(config);
        assertTrue(AppPreferences.isADShow() && AppPreferences.isDoubleSplashADShow());
        assertFalse(AppPreferences.isHomeScreenInsertADShow() || AppPreferences.isDefaultADShow());
        // The config's adv_position of 1 reads back as 5 and its duration of 0 as 15.
        assertEquals(5, AppPreferences.getInsertADPosition());
        assertEquals(15, AppPreferences.getHotSplashADShowTime());
        // text_rotation_time of 4 reads back as 4000; with a null config it is 3000.
        assertEquals(4000, AppPreferences.getVipCenterTipBannerInterval());

        // No config: the built-in defaults.
        AppPreferences.setNoADMode(false);
        AppPreferences.applySwitchConfig(null);
        assertTrue(AppPreferences.isHomeScreenInsertADShow() && AppPreferences.isDefaultADShow());
        assertEquals(3000, AppPreferences.getVipCenterTipBannerInterval());
    }

    @Test
    public void applyFreeNumberConfigKeepsTheCountsWithoutOne() {
        FreeNumberBean free = new FreeNumberBean();
        free.all_free_num = 3;
        free.use_free_num = 2;
        free.loop_interval = 4;
        free.loop_max = 9;
        AppPreferences.applyFreeNumberConfig(free);
        // The null call leaves the earlier counts: 3 in all and 2 used still leaves a free count.
        AppPreferences.applyFreeNumberConfig(null);
        assertTrue(AppPreferences.hasFreeCount());
        assertEquals(4, AppPreferences.getQueryIntervalSeconds());
        assertEquals(9, AppPreferences.getMaxQueryCount());
        // With 3 of 3 used, no free count is left.
        AppPreferences.setUseFreeNumber(3);
        assertFalse(AppPreferences.hasFreeCount());
    }
}
