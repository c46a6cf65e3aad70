/*
 * Gives Dagger a stateless factory for MemberPresenter, where each get() builds a new presenter
 * through the no-argument constructor.
 */
package com.elvivan.aipaint.entrance.presenter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MemberPresenterFactory implements Factory<MemberPresenter> {
  @Override
  public MemberPresenter get() {
    return newPresenter();
  }

  /**
   * Every caller shares one factory, created lazily when InstanceHolder is first loaded, which JVM
   * class initialization makes thread-safe.
   */
  public static MemberPresenterFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static MemberPresenter newPresenter() {
    return new MemberPresenter();
  }

  private static final class InstanceHolder {
    private static final MemberPresenterFactory INSTANCE = new MemberPresenterFactory();
  }
}
