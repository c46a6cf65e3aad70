/*
 * Builds MemberPackageHorizontalAdapter through its no-argument constructor. create() hands out
 * one shared factory, which holds no state.
 */
package com.elvivan.module.common.mine.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class MemberPackageHorizontalAdapter_Factory implements Factory<MemberPackageHorizontalAdapter> {
  @Override
  public MemberPackageHorizontalAdapter get() {
    // Nothing is cached: each get() returns a newly constructed adapter.
    return newInstance();
  }

  public static MemberPackageHorizontalAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MemberPackageHorizontalAdapter newInstance() {
    return new MemberPackageHorizontalAdapter();
  }

  /**
   * Initialised by the JVM on first use, so the shared factory is built lazily without locks.
   */
  private static final class InstanceHolder {
    private static final MemberPackageHorizontalAdapter_Factory INSTANCE = new MemberPackageHorizontalAdapter_Factory();
  }
}
