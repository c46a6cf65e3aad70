package com.elvivan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.aipaint.entrance.activity.SplashActivity;
import com.elvivan.module.common.mine.activity.VIPCenterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void backend() throws Exception {
        System.setProperty("backend.url", BackendServer.start(0).url());
    }

    @Test
    public void theAppStartsAtTheSplashWithTheConsentPopupAndItsRoutesResolve() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TextView agree = ShadowDialog.getLatestDialog().findViewById(com.elvivan.module.common.R.id.start_app);
        assertEquals("同意并继续", agree.getText().toString());

        Postcard vipCentre = ARouter.getInstance().build("/mine/VIPCenterActivity");
        LogisticsCenter.completion(vipCentre);
        assertEquals(VIPCenterActivity.class, vipCentre.getDestination());
        assertNotNull(ARouter.getInstance().navigation(SerializationService.class));
    }
}
