/*
 * Supplies PaintingPresenter instances to Dagger. create() always returns the single factory held
 * by InstanceHolder, while get() and provideInstance() construct a fresh presenter on every call.
 */
package com.elvivan.module.common.home.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaintingPresenterFactory implements Factory<PaintingPresenter> {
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

  private static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first loaded by create().
     */
    private static final PaintingPresenterFactory INSTANCE = new PaintingPresenterFactory();
  }
}
