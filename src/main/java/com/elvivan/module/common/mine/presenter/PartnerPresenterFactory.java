/*
 * Dagger factory for PartnerPresenter: getInstance shares one factory, and get calls create, so
 * each request yields a separate presenter.
 */
package com.elvivan.module.common.mine.presenter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@dagger.internal.ScopeMetadata
public final class PartnerPresenterFactory implements Factory<PartnerPresenter> {

  private static final class Holder {

    private static final PartnerPresenterFactory INSTANCE = new PartnerPresenterFactory();
  }

  public static PartnerPresenterFactory getInstance() {
    return PartnerPresenterFactory.Holder.INSTANCE;
  }

  public static PartnerPresenter create() {
    return new PartnerPresenter();
  }

  /**
   * Returns a new object per call rather than a cached one.
   */
  @Override
  public PartnerPresenter get() {
    return create();
  }
}
