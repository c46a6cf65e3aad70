/*
 * Dagger factory for MyWorkAdapter. get builds a new adapter on every call through newInstance,
 * and create returns one shared factory kept in InstanceHolder.
 */
package com.elvivan.aipaint.mine.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyWorkAdapter_Factory implements Factory<MyWorkAdapter> {
  @Override
  public MyWorkAdapter get() {
    return newInstance();
  }

  public static MyWorkAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyWorkAdapter newInstance() {
    return new MyWorkAdapter();
  }

  private static final class InstanceHolder {
    /**
     * This is created when InstanceHolder is first loaded, giving lazy, thread-safe creation of
     * the single factory.
     */
    private static final MyWorkAdapter_Factory INSTANCE = new MyWorkAdapter_Factory();
  }
}
