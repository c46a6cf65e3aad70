package com.elvivan.module.common.home.activity;

import codegen.OriginatingElement;

import components.ActivityComponent;

import dagger.hilt.InstallIn;

import hilt.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = MakeArtActivity.class
)
public interface MakeArtActivityComponent {
    void inject(MakeArtActivity makeArtActivity);
}
