/*
 * Installed in the Hilt activity component so that component can fill the injected fields of a
 * VIPCenterActivity passed to its inject method.
 */
package com.elvivan.module.common.mine.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * 会员中心页面的注入入口
 */

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = VIPCenterActivity.class)
public interface VIPCenterActivitySubcomponent {
  void inject(VIPCenterActivity activity);
}
