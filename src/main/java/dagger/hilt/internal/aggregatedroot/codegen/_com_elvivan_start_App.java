/*
 * A marker Hilt reads to find com.elvivan.start.App as the HiltAndroidApp root when it aggregates
 * the component graph. The class has no body.
 */
package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

@AggregatedRoot(root = "com.elvivan.start.App", rootPackage = "com.elvivan.start", rootSimpleNames = "App",
    originatingRoot = "com.elvivan.start.App", originatingRootPackage = "com.elvivan.start",
    originatingRootSimpleNames = "App", rootAnnotation = HiltAndroidApp.class)
public class _com_elvivan_start_App {
}
