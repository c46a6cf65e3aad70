package com.elvivan.module.common.home.presenter;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class PaintingPresenterFactory implements h_2<PaintingPresenter> {
  @Override
  public PaintingPresenter get() {
    return provideInstance();
  }

  public static PaintingPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaintingPresenter provideInstance() {
    return new PaintingPresenter();
  }

  /**
   * The holder defers creating the shared factory until create() first runs, and class
   * initialization keeps that thread-safe.
   */
  private static final class InstanceHolder {
    private static final PaintingPresenterFactory INSTANCE = new PaintingPresenterFactory();
  }
}
