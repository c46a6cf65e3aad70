/*
 * Supplies SettingsPresenter to Dagger: one shared factory comes from getInstance, and get
 * delegates to create, which builds a new presenter on every call.
 */
package com.elvivan.module.common.mine.presenter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@dagger.internal.ScopeMetadata
public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {

  private static final class Holder {

    private static final SettingsPresenterFactory INSTANCE = new SettingsPresenterFactory();
  }

  public static SettingsPresenterFactory getInstance() {
    return SettingsPresenterFactory.Holder.INSTANCE;
  }

  /**
   * Needs no injected arguments, so this can be a static method.
   */
  public static SettingsPresenter create() {
    return new SettingsPresenter();
  }

  @Override
  public SettingsPresenter get() {
    return create();
  }
}
