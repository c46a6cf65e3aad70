/*
 * Starts the app the way the launcher does: checks the application is App, runs SplashActivity
 * from a launcher intent, advances 3000 ms and expects the consent dialog with its agree button.
 * It then checks ARouter: the VIP centre's path resolves to VIPCenterActivity and a
 * SerializationService is registered.
 */
package com.elvivan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.aipaint.entrance.activity.SplashActivity;
import com.elvivan.module.common.mine.activity.VIPCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTests;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTests {
    @Test
    public void theAppStartsAtTheSplashWithTheConsentPopupAndItsRoutesResolve() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // The consent dialog only shows after the splash has run, so the clock is advanced before
        // looking for it.
        idle(3000);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TextView agree = ShadowDialog.getLatestDialog().findViewById(com.elvivan.module.common.R.id.start_app);
        assertEquals("同意并继续", agree.getText().toString());

        Postcard vipCentre = ARouter.getInstance().build("/mine/VIPCenterActivity");
        // completion fills the postcard from the route table without navigating, so its
        // destination can be checked without starting an activity.
        LogisticsCenter.completion(vipCentre);
        assertEquals(VIPCenterActivity.class, vipCentre.getDestination());
        assertNotNull(ARouter.getInstance().navigation(SerializationService.class));
    }
}
