/*
 * Installed in the Hilt activity component, this lets that component set the injected fields of a
 * PartnerRecruitmentActivity handed to it.
 */
package com.elvivan.module.common.mine.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * 合伙人招募页的注入入口
 */

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = PartnerRecruitmentActivity.class)
public interface PartnerRecruitmentActivitySubcomponent {
  void inject(PartnerRecruitmentActivity activity);
}
