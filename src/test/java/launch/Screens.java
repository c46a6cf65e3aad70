package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the app from its launcher activity and follows a steps file, one command a line:
 * {@code tap <view id or text>}, {@code type <view id> <text>}, {@code back}, {@code wait <ms>},
 * {@code link <uri>} (a link opened from outside the app, e.g. a shortcut's);
 * {sms} in a step is the last SMS code the backend stand-in logged.
 * After each step it prints the visible texts of the screen and its popups, and saves a PNG of it
 * under app/target/start where native graphics load.
 */
public abstract class Screens {
    private static final String PHONE = "w360dp-h720dp-xhdpi";
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final boolean png;
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private String lastToast;
    private int shot;

    Screens(boolean png) {
        this.png = png;
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = PHONE)
    @RunWith(RobolectricTestRunner.class)
    public static class Native extends Screens {
        public Native() {
            super(true);
        }
    }

    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    @Config(qualifiers = PHONE)
    @RunWith(RobolectricTestRunner.class)
    public static class Legacy extends Screens {
        public Legacy() {
            super(false);
        }
    }

    @Test
    public void run() throws Exception {
        // Pictures and downloads go to the emulated external storage, as on a phone.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // What is printed is also kept, so a step can use the SMS code the backend stand-in logs.
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                console.write(b);
            }
        }, true));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        screens.push(Robolectric.buildActivity(SplashActivity.class, launcher).setup());
        settle(2500);  // the splash opens its consent popup after two seconds on a first run
        show("start");
        String steps = System.getProperty("launch.steps", "");
        List<String> lines = steps.isEmpty() ? Collections.emptyList() : Files.readAllLines(Paths.get(steps));
        for (String line : lines) {
            line = line.trim().replace("{sms}", lastSmsCode());
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] words = line.split("\\s+", 3);
            switch (words[0]) {
                case "tap":
                    View target = find(line.substring(4).trim());
                    if (target == null) System.out.println("!! nothing to tap: " + line);
                    else target.performClick();
                    break;
                case "type":
                    View field = find(words[1]);
                    if (field instanceof EditText) ((EditText) field).setText(words.length > 2 ? words[2] : "");
                    else System.out.println("!! no field: " + words[1]);
                    break;
                case "back":
                    Dialog dialog = ShadowDialog.getLatestDialog();
                    if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
                    else screens.peek().get().onBackPressed();
                    break;
                case "link":
                    // as when a shortcut, push or web link is opened: the system hands it to the app
                    screens.peek().get().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(words[1])));
                    break;
                case "wait":
                    settle(Long.parseLong(words[1]));
                    break;
                default:
                    System.out.println("!! unknown step: " + line);
            }
            settle(300);
            show(line);
        }
    }

    private String lastSmsCode() {
        Matcher code = Pattern.compile("SMS code for \\S+: (\\d+)").matcher(console.toString());
        String last = "";
        while (code.find()) last = code.group(1);
        return last;
    }

    /** Lets the main looper, the clock and the app's background work move on by [ms]. */
    private void settle(long ms) throws InterruptedException {
        for (long passed = 0; passed <= ms; passed += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            followStarts();
        }
    }

    /** Creates the activities the app started, in the order it started them, and drops the finished ones. */
    private void followStarts() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started.add(0, next);
        for (Intent next : started) {
            if (next.getComponent() == null) {
                ResolveInfo handler = app.getPackageManager().resolveActivity(next, 0);
                if (handler == null) {
                    System.out.println("-> asked the system for " + next);
                    continue;
                }
                next.setClassName(app, handler.activityInfo.name);
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                if (!bringToFront(app, type, next)) {
                    if (screens.peek() != null) screens.peek().pause();
                    screens.push(Robolectric.buildActivity(type, next).setup());
                }
                System.out.println("-> " + type.getSimpleName());
            } catch (Exception e) {
                System.out.println("-> no such activity: " + next);
            }
        }
        boolean topGone = false;
        for (Iterator<ActivityController<? extends Activity>> it = screens.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> screen = it.next();
            if (screen.get().isFinishing()) {
                topGone |= screen == screens.peek();
                it.remove();
                screen.pause().stop().destroy();
            }
        }
        if (topGone && !screens.isEmpty()) screens.peek().resume();
    }

    /** A started activity that is already in the task, as singleTask or by CLEAR_TOP: the ones above it go. */
    private boolean bringToFront(Application app, Class<? extends Activity> type, Intent intent) throws Exception {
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
        if (existing == null || !(clearTop || (singleTop && existing == screens.peek()))) return false;
        while (screens.peek() != existing) screens.pop().pause().stop().destroy();
        existing.newIntent(intent).resume();
        return true;
    }

    /** The view with that id name or text, in the top-most window first. */
    private View find(String key) {
        List<View> roots = roots();
        Collections.reverse(roots);
        for (View root : roots) {
            View found = find(root, key.startsWith("@id/") ? key.substring(4) : key);
            if (found != null) return found;
        }
        return null;
    }

    private View find(View view, String key) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() >>> 24 == 0x7f) {  // the app's own ids have names
            try {
                if (key.equals(view.getResources().getResourceEntryName(view.getId()))) return view;
            } catch (RuntimeException ignored) {
                // a generated id has no name
            }
        }
        if (view instanceof TextView && key.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return clickable(view);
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

    private static View clickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) return v;
        }
        return view;
    }

    private void show(String step) throws Exception {
        if (screens.isEmpty()) {
            System.out.println("== " + step + ": the app has closed");
            return;
        }
        Activity activity = screens.peek().get();
        System.out.println("== " + step + ": " + activity.getClass().getSimpleName());
        List<View> roots = roots();
        // the screen's window and what opened above it
        int top = roots.indexOf(activity.getWindow().getDecorView());
        if (top > 0) roots = roots.subList(top, roots.size());
        for (View root : roots) {
            List<String> texts = new ArrayList<>();
            texts(root, texts);
            if (!texts.isEmpty()) System.out.println("   " + String.join(" | ", texts));
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("   toast: " + toast);
        lastToast = toast;
        if (png) save(activity, roots);
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText) text = ((EditText) view).getHint();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }

    /** The root views of every window on screen, bottom first (the activity's, then its popups). */
    private static List<View> roots() {
        List<View> roots = new ArrayList<>();
        try {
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
        if (decor.getWidth() == 0 || decor.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/start");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file.getAbsolutePath());
    }
}
