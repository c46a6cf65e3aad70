/*
 * Supplies HomePresenter instances to Dagger. create() returns one shared factory kept in a lazily
 * loaded holder class, while get() and provideInstance() build a new presenter on every call, so
 * no instance is shared.
 */
package com.elvivan.module.common.home.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomePresenterFactory implements Factory<HomePresenter> {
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

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, which the JVM does once and without races.
     */
    private static final HomePresenterFactory INSTANCE = new HomePresenterFactory();
  }
}
