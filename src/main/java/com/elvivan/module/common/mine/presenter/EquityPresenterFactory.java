/*
 * Dagger factory for EquityPresenter, reached through one shared instance from getInstance; each
 * get call goes through create and returns a fresh presenter.
 */
package com.elvivan.module.common.mine.presenter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@dagger.internal.ScopeMetadata
public final class EquityPresenterFactory implements Factory<EquityPresenter> {

  private static final class Holder {

    private static final EquityPresenterFactory INSTANCE = new EquityPresenterFactory();
  }

  public static EquityPresenterFactory getInstance() {
    return EquityPresenterFactory.Holder.INSTANCE;
  }

  public static EquityPresenter create() {
    return new EquityPresenter();
  }

  /**
   * No caching here: scoping, if any, is applied by whatever wraps this factory.
   */
  @Override
  public EquityPresenter get() {
    return create();
  }
}
