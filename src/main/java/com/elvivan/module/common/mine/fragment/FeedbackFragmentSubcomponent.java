/*
 * Lets the fragment-level Hilt component fill FeedbackFragment's injected fields.
 * Hilt_FeedbackFragment reaches this method by casting its component to this interface.
 */
package com.elvivan.module.common.mine.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * 问题反馈 Fragment 的注入入口
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = FeedbackFragment.class)
public interface FeedbackFragmentSubcomponent {
  void inject(FeedbackFragment fragment);
}
