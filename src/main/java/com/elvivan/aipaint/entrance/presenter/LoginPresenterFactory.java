/*
 * Gives Dagger a stateless factory for LoginPresenter, where each get() builds a new presenter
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
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  @Override
  public LoginPresenter get() {
    return newPresenter();
  }

  /**
   * Every caller shares one factory, created lazily when InstanceHolder is first loaded, which JVM
   * class initialization makes thread-safe.
   */
  public static LoginPresenterFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginPresenter newPresenter() {
    return new LoginPresenter();
  }

  private static final class InstanceHolder {
    private static final LoginPresenterFactory INSTANCE = new LoginPresenterFactory();
  }
}
