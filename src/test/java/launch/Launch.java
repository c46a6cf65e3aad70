package launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import stubs.server.BackendServer;
import testing.AppTests;

/**
 * The start command for people (./start, see README): starts the backend stand-in on 127.0.0.1,
 * points the app at it and runs the app from its launcher activity under Robolectric, following the
 * steps file given as the first argument. Not a test: it asserts nothing.
 */
public final class Launch {
    public static void main(String[] args) throws Exception {
        AppTests.startServer();
        BackendServer server = AppTests.server;
        System.setProperty("launch.steps", args.length > 0 ? args[0] : "");
        System.out.println("backend stand-in at " + server.url());
        String arch = System.getProperty("os.arch").contains("aarch64") ? "aarch64" : "x86_64";
        boolean nativeGraphics = !"legacy".equals(System.getProperty("launch.graphics"))
                && Launch.class.getClassLoader().getResource("native/linux/" + arch + "/librobolectric-nativeruntime.so") != null;
        Result result = JUnitCore.runClasses(nativeGraphics ? Screens.Native.class : Screens.Legacy.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
