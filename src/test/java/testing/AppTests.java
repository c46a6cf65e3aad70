/*
 * Gives job tests one server per class, a reset of static state around each test, and helpers that
 * drive the app through Robolectric. Most helpers build on idle, which moves the main looper's
 * clock forward. await repeats short idles until a condition holds, tap waits a second before
 * clicking, and popup and started wait for a dialog or a started activity. signIn stores a server
 * user the way a login reply is stored. pick hands a chosen image to the picture selector's result
 * listener.
 */
package testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.module.common.util.AppPreferences;
import com.elvivan.module.common.util.StsUploader;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import me.charity.core.aop.SingleClickAspect;
import me.charity.core.net.HttpConfig;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stubs.server.BackendServer;
import stubs.server.User;

/**
 * What the job tests share. A test class that extends it runs against the backend stand-in, started for
 * the class, and each of its tests starts from the static state a fresh app has. The helpers sign a user
 * in, wait for what the replies (they arrive on other threads) bring, and tap as a user does.
 */
public abstract class AppTests {
    public static BackendServer server;

    /** Starts the backend stand-in and points the app, and its tracking, at it. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.url());
        System.setProperty("track.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Static state outlives a test, while each test has its own Application and its clock starts again:
     * the double-tap guard forgets the times it saw, ARouter starts routes from this test's Application,
     * the uploader forgets its credentials (and with them the server that gave them), screen recording is
     * not allowed (AppPreferences keeps the values it read or wrote last), and external storage is mounted,
     * as on a phone.
     */
    @Before
    public void resetStatics() throws Exception {
        ((Map<?, ?>) field(SingleClickAspect.class, "lastRuns").get(SingleClickAspect.aspectOf())).clear();
        // _ARouter's static mContext still holds an earlier test's Application, so it is replaced
        // with this test's one.
        field(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext").set(null, RuntimeEnvironment.getApplication());
        field(StsUploader.class, "instance").set(null, null);
        AppPreferences.setAllowRecording(false);
        AppPreferences.setKolAllowRecording(false);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** RxJava's hooks (a test's own, and the io scheduler of [ioOnTheCallingThread]) are static too. */
    @After
    public void resetRxJava() {
        // Without this, a trampolined io scheduler or a recording error handler would carry over
        // into the next test, even one in another class.
        RxJavaPlugins.reset();
    }

    /**
     * Looks up a declared field, private ones included, on exactly this class and not its
     * superclasses, and opens it for access; an unknown name throws NoSuchFieldException.
     */
    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Work sent to the io scheduler runs at once on the thread that sends it, until the test ends. */
    public static void ioOnTheCallingThread() {
        // trampoline runs the work on the calling thread, so work moved to io with subscribeOn
        // finishes before subscribe returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    /** The errors that reach RxJava's global handler (on a phone, a crash) from now until the test ends. */
    public static List<Throwable> uncaughtErrors() {
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        // The list is thread-safe because the handler can be called from any scheduler's thread.
        RxJavaPlugins.setErrorHandler(uncaught::add);
        return uncaught;
    }

    /** The phone loses its network: the app's backend address answers no more. */
    public static void offline() throws IOException {
        // Binds a free loopback port and closes it at once, so requests to that address are
        // refused rather than answered.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            HttpConfig.baseUrl = "http://" + closed.getInetAddress().getHostAddress() + ":" + closed.getLocalPort();
        }
    }

    /** Signs [mobile] in at the stand-in and stores the user as the login screens do. */
    public static User signIn(String mobile) {
        // The device name comes from the number, so "+8613800000001" signs in as
        // "device-+8613800000001".
        return signIn(server.users.signIn(mobile, "device-" + mobile, "test"));
    }

    /** Stores [user], signed in at the stand-in, as the login screens do with its reply. */
    public static User signIn(User user) {
        // Round-trips the user through the server's Gson, so its JSON fields fill a UserInfoBean
        // the same way a login reply would.
        AppPreferences.applyUserInfo(true, server.gson.fromJson(server.gson.toJson(user), UserInfoBean.class));
        return user;
    }

    /** Runs what the main thread has due within the next [millis] ms. */
    public static void idle(long millis) {
        // idleFor moves the paused looper's clock forward and runs every task due by then, delayed
        // ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the main thread run, as time goes by, until [condition] holds (for ten seconds at most). */
    public static void await(BooleanSupplier condition) {
        idle(0);
        for (long end = System.nanoTime() + 10_000_000_000L; !condition.getAsBoolean() && System.nanoTime() < end; ) {
            // Sleeping 10 ms of real time lets other threads deliver their replies. idle(10) then
            // moves the looper forward by the same amount to run what they posted.
            LockSupport.parkNanos(10_000_000);
            idle(10);
        }
        // Checking again fails the test after ten seconds. It also passes a condition that became
        // true only on the last round.
        assertTrue(condition.getAsBoolean());
    }

    /** A tap a second after what came before (the double-tap guard counts closer taps once). */
    public static void tap(View view) {
        idle(1000);
        view.performClick();
        // Running what is due right after the click lets its posted work finish before the caller
        // checks the result.
        idle(0);
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the list's item at [position]. */
    public static void tapItem(RecyclerView list, int position) {
        // Scrolling and then idling lays the item out. findViewHolderForAdapterPosition returns
        // null for a position not on screen, which would make the tap throw.
        list.scrollToPosition(position);
        idle(100);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** The popup on top, once it shows the view [id]. */
    public static Dialog popup(int id) {
        // Requires isShowing and the id, so an older dialog or one still opening is not taken for
        // the one wanted.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The view [id] of the popup on top, once it shows it. */
    public static <T extends View> T dialogView(int id) {
        return popup(id).findViewById(id);
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The screen the app started next, or null while it has started none. */
    public static Intent nextStarted() {
        idle(0);
        // getNextStartedActivity removes the intent it returns, so each call gives the next one in
        // the order they were started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The screen the app started next, once it has; it must be [screen] (a class name). */
    public static Intent started(String screen) {
        // peek leaves the intent in place so nextStarted can take it; an intent for another class
        // fails the assertion below.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = nextStarted();
        assertEquals(screen, intent.getComponent().getClassName());
        return intent;
    }

    /** What the picture selector hands back once the user has picked or shot [path]. */
    public static void pick(String path) {
        LocalMedia media = LocalMedia.create();
        media.setPath(path);
        media.setMimeType("image/png");
        // Calls the listener held by the selector config directly, so the picker's own screens
        // take no part.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
    }
}
