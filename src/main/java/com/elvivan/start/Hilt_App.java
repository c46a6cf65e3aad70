/*
 * Application base that builds the root component from this application and injects the App once,
 * before the superclass onCreate runs.
 */
package com.elvivan.start;

import dagger.hilt.internal.UnsafeCasts;

import androidx.annotation.CallSuper;

import com.elvivan.aipaint.AIPaintApp;

public abstract class Hilt_App extends AIPaintApp implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Makes repeated injectIfNecessary calls inject only once.
   */
  private boolean injected = false;

  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
    @Override
    public Object get() {
      // Builds the root component with this application as its context.
      return DaggerAppComponent.builder()
          .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(Hilt_App.this))
          .build();
    }
  });

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((AppInjector) generatedComponent()).inject((App) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injecting first means fields are already set while the superclass onCreate runs.
    injectIfNecessary();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to the manager, which owns the component built by the supplier.
    return componentManager().generatedComponent();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
    return componentManager;
  }
}
