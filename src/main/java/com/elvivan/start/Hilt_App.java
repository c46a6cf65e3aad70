package com.elvivan.start;

import a5.i_2;

import androidx.annotation.CallSuper;

import com.elvivan.aipaint.AIPaintApp;

/**
 * Cast to App and passed to AppInjector.inject, so the concrete subclass must be App or this fails
 * with ClassCastException.
 */
public abstract class Hilt_App extends AIPaintApp implements a5.d_2 {
  private boolean injected = false;

  private final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.f_2() {
    @Override
    public Object get() {
      return DaggerAppComponent.builder()
          .applicationContextModule(new dagger.hilt.android.internal.modules.c_2(Hilt_App.this))
          .create();
    }
  });

  /**
   * The flag is set before inject runs, so injection happens at most once per instance, even if
   * inject throws.
   */
  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((AppInjector) I()).inject((App) i_2.a(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injects before super.onCreate so App's members are already set when AIPaintApp.onCreate
    // runs.
    injectIfNecessary();
    super.onCreate();
  }

  @Override
  public final Object I() {
    return Y().I();
  }

  @Override
  public final dagger.hilt.android.internal.managers.d_2 Y() {
    return componentManager;
  }
}
