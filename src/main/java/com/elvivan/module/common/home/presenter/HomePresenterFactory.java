package com.elvivan.module.common.home.presenter;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class HomePresenterFactory implements h_2<HomePresenter> {
  @Override
  public HomePresenter get() {
    return provideInstance();
  }

  public static HomePresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomePresenter provideInstance() {
    return new HomePresenter();
  }

  /**
   * The holder delays building the shared factory until create() first runs, and class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final HomePresenterFactory INSTANCE = new HomePresenterFactory();
  }
}
