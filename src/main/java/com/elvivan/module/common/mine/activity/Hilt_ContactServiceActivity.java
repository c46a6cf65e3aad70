/*
 * Base class that adds Hilt injection to ContactServiceActivity on top of BaseBindingActivity. A
 * listener registered in the constructor calls inject() once the activity's context is available.
 * inject() obtains the activity component through the lazily built ActivityComponentManager, casts
 * it to ContactServiceActivitySubcomponent and injects the activity. The default ViewModel factory
 * is wrapped so that Hilt can supply ViewModels.
 */
package com.elvivan.module.common.mine.activity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import me.charity.core.base.activity.BaseBindingActivity;

public abstract class Hilt_ContactServiceActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Read without locking on the fast path. volatile ensures that a manager published under the
   * lock is seen fully constructed.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ContactServiceActivity() {
    // Runs before onCreate, so the listener fires during ComponentActivity's onCreate, ahead of
    // the subclass's own setup.
    registerOnContextAvailableListener();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  private void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Injects this activity's dependencies only once.
  protected void inject() {
    if (!injected) {
      // Marked before injecting, so later calls return immediately. The cast assumes this instance
      // is a ContactServiceActivity.
      injected = true;
      ((ContactServiceActivitySubcomponent) generatedComponent()).inject((ContactServiceActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
