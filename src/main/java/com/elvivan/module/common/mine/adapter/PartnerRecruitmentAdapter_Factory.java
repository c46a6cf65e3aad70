/*
 * Makes PartnerRecruitmentAdapter instances through the no-argument constructor. create() returns
 * one shared factory, since the factory itself holds nothing.
 */
package com.elvivan.module.common.mine.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class PartnerRecruitmentAdapter_Factory implements Factory<PartnerRecruitmentAdapter> {
  @Override
  public PartnerRecruitmentAdapter get() {
    // Each get() builds a separate adapter, so callers never share one through this factory.
    return newInstance();
  }

  public static PartnerRecruitmentAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PartnerRecruitmentAdapter newInstance() {
    return new PartnerRecruitmentAdapter();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE once, on first use, without any explicit lock.
   */
  private static final class InstanceHolder {
    private static final PartnerRecruitmentAdapter_Factory INSTANCE = new PartnerRecruitmentAdapter_Factory();
  }
}
