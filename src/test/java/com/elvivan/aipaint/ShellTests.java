package com.elvivan.aipaint;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.aipaint.entrance.activity.MainActivity;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.module.common.util.AppPreferences;

import me.charity.core.aop.SingleClickAspect;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;
import stubs.server.User;

/** What the main shell's tests share: the backend stand-in, a signed-in user and waiting for replies. */
final class ShellTests {
    static BackendServer server;

    static void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.url());
    }

    /** Signs [mobile] in at the backend and stores the user as the login screen would. */
    static User signIn(String mobile) {
        User user = server.users.signIn(mobile, "device-" + mobile, "test");
        UserInfoBean info = new UserInfoBean();
        info.id = user.id;
        info.token = user.token;
        info.username = user.username;
        AppPreferences.applyUserInfo(true, info);
        return user;
    }

    /**
     * Starts the main screen. Static state outlives a test: the click guard's times are forgotten (each
     * test's clock starts again) and ARouter starts routes from this test's Application.
     */
    static MainActivity startMain() throws ReflectiveOperationException {
        Field lastRuns = SingleClickAspect.class.getDeclaredField("lastRuns");
        lastRuns.setAccessible(true);
        ((Map<?, ?>) lastRuns.get(SingleClickAspect.aspectOf())).clear();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static <T> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Runs what the main thread has due within the next 100 ms (the banner fills in 500 ms after its reply). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps the list's item at [position]. */
    static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The next screen the app started. */
    static Intent started() throws InterruptedException {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper until [condition] holds (the backend answers on other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
