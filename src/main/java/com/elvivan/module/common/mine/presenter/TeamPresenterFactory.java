/*
 * Dagger factory for TeamPresenter. getInstance returns the single holder-created factory, and get
 * returns a new presenter from create each time.
 */
package com.elvivan.module.common.mine.presenter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@dagger.internal.ScopeMetadata
public final class TeamPresenterFactory implements Factory<TeamPresenter> {

  private static final class Holder {

    private static final TeamPresenterFactory INSTANCE = new TeamPresenterFactory();
  }

  /**
   * Thread-safe lazy creation comes from class initialization of Holder.
   */
  public static TeamPresenterFactory getInstance() {
    return TeamPresenterFactory.Holder.INSTANCE;
  }

  public static TeamPresenter create() {
    return new TeamPresenter();
  }

  @Override
  public TeamPresenter get() {
    return create();
  }
}
