/*
 * Declares a Hilt entry point in the activity component. Its single method injects the
 * dependencies of a RichTextActivity instance.
 */
package com.elvivan.aipaint.entrance.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = RichTextActivity.class)
public interface RichTextActivityInjector {
    void inject(RichTextActivity richTextActivity);
}
