/*
 * A marker Hilt reads to install the ApplyPartnerActivityComponent entry point into the activity
 * component.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.ActivityComponent", entryPoints = "com.elvivan.module.common.mine.activity.ApplyPartnerActivityComponent")
public class _com_elvivan_module_common_mine_activity_ApplyPartnerActivityComponent {
}
