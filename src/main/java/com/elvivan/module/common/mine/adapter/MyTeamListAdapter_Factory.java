/*
 * Produces MyTeamListAdapter objects with the no-argument constructor. create() returns a single
 * shared factory that keeps no state.
 */
package com.elvivan.module.common.mine.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class MyTeamListAdapter_Factory implements Factory<MyTeamListAdapter> {
  @Override
  public MyTeamListAdapter get() {
    // A new adapter on every call; none is reused.
    return newInstance();
  }

  public static MyTeamListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyTeamListAdapter newInstance() {
    return new MyTeamListAdapter();
  }

  /**
   * Loaded and initialised by the JVM only when create() first touches it.
   */
  private static final class InstanceHolder {
    private static final MyTeamListAdapter_Factory INSTANCE = new MyTeamListAdapter_Factory();
  }
}
