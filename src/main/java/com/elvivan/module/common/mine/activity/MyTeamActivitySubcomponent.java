/*
 * Installed in the Hilt activity component, this interface lets that component fill the injected
 * fields of a MyTeamActivity it is handed.
 */
package com.elvivan.module.common.mine.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * 我的团队页面的注入入口
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = MyTeamActivity.class)
public interface MyTeamActivitySubcomponent {
  void inject(MyTeamActivity activity);
}
