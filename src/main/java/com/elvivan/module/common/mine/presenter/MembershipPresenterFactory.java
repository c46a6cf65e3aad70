/*
 * Builds MembershipPresenter objects for Dagger; the singleton factory from getInstance forwards
 * get to create, which constructs a new presenter with no dependencies.
 */
package com.elvivan.module.common.mine.presenter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@dagger.internal.ScopeMetadata
public final class MembershipPresenterFactory implements Factory<MembershipPresenter> {

  private static final class Holder {

    private static final MembershipPresenterFactory INSTANCE = new MembershipPresenterFactory();
  }

  public static MembershipPresenterFactory getInstance() {
    return MembershipPresenterFactory.Holder.INSTANCE;
  }

  /**
   * Generated code can call this directly and skip the factory object.
   */
  public static MembershipPresenter create() {
    return new MembershipPresenter();
  }

  @Override
  public MembershipPresenter get() {
    return create();
  }
}
