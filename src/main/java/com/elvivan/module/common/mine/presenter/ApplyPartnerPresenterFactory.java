/*
 * Supplies ApplyPartnerPresenter to Dagger-generated code: get delegates to the static create, so
 * every call returns a new presenter built with no arguments.
 */
package com.elvivan.module.common.mine.presenter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@dagger.internal.ScopeMetadata
public final class ApplyPartnerPresenterFactory implements Factory<ApplyPartnerPresenter> {

  /**
   * The nested holder class is initialized only on the first getInstance call, which creates the
   * shared factory lazily.
   */
  private static final class Holder {

    private static final ApplyPartnerPresenterFactory INSTANCE = new ApplyPartnerPresenterFactory();
  }

  public static ApplyPartnerPresenterFactory getInstance() {
    return ApplyPartnerPresenterFactory.Holder.INSTANCE;
  }

  public static ApplyPartnerPresenter create() {
    return new ApplyPartnerPresenter();
  }

  @Override
  public ApplyPartnerPresenter get() {
    return create();
  }
}
