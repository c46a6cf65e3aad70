/*
 * Hilt entry point for ArtMakingActivity. ArtMakingActivityHiltBase casts the activity component
 * to this interface and calls inject to fill the activity's fields.
 */
package com.elvivan.module.common.home.activity;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = ArtMakingActivity.class
)
public interface ArtMakingActivityComponent {
    void inject(ArtMakingActivity artMakingActivity);
}
