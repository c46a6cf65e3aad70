/*
 * A marker Hilt reads to install the ArtMakingActivityComponent entry point into the activity
 * component.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "com.elvivan.module.common.home.activity.ArtMakingActivityComponent")
public class _com_elvivan_module_common_home_activity_ArtMakingActivityComponent {
}
