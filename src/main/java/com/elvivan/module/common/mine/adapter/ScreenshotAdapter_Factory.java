/*
 * Creates ScreenshotAdapter objects with the no-argument constructor. create() returns one shared,
 * stateless factory.
 */
package com.elvivan.module.common.mine.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ScreenshotAdapter_Factory implements Factory<ScreenshotAdapter> {
  @Override
  public ScreenshotAdapter get() {
    // Both the feedback and trial-refund fragment injectors request this adapter. Through this
    // factory each request gets its own new instance.
    return newInstance();
  }

  public static ScreenshotAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScreenshotAdapter newInstance() {
    return new ScreenshotAdapter();
  }

  /**
   * Initialised once, on first access, by the JVM.
   */
  private static final class InstanceHolder {
    private static final ScreenshotAdapter_Factory INSTANCE = new ScreenshotAdapter_Factory();
  }
}
