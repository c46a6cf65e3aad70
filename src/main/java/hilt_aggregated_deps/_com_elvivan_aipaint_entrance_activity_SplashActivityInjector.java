/*
 * A marker Hilt reads to install the SplashActivityInjector entry point into the activity
 * component.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "com.elvivan.aipaint.entrance.activity.SplashActivityInjector")
public class _com_elvivan_aipaint_entrance_activity_SplashActivityInjector {
}
