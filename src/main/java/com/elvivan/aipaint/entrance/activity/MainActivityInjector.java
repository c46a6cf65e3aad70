/*
 * Declares a Hilt entry point in the activity component. Its single method injects a
 * MainActivity's dependencies.
 */
package com.elvivan.aipaint.entrance.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = MainActivity.class)
public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
