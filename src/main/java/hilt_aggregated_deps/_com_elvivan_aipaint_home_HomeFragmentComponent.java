/*
 * A marker Hilt reads to install HomeFragmentComponent as an entry point of the fragment
 * component.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.FragmentComponent", entryPoints = "com.elvivan.aipaint.home.HomeFragmentComponent")
public class _com_elvivan_aipaint_home_HomeFragmentComponent {
}
