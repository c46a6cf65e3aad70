/*
 * Drives the app under Robolectric from its launcher activity through a steps file, keeping its
 * own back stack of activity controllers in `screens` and moving each through pause, stop,
 * restart, resume and destroy as a phone would. After every step, settle advances the main looper
 * and clock in 100 ms slices. Between slices, followStarts turns each recorded activity start into
 * a new or reused screen, a permission popup or the camera app, then drops finished screens. A
 * permission or camera request waits in systemAsk and asker until an allow, deny, camera or back
 * step answers it through the asking screen's activity result. show then prints the visible texts
 * of the top screen's windows, found by reflection on the window manager, and under native
 * graphics draws them into a numbered PNG.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elvivan.aipaint.entrance.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the app from its launcher activity and follows a steps file, one command a line:
 * {@code tap <view id or text>}, {@code type <view id> <text>}, {@code back}, {@code wait <ms>},
 * {@code link <uri>} (a link opened from outside the app, e.g. a shortcut's), {@code allow} / {@code deny}
 * (the system's permission popup), {@code picture <file>} (a picture put into the phone's gallery),
 * {@code camera <file>} (the camera app's shot), {@code home} / {@code return} (the app to the background
 * and back) and {@code scroll <list id>}; {sms} in a step is the last SMS code the backend stand-in logged.
 * A tap, a text or a back reaches only the top screen's top-most window, as on a phone, and there only
 * the views on screen (a view below the fold of a scrolling screen is scrolled to).
 * After each step it prints the visible texts of the screen and its popups, and saves a PNG of it
 * under app/target/start where native graphics load.
 */
public abstract class Screens {
    private static final String PHONE = "w360dp-h720dp-xhdpi";
    /**
     * Package of the resolve info registered in run, so that an image-capture intent resolves to a
     * handler and followStarts opens it as the camera app.
     */
    private static final String CAMERA_APP = "com.android.camera";
    /**
     * The app's task, top first: push and peek work on the head, so iteration also runs from the
     * top screen down to the first one.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Activities whose stop has run and that have not restarted since; stop adds to it so a screen
     * is never stopped twice, front and systemAnswers restart what they remove, and close forgets
     * destroyed ones.
     */
    private final Set<Activity> stopped = new HashSet<>();
    /**
     * True only in the Native runner; show saves a PNG only then.
     */
    private final boolean png;
    /**
     * Everything printed since run redirected System.out, searched again by lastSmsCode on every
     * step line.
     */
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    /**
     * The toast text show saw last, so a toast is printed once even though ShadowToast keeps
     * returning the latest one.
     */
    private String lastToast;
    /**
     * Counts the PNGs saved, giving each file its two-digit prefix.
     */
    private int shot;
    /**
     * True from a home step until return or link; meanwhile steps reach no window, screens started
     * are stopped right after setup, and nothing is brought to the front.
     */
    private boolean background;
    /** What the app asked of the system that is on screen (the permission popup, the camera app), and who asked. */
    private Intent systemAsk;
    /**
     * The screen on top when the system ask opened; it receives the answer, and stays null if the
     * stack was empty.
     */
    private ActivityController<? extends Activity> asker;

    /**
     * Only the two runners below call this, choosing whether screenshots are drawn.
     */
    Screens(boolean png) {
        this.png = png;
    }

    /**
     * Runs the steps with native graphics, so views draw real pixels and each step's PNG is saved.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = PHONE)
    @RunWith(RobolectricTestRunner.class)
    public static class Native extends Screens {
        public Native() {
            super(true);
        }
    }

    /**
     * Runs the same steps without real drawing; show prints texts but never calls save.
     */
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    @Config(qualifiers = PHONE)
    @RunWith(RobolectricTestRunner.class)
    public static class Legacy extends Screens {
        public Legacy() {
            super(false);
        }
    }

