package com.elvivan.module.common.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.module.common.util.AppPreferences;
import com.elvivan.module.common.util.StsUploader;
import com.google.gson.Gson;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.awt.image.BufferedImage;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import stubs.server.BackendServer;
import stubs.server.User;

/** What the mine-area job tests share: the backend stand-in, a signed-in user, waiting for replies. */
final class MineJobs {
    static BackendServer server;

    static void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.url());
        forgetUploadCredentials();
    }

    static void stop() throws Exception {
        server.stop();
        forgetUploadCredentials();
    }

    /** The uploader keeps its credentials, and with them the address of the server that gave them. */
    private static void forgetUploadCredentials() throws Exception {
        Field instance = StsUploader.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Signs [mobile] in on the stand-in and stores the user as the login screens do. */
    static User signIn(String mobile) {
        // ARouter initialises once per process and keeps the first test's Application: point it at this one.
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
        User user = server.users.signIn(mobile, "device-" + mobile, "test");
        Gson gson = new Gson();
        AppPreferences.applyUserInfo(true, gson.fromJson(gson.toJson(user), UserInfoBean.class));
        return user;
    }

    /** Lets the main thread run until [done] holds: replies arrive from the network threads. */
    static void await(BooleanSupplier done) throws InterruptedException {
        boolean held = done.getAsBoolean();
        for (int i = 0; i < 300 && !held; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            held = done.getAsBoolean();
        }
        assertTrue(held);
    }

    /** The view [id] of the dialog shown last, once one shows it. */
    static <T extends View> T dialogView(int id) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(id);
    }

    /** The next activity started, once one is. */
    static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Lets the picker open, then picks a fresh picture in it, as the user would. */
    static void pickPicture(View addButton) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The picker ignores a tap within 600 ms of the one before, whose time outlives its test
        // (the clock starts again with each test): no tap before this one, nor after it.
        Field lastPickerTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastPickerTap.setAccessible(true);
        lastPickerTap.setLong(null, Long.MIN_VALUE / 2);
        tap(addButton);
        await(() -> SelectorProviders.getInstance().getSelectorConfig().onResultCallListener != null);
        lastPickerTap.setLong(null, 0);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot" + System.nanoTime() + ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        LocalMedia media = LocalMedia.create();
        media.setPath(file.getPath());
        media.setMimeType("image/png");
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                .onResult(new ArrayList<>(List.of(media)));
        // The picker closes.
        SelectorProviders.getInstance().destroy();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static long lastTap;

    /**
     * A tap two seconds after every earlier one of these tests: the clock starts again with each test,
     * while the screens' double-tap guard (SingleClick) keeps the times it saw.
     */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        long at = Math.max(now, lastTap) + 2000;
        ShadowSystemClock.advanceBy(Duration.ofMillis(at - now));
        lastTap = at;
        view.performClick();
    }
}
