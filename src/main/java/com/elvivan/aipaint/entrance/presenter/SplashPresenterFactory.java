/*
 * Gives Dagger a stateless factory for SplashPresenter, where each get() builds a new presenter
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
public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  @Override
  public SplashPresenter get() {
    return newPresenter();
  }

  /**
   * Every caller shares one factory, created lazily when InstanceHolder is first loaded, which JVM
   * class initialization makes thread-safe.
   */
  public static SplashPresenterFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static SplashPresenter newPresenter() {
    return new SplashPresenter();
  }

  private static final class InstanceHolder {
    private static final SplashPresenterFactory INSTANCE = new SplashPresenterFactory();
  }
}
