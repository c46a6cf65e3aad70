package com.elvivan.aipaint.mine;

import q4.c_2;

import y4.a_2;

@a_2(
    topLevelClass = MineFragment.class
)
@dagger.hilt.e_2(c_2.class)
@a5.e_2
public interface MineFragmentComponent {
  /**
   * One call fills every injected field of the given MineFragment.
   */
  void injectMineFragment(MineFragment mineFragment);
}
