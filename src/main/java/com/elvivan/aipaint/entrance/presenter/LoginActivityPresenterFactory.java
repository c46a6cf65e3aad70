/*
 * Hands Dagger a LoginActivityPresenter. The factory itself is a single shared instance created on
 * first use, and every get() builds a new presenter, since the constructor takes no dependencies.
 */
package com.elvivan.aipaint.entrance.presenter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class LoginActivityPresenterFactory implements Factory<LoginActivityPresenter> {
  @Override
  public LoginActivityPresenter get() {
    return newPresenter();
  }

  public static LoginActivityPresenterFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginActivityPresenter newPresenter() {
    return new LoginActivityPresenter();
  }

  /**
   * The holder class defers creating INSTANCE until the first getInstance() call, and class
   * initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final LoginActivityPresenterFactory INSTANCE = new LoginActivityPresenterFactory();
  }
}
