/*
 * Adds a method to the activity-scoped Hilt component that fills the injected fields of a given
 * EquityCodeCenterActivity.
 */
package com.elvivan.module.common.mine.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * 权益码中心页面的注入入口
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = EquityCodeCenterActivity.class)
public interface EquityCodeCenterActivitySubcomponent {
  void inject(EquityCodeCenterActivity activity);
}
