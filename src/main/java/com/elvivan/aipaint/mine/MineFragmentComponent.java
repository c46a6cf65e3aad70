/*
 * Entry point installed in Hilt's FragmentComponent, through which Hilt_MineFragment injects a
 * MineFragment's fields.
 */
package com.elvivan.aipaint.mine;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MineFragment.class
)
@dagger.hilt.InstallIn(FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface MineFragmentComponent {
  void inject(MineFragment mineFragment);
}
