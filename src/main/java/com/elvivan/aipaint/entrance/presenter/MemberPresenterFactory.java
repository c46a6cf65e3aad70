package com.elvivan.aipaint.entrance.presenter;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@s_2
@r_2
public final class MemberPresenterFactory implements Factory<MemberPresenter> {
  @Override
  public MemberPresenter get() {
    return newPresenter();
  }

  public static MemberPresenterFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static MemberPresenter newPresenter() {
    return new MemberPresenter();
  }

  /**
   * The holder class defers creating INSTANCE until the first getInstance() call, and class
   * initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final MemberPresenterFactory INSTANCE = new MemberPresenterFactory();
  }
}