    /**
     * Sets up storage, the media store, a camera handler and a copy of the console, launches the
     * splash screen, then runs each step line against the top window, settles 300 ms and prints
     * the screen.
     */
    @Test
    public void run() throws Exception {
        // Pictures and downloads go to the emulated external storage, as on a phone.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        // The phone's media store (what the album lists) and its camera app.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // Without this resolve info the package manager finds no handler for ACTION_IMAGE_CAPTURE,
        // and followStarts would only print the intent instead of opening the camera app.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.applicationInfo = new ApplicationInfo();
        camera.activityInfo.packageName = camera.activityInfo.applicationInfo.packageName = CAMERA_APP;
        camera.activityInfo.name = CAMERA_APP + ".Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // What is printed is also kept, so a step can use the SMS code the backend stand-in logs.
        PrintStream out = System.out;
        // Every byte goes both to the real standard output and into console; autoflush true writes
        // each println through at once.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                console.write(b);
            }
        }, true));
        // The same intent a tap on the launcher icon sends, so the splash screen sees a normal
        // launch.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class);
        // setup runs create, start, post-create, resume and visible, so the first screen is
        // resumed before settle starts.
        screens.push(Robolectric.buildActivity(SplashActivity.class, launcher).setup());
        settle(2500);  // the splash opens its consent popup after two seconds on a first run
        show("start");
        // The steps file comes from the launch.steps system property; without it only the start
        // screen is shown.
        String steps = System.getProperty("launch.steps", "");
        List<String> lines = steps.isEmpty() ? Collections.emptyList() : Files.readAllLines(Paths.get(steps));
        for (String line : lines) {
            // {sms} is replaced before the blank and # checks, by the last code logged so far.
            line = line.trim().replace("{sms}", lastSmsCode());
            if (line.isEmpty() || line.startsWith("#")) continue;
            // At most three parts keep spaces in typed text: "type name Ann Lee" gives words type,
            // name and "Ann Lee", while rest is everything after the command, such as "Sign in"
            // for "tap Sign in".
            String[] words = line.split("\\s+", 3);
            String rest = line.substring(words[0].length()).trim();
            // No window while in the background or while a system ask covers the app, so tap, type
            // and scroll print their "!!" line and back answers the ask instead.
            View window = background || systemAsk != null ? null : topWindow();
            // Resolved for every step, but only picture and camera read it; with no steps file the
            // loop never runs.
            Path file = Paths.get(steps).resolveSibling(rest);  // a file a step names, beside the steps file
            switch (words[0]) {
                case "tap":
                    // An "@id/" prefix is stripped, leaving the name find compares with id names
                    // and texts alike, first match in tree order.
                    View target = window == null ? null : find(window, rest.startsWith("@id/") ? rest.substring(4) : rest);
                    // clickable climbs to the nearest ancestor with a click listener, so a text
                    // inside a clickable row taps the row.
                    if (target != null) clickable(target).performClick();
                    else if (window == null || !tapLink(window, rest)) System.out.println("!! nothing to tap: " + line);
                    break;
                case "type":
                    View field = window == null ? null : find(window, words[1]);
                    // Only an EditText takes text; a step with no text, such as "type code", sets
                    // the field to empty.
                    if (field instanceof EditText) ((EditText) field).setText(words.length > 2 ? words[2] : "");
                    else System.out.println("!! no field: " + words[1]);
                    break;
                case "scroll":
                    View list = window == null ? null : find(window, words[1]);
                    if (list != null) swipeToEnd(window, list);
                    else System.out.println("!! no list: " + words[1]);
                    break;
                case "back":
                    // Back while a popup or the camera app is open dismisses it: the asker gets
                    // RESULT_CANCELED with no data.
                    if (systemAsk != null) {
                        systemAnswers(Activity.RESULT_CANCELED, null);
                    } else if (window != null) {
                        // the back key goes to the window on top: a popup, else the screen
                        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        // A down then an up make one key press, sent to the top window's root so
                        // an open popup handles it before the screen does.
                        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    }
                    break;
                case "allow":
                case "deny":
                    // Only an open permission request can be answered; with the camera open this
                    // prints and does nothing.
                    if (systemAsk == null || !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(systemAsk.getAction())) {
                        System.out.println("!! no permission asked");
                        break;
                    }
                    String[] names = systemAsk.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                    // A new int array holds 0, which is PackageManager.PERMISSION_GRANTED, so
                    // allow leaves every entry granted.
                    int[] results = new int[names.length];
                    if (words[0].equals("allow")) {
                        shadowOf(app).grantPermissions(names);
                    } else {
                        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                        shadowOf(app).denyPermissions(names);
                        // refused once: the app may tell why and ask again
                        for (String name : names) shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(name, true);
                    }
                    // The result lists the names and one result per name in the same order, and
                    // goes to the asker as its activity result.
                    systemAnswers(Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
                    break;
                case "picture": {
                    if (!Files.isRegularFile(file)) {
                        System.out.println("!! no such file: " + file);
                        break;
                    }
                    // a picture copied onto the phone, which its media scanner puts into the gallery
                    File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), file.getFileName().toString());
                    picture.getParentFile().mkdirs();
                    Files.copy(file, picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    ContentValues values = new ContentValues();
                    // The row records the file path, name and a MIME type guessed from the
                    // extension (image/png for a .png, null for an unknown one), inserted into the
                    // images collection the album queries.
                    values.put(MediaStore.MediaColumns.DATA, picture.getPath());
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, picture.getName());
                    values.put(MediaStore.MediaColumns.MIME_TYPE, URLConnection.guessContentTypeFromName(picture.getName()));
                    app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    System.out.println("-> in the gallery: " + picture.getName());
                    break;
                }
                case "camera":
                    // Only an open image-capture ask can take a shot; with a permission popup open
                    // this prints and does nothing.
                    boolean open = systemAsk != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(systemAsk.getAction());
                    if (!open || !Files.isRegularFile(file)) {
                        System.out.println(!open ? "!! the camera is not open" : "!! no such file: " + file);
                        break;
                    }
                    // the shot is written where the app asked for it
                    try (OutputStream shotOut = app.getContentResolver().openOutputStream(systemAsk.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class))) {
                        Files.copy(file, shotOut);
                    }
                    // RESULT_OK with no data, since the shot already sits at the uri the app
                    // chose.
                    systemAnswers(Activity.RESULT_OK, null);
                    break;
                case "home":
                    // the person leaves the app: its screens stop
                    if (!screens.isEmpty()) stop(screens.peek());
                    background = true;
                    break;
                case "return":
                    background = false;
                    // front restarts the top screen if it was stopped, then resumes it.
                    if (!screens.isEmpty()) front(screens.peek());
                    break;
                case "link":
                    // as when a shortcut, push or web link is opened: the system hands it to the app
                    background = false;
                    // Started from the top activity, so the intent lands in the same queue
                    // followStarts reads during the settle after this step.
                    screens.peek().get().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(words[1])));
                    break;
                case "wait":
                    // Time passes in 100 ms slices from 0 up to the given value inclusive: wait
                    // 250 runs slices at 0, 100 and 200, moving the clock 300 ms.
                    settle(Long.parseLong(words[1]));
                    break;
                default:
                    System.out.println("!! unknown step: " + line);
            }
            // Every step gets four slices, letting posted clicks, animations and starts run before
            // the screen is printed.
            settle(300);
            show(line);
        }
    }

    /**
     * Searches the whole console on every call and keeps the digits of the last "SMS code for
     * <word>: <digits>" line, so a later code replaces an earlier one.
     */
    private String lastSmsCode() {
        Matcher code = Pattern.compile("SMS code for \\S+: (\\d+)").matcher(console.toString());
        String last = "";
        while (code.find()) last = code.group(1);
        return last;
    }

    /** Lets the main looper, the clock and the app's background work move on by [ms]. */
    private void settle(long ms) throws InterruptedException {
        // The loop runs ms / 100 + 1 slices, so even 0 ms runs one; each sleeps 20 ms real time
        // for background threads, moves the main looper 100 ms, then follows the starts made so
        // far.
        for (long passed = 0; passed <= ms; passed += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            followStarts();
        }
    }

    /**
     * Creates the activities the app started, in the order it started them (also those that a created or
     * resumed activity starts), and then drops the finished ones.
     * A screen that another covers is paused, and stopped unless the new one is see-through.
     */
    private void followStarts() {
        Application app = RuntimeEnvironment.getApplication();
        // Starts still to follow, kept across iterations so a start made by a just-created
        // activity waits behind those already queued.
        Deque<Intent> started = new ArrayDeque<>();
        for (Intent next; (next = nextStart(app, started)) != null; ) {
            // A permission request is not a screen: systemOpens pauses the asker and no activity
            // is built.
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                System.out.println("-> the system asks to allow " + String.join(", ", next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
                systemOpens(next, false);
                continue;
            }
            // An intent without a component is resolved first: image capture with a handler opens
            // the camera app, one without a handler (a chooser, whose wrapped intent is printed)
            // is dropped, and otherwise the resolved class is set in the app's package.
            if (next.getComponent() == null) {
                ResolveInfo handler = app.getPackageManager().resolveActivity(next, 0);
                if (handler != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction())) {
                    System.out.println("-> the camera app");
                    systemOpens(next, true);
                    continue;
                }
                if (handler == null) {
                    Intent chosen = next.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
                    System.out.println("-> asked the system for " + next + (chosen != null ? ": " + chosen + " " + chosen.getExtras() : ""));
                    continue;
                }
                next.setClassName(app, handler.activityInfo.name);
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                if (!bringToFront(app, type, next)) {
                    // As on a phone, the screen below pauses before the new one is set up, and
                    // stops afterwards only if the new one is opaque.
                    ActivityController<? extends Activity> below = screens.peek();
                    if (below != null) pause(below);
                    screens.push(Robolectric.buildActivity(type, next).setup());
                    if (below != null && !seeThrough(screens.peek().get())) stop(below);
                    // A screen started while the app is in the background comes up stopped, so a
                    // return step restarts it.
                    if (background) stop(screens.peek());
                }
                System.out.println("-> " + type.getSimpleName());
            } catch (Exception e) {
                System.out.println("-> no such activity: " + next);
            }
        }
        // The top is noted before removal to tell whether it was the one that finished.
        ActivityController<? extends Activity> top = screens.peek();
        List<ActivityController<? extends Activity>> finished = new ArrayList<>();
        for (ActivityController<? extends Activity> screen : screens) {
            if (screen.get().isFinishing()) finished.add(screen);
        }
        screens.removeAll(finished);
        // When the top finished, it pauses and the screen now on top restarts and resumes before
        // the finished ones stop and are destroyed.
        if (finished.contains(top)) {
            pause(top);
            if (!screens.isEmpty() && !background) front(screens.peek());
        }
        for (ActivityController<? extends Activity> screen : finished) close(screen);
    }

    /** The first start still to follow, after taking in those the app made since. */
    private static Intent nextStart(Application app, Deque<Intent> started) {
        List<Intent> made = new ArrayList<>();
        // Each drained intent goes in front of those drained before it, reversing the order the
        // shadow hands them out; the batch then queues after the pending ones.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) made.add(0, next);
        started.addAll(made);
        return started.poll();
    }

    /** A started activity that is already in the task, as singleTask or by CLEAR_TOP: the ones above it go. */
    private boolean bringToFront(Application app, Class<? extends Activity> type, Intent intent) throws Exception {
        // The launch mode comes from the manifest; an unknown component throws here, which
        // followStarts catches.
        int mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        boolean clearTop = mode == ActivityInfo.LAUNCH_SINGLE_TASK || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        boolean singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        ActivityController<? extends Activity> existing = null;
        for (ActivityController<? extends Activity> screen : screens) {
            if (type.isInstance(screen.get()) && !screen.get().isFinishing()) {
                existing = screen;
                break;
            }
        }
        // The search runs from the top, so the nearest instance wins; a single-top intent for a
        // screen below the top still builds a new instance.
        if (existing == null || !(clearTop || (singleTop && existing == screens.peek()))) return false;
        // The current top pauses first; the screens above the existing one are popped, and
        // destroyed only after it has its new intent and is resumed.
        pause(screens.peek());
        List<ActivityController<? extends Activity>> above = new ArrayList<>();
        while (screens.peek() != existing) above.add(screens.pop());
        // newIntent delivers the intent to onNewIntent of the reused activity.
        existing.newIntent(intent);
        if (!background) front(existing);
        for (ActivityController<? extends Activity> screen : above) close(screen);
        return true;
    }

    private static void pause(ActivityController<? extends Activity> screen) {
        // Only a resumed screen is paused, so pausing twice or pausing a stopped screen does
        // nothing.
        if (screen.get().isResumed()) screen.pause();
    }

    private void stop(ActivityController<? extends Activity> screen) {
        pause(screen);
        // add returns false for a screen already stopped, which keeps stop from running twice.
        if (stopped.add(screen.get())) screen.stop();
    }

    private void close(ActivityController<? extends Activity> screen) {
        stop(screen);
        screen.destroy();
        // Destroyed activities are dropped so the set holds only live ones.
        stopped.remove(screen.get());
    }

    /** The screen comes to the front: restarted if it was stopped, and resumed. */
    private void front(ActivityController<? extends Activity> screen) {
        // Only a stopped screen restarts; a merely paused one just resumes.
        if (stopped.remove(screen.get())) screen.restart();
        if (!screen.get().isResumed()) screen.resume();
    }

    private static boolean seeThrough(Activity activity) {
        // Reads windowIsTranslucent from the activity's theme, opaque when absent; the TypedArray
        // is recycled once read.
        TypedArray theme = activity.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        boolean translucent = theme.getBoolean(0, false);
        theme.recycle();
        return translucent;
    }

    /** The system's popup or another app opens over the screen that asked: it pauses, and stops under an app. */
    private void systemOpens(Intent ask, boolean app) {
        // One ask is held at a time; a second request replaces the first and its asker.
        systemAsk = ask;
        asker = screens.peek();
        // Another app covers the whole screen and stops it; the system popup only pauses it.
        if (asker != null && app) stop(asker);
        else if (asker != null) pause(asker);
    }

    /** The answer reaches the screen that asked through its activity result, as it comes back to the front. */
    private void systemAnswers(int result, Intent data) {
        // The ask is cleared first, so following steps reach windows again even when no asker
        // exists.
        Intent ask = systemAsk;
        systemAsk = null;
        if (asker == null) return;
        // A stopped asker restarts before the result arrives, and resumes only if it is still on
        // top and the app is in the foreground.
        if (stopped.remove(asker.get())) asker.restart();
        shadowOf(asker.get()).receiveResult(ask, result, data);
        if (asker == screens.peek() && !background) front(asker);
    }

    /** The top screen's top-most window: its last popup, else the screen itself. */
    private View topWindow() {
        // With no screen left, steps find no window and print their "!!" lines.
        if (screens.isEmpty()) return null;
        List<View> windows = windows(screens.peek().get());
        return windows.isEmpty() ? null : windows.get(windows.size() - 1);
    }

    /** The view with that id name or text in [view] that the screen shows (not one on a pager's other page). */
    private View find(View view, String key) {
        // An invisible or gone view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return null;
        boolean named = false;
        if (view.getId() >>> 24 == 0x7f) {  // the app's own ids have names
            try {
                named = key.equals(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // a generated id has no name
            }
        }
        // Texts are trimmed, so "  OK\n" matches OK; shown runs only on a match, scrolling it into
        // view, and the parent is tried before its children.
        if ((named || view instanceof TextView && key.equals(String.valueOf(((TextView) view).getText()).trim())) && shown(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether [view] is on screen; one below the fold of a scrolling screen is scrolled into view first, as a person would. */
    private static boolean shown(View view) {
        Rect on = new Rect();
        // A fully clipped view fails the first check; requestRectangleOnScreen asks scrolling
        // parents to bring it in, idle lets the scroll run, and the check repeats, so a view on a
        // pager's other page stays unfound.
        if (view.getGlobalVisibleRect(on)) return true;
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return view.getGlobalVisibleRect(on);
    }

    /** What takes a tap on [view]: the view, or the nearest one around it that listens for clicks. */
    private static View clickable(View view) {
        // The walk stops where the parent is no longer a View, at the window's root; the tapped
        // view itself is returned when nothing listens.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) return v;
        }
        return view;
    }

    /** Clicks the link (ClickableSpan) in [view]'s texts whose text is [key], as a tap on it does. */
    private static boolean tapLink(View view, String key) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
                if (key.equals(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString().trim()) && shown(view)) {
                    link.onClick(view);
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (tapLink(group.getChildAt(i), key)) return true;
            }
        }
        return false;
    }

    /** Swipes up on [list] until it shows its end, then once more there, as a person does for more. */
    private void swipeToEnd(View window, View list) throws InterruptedException {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // The finger moves up the list's middle from 80% to 20% of its height: a list at y 100
        // that is 500 high swipes from 500 to 200.
        float x = at[0] + list.getWidth() / 2f;
        float from = at[1] + list.getHeight() * 0.8f;
        float to = at[1] + list.getHeight() * 0.2f;
        for (int swipe = 0; swipe < 50; swipe++) {
            // End is read before the swipe, so one more swipe is made after the list reaches its
            // end.
            boolean end = !list.canScrollVertically(1);
            long down = SystemClock.uptimeMillis();
            // Eleven events share one down time: DOWN, nine MOVEs and UP, with 10 ms of looper
            // time between them.
            for (int step = 0; step <= 10; step++) {
                int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, from + (to - from) * step / 10, 0);
                window.dispatchTouchEvent(event);
                event.recycle();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            }
            // A second per swipe lets the fling end and loaded items arrive, following any starts
            // on the way.
            settle(1000);
            if (end) return;
        }
    }

    private void show(String step) throws Exception {
        if (screens.isEmpty() || background) {
            System.out.println("== " + step + ": " + (background ? "the app is in the background" : "the app has closed"));
            return;
        }
        Activity activity = screens.peek().get();
        System.out.println("== " + step + ": " + activity.getClass().getSimpleName());
        // the screen's window and its popups
        List<View> windows = windows(activity);
        for (View root : windows) {
            List<String> texts = new ArrayList<>();
            texts(root, texts);
            if (!texts.isEmpty()) System.out.println("   " + String.join(" | ", texts));
        }
        if (systemAsk != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(systemAsk.getAction())) {
            System.out.println("   [the camera app: camera <picture file> takes the shot, back cancels]");
        } else if (systemAsk != null) {
            System.out.println("   [the system: allow " + String.join(", ", systemAsk.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)) + "? allow | deny]");
        }
        String toast = ShadowToast.getTextOfLatestToast();
        // A new toast with the same text as the last one is not printed again.
        if (toast != null && !toast.equals(lastToast)) System.out.println("   toast: " + toast);
        lastToast = toast;
        if (png) save(activity, windows);
    }

    private static void texts(View view, List<String> out) {
        // A view that is invisible or fully off screen is skipped with its subtree.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty field shows its hint as a phone does; line breaks become spaces so each
            // window prints on one line.
            if (text.length() == 0 && view instanceof EditText) text = ((EditText) view).getHint();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }

    /** The windows of [activity] on screen, bottom first: its own, then its popups in the order they opened. */
    private static List<View> windows(Activity activity) {
        // peekDecorView gives null before a window exists, and then only popups are listed.
        View decor = activity.getWindow().peekDecorView();
        List<View> windows = new ArrayList<>();
        List<View> roots = roots();
        if (roots.contains(decor)) windows.add(decor);
        for (View root : roots) {
            Context owner = root.getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
            if (root != decor && owner == activity) windows.add(root);
        }
        return windows;
    }

    /** The root views of every window on screen, in the order they were added. */
    private static List<View> roots() {
        List<View> roots = new ArrayList<>();
        try {
            // Reads the window manager's root views through reflection; a reflection failure fails
            // the test.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            for (String name : (String[]) global.getMethod("getViewRootNames").invoke(instance)) {
                View root = (View) global.getMethod("getRootView", String.class).invoke(instance, name);
                if (root != null && root.isShown()) roots.add(root);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }

    private void save(Activity activity, List<View> roots) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // A screen not yet laid out saves no file and leaves the counter as is.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Each root is drawn at its screen position, so popups land over the screen in the order
        // they opened.
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        // Relative to the working directory the tests run in.
        File dir = new File("target/start");
        dir.mkdirs();
        // The third saved shot of SplashActivity becomes 03-SplashActivity.png; the padding keeps
        // files sorting in step order up to 99.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file.getAbsolutePath());
    }
}
