package com.elvivan.aipaint.home;

import a5.e_2;

import dagger.hilt.InstallIn;

import q4.c_2;

import y4.a_2;

@e_2
@InstallIn(c_2.class)
@a_2(
    topLevelClass = HomeFragment.class
)
public interface HomeFragmentComponent {
  void inject(HomeFragment homeFragment);
}
