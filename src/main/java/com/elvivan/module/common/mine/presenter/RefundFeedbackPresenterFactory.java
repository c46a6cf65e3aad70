/*
 * Gives Dagger RefundFeedbackPresenter instances; the presenter takes no constructor arguments, so
 * create is static and get just forwards to it for a fresh object every time.
 */
package com.elvivan.module.common.mine.presenter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@dagger.internal.ScopeMetadata
public final class RefundFeedbackPresenterFactory implements Factory<RefundFeedbackPresenter> {

  /**
   * Loaded lazily on the first getInstance call, so the factory is created once.
   */
  private static final class Holder {

    private static final RefundFeedbackPresenterFactory INSTANCE = new RefundFeedbackPresenterFactory();
  }

  public static RefundFeedbackPresenterFactory getInstance() {
    return RefundFeedbackPresenterFactory.Holder.INSTANCE;
  }

  public static RefundFeedbackPresenter create() {
    return new RefundFeedbackPresenter();
  }

  @Override
  public RefundFeedbackPresenter get() {
    return create();
  }
}
