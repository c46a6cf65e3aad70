/*
 * A marker Hilt reads to install AppInjector into the singleton component.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = "dagger.hilt.components.SingletonComponent", entryPoints = "com.elvivan.start.AppInjector")
public class _com_elvivan_start_AppInjector {
}
