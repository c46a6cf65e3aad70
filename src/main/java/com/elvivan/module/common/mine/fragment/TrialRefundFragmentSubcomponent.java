/*
 * Installed in the Hilt fragment component so it can fill TrialRefundFragment's injected fields.
 * Hilt_TrialRefundFragment casts its component to this type to call it.
 */
package com.elvivan.module.common.mine.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * 试用退款 Fragment 的注入入口
 */

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = TrialRefundFragment.class)
public interface TrialRefundFragmentSubcomponent {
  void inject(TrialRefundFragment fragment);
}
