/*
 * A marker Hilt reads to install MineFragmentComponent as an entry point of the fragment
 * component.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.android.components.FragmentComponent", entryPoints = "com.elvivan.aipaint.mine.MineFragmentComponent")
public class _com_elvivan_aipaint_mine_MineFragmentComponent {
}
