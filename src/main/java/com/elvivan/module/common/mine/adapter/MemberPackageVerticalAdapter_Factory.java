/*
 * Supplies MemberPackageVerticalAdapter instances from its no-argument constructor. create()
 * always returns the same stateless factory object.
 */
package com.elvivan.module.common.mine.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class MemberPackageVerticalAdapter_Factory implements Factory<MemberPackageVerticalAdapter> {
  @Override
  public MemberPackageVerticalAdapter get() {
    // Every get() constructs a fresh adapter; no instance is kept.
    return newInstance();
  }

  public static MemberPackageVerticalAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MemberPackageVerticalAdapter newInstance() {
    return new MemberPackageVerticalAdapter();
  }

  /**
   * This holder's class initialisation runs once, on first access, which gives a lazily made
   * shared factory with no locking.
   */
  private static final class InstanceHolder {
    private static final MemberPackageVerticalAdapter_Factory INSTANCE = new MemberPackageVerticalAdapter_Factory();
  }
}
