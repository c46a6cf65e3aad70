package com.elvivan.module.common.mine.presenter;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.r_2;

/**
 * Stateless factory: one shared instance, made lazily by Holder on first getInstance; every get()
 * builds a new presenter.
 */
@e_2
@r_2
@dagger.internal.s_2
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

  @Override
  public EquityPresenter get() {
    return create();
  }
}
