/*
 * Starts the app: onCreate registers the route tables, runs BaseApplication's set-up, and hands
 * tracking to TrackHandler. Only when the agreement was accepted earlier does it also start
 * AppInitializer. registerRouteTables reaches LogisticsCenter's register method by reflection and
 * feeds it four table class names in order.
 */
package com.elvivan.aipaint;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.dylanc.tracker.Tracker;
import com.elvivan.aipaint.util.AppInitializer;
import com.elvivan.module.common.track.TrackHandler;
import com.elvivan.module.common.util.AppPreferences;

import java.lang.reflect.Method;

import me.charity.core.app.BaseApplication;

/**
 * The painting app's Application: the route tables, then the core set-up of BaseApplication.
 * What needs the user's consent first starts later, in AppInitializer.
 */
public class AIPaintApp extends BaseApplication {

    @Override
    public void onCreate() {
        // Before ARouter.init (in BaseApplication), which then finds its interceptor service in them.
        registerRouteTables();
        super.onCreate();
        // Every page and event of the tracker goes to the app's handler, which uploads it.
        Tracker.init(new TrackHandler());
        // Consent given at an earlier start: what waits for it starts with the app.
        if (AppPreferences.isAcceptAgreement()) {
            AppInitializer.init(this);
        }
    }

    /**
     * Registers arouter-api's route tables and the app's (written by hand, as no annotation processor
     * runs), the calls ARouter's register plugin adds to LogisticsCenter at build time.
     */
    private static void registerRouteTables() {
        try {
            // The method is looked up by name and parameter type. If register is renamed or
            // re-typed in the library, this throws NoSuchMethodException and start-up stops.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : new String[] {"Root$$arouterapi", "Providers$$arouterapi", "Root$$app", "Providers$$app"}) {
                // The method is static, so the receiver is null. Each name becomes a full class
                // name such as "com.alibaba.android.arouter.routes.ARouter$$Root$$app".
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
            }
        } catch (ReflectiveOperationException e) {
            // Any reflection failure aborts onCreate rather than leaving navigation without
            // routes.
            throw new IllegalStateException("ARouter's route tables", e);
        }
    }
}
