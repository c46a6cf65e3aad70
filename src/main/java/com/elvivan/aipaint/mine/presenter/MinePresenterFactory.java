/*
 * Supplies MinePresenter objects to Dagger. One shared factory instance is handed out, but each
 * get call builds a new presenter, because the presenter takes no dependencies.
 */
package com.elvivan.aipaint.mine.presenter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MinePresenterFactory implements Factory<MinePresenter> {
  @Override
  public MinePresenter get() {
    return newInstance();
  }

  public static MinePresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MinePresenter newInstance() {
    return new MinePresenter();
  }

  /**
   * Holder class delays creating the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final MinePresenterFactory INSTANCE = new MinePresenterFactory();
  }
}
