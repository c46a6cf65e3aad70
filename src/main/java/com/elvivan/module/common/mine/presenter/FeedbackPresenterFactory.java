/*
 * Provides FeedbackPresenter to Dagger, where get and the static create both build a new instance
 * each time, and getInstance hands back one factory.
 */
package com.elvivan.module.common.mine.presenter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@dagger.internal.ScopeMetadata
public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {

  /**
   * Holder-class idiom: the JVM runs this initializer once, on first access.
   */
  private static final class Holder {

    private static final FeedbackPresenterFactory INSTANCE = new FeedbackPresenterFactory();
  }

  public static FeedbackPresenterFactory getInstance() {
    return FeedbackPresenterFactory.Holder.INSTANCE;
  }

  public static FeedbackPresenter create() {
    return new FeedbackPresenter();
  }

  @Override
  public FeedbackPresenter get() {
    return create();
  }
}
