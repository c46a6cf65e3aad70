/*
 * Lets the fragment-level Hilt component fill MyTeamListFragment's injected fields.
 * Hilt_MyTeamListFragment calls this method after casting its component to this interface.
 */
package com.elvivan.module.common.mine.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * 团队列表 Fragment 的注入入口
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MyTeamListFragment.class)
public interface MyTeamListFragmentSubcomponent {
  void inject(MyTeamListFragment fragment);
}
