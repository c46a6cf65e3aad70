/*
 * Gives Dagger a stateless factory for AgreementPresenter, where each get() builds a new presenter
 * through the no-argument constructor.
 */
package com.elvivan.aipaint.entrance.presenter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AgreementPresenterFactory implements Factory<AgreementPresenter> {
  @Override
  public AgreementPresenter get() {
    return newPresenter();
  }

  /**
   * Every caller shares one factory, created lazily when InstanceHolder is first loaded, which JVM
   * class initialization makes thread-safe.
   */
  public static AgreementPresenterFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static AgreementPresenter newPresenter() {
    return new AgreementPresenter();
  }

  private static final class InstanceHolder {
    private static final AgreementPresenterFactory INSTANCE = new AgreementPresenterFactory();
  }
}
