package com.elvivan.module.common.home.activity;

import codegen.OriginatingElement;

import components.ActivityComponent;

import dagger.hilt.InstallIn;

import hilt.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = ArtMakingActivity.class
)
public interface ArtMakingActivityComponent {
    void inject(ArtMakingActivity artMakingActivity);
}
