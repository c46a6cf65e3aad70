/*
 * Hilt entry point in the fragment component. BaseHiltFragment casts its component to this type
 * and calls inject to fill HomeFragment's fields.
 */
package com.elvivan.aipaint.home;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = HomeFragment.class
)
public interface HomeFragmentComponent {
  void inject(HomeFragment homeFragment);
}
