package com.elvivan.aipaint.entrance.presenter;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@s_2
@r_2
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  @Override
  public LoginPresenter get() {
    return newPresenter();
  }

  public static LoginPresenterFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginPresenter newPresenter() {
    return new LoginPresenter();
  }

  /**
   * The holder class defers creating INSTANCE until the first getInstance() call, and class
   * initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final LoginPresenterFactory INSTANCE = new LoginPresenterFactory();
  }
}
