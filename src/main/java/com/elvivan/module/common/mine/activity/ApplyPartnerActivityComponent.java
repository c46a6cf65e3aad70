/*
 * Declares the Hilt entry point, installed in the activity component, that injects fields into an
 * ApplyPartnerActivity.
 */
package com.elvivan.module.common.mine.activity;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ApplyPartnerActivity.class)
public interface ApplyPartnerActivityComponent {
  void inject(ApplyPartnerActivity activity);
}
