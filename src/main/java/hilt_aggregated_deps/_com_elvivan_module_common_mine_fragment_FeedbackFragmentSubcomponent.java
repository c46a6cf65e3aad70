/*
 * A marker Hilt reads to install the FeedbackFragmentSubcomponent entry point into the fragment
 * component.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.FragmentComponent", entryPoints = "com.elvivan.module.common.mine.fragment.FeedbackFragmentSubcomponent")
public class _com_elvivan_module_common_mine_fragment_FeedbackFragmentSubcomponent {
}
