/*
 * Base class that gives EquityCodeCenterActivity Hilt injection while keeping BaseMvpActivity's
 * binding, view and presenter type parameters. The constructor registers a context-available
 * listener that calls inject(). inject() then reaches the activity component via the lazily
 * created ActivityComponentManager, casts it to EquityCodeCenterActivitySubcomponent and injects
 * the activity. ViewModel creation goes through a factory that wraps the superclass default.
 */
package com.elvivan.module.common.mine.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import me.charity.core.base.activity.BaseMvpActivity;

import mvp.presenter.BasePresenter;
import mvp.presenter.BaseView;

public abstract class Hilt_EquityCodeCenterActivity<VB extends ViewBinding, V extends BaseView, P extends BasePresenter<V>> extends BaseMvpActivity<VB, V, P> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Double-checked locking on this volatile field and componentManagerLock ensures only one
   * manager is ever built, even if threads race on the first call.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_EquityCodeCenterActivity() {
    // The listener must exist before ComponentActivity's onCreate dispatches context availability,
    // otherwise inject() would never run.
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

  /**
   * Called only from inside the lock. It is protected so a subclass can return a different
   * manager.
   */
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
      // Setting the flag first makes repeated inject() calls no-ops. The cast holds only for an
      // EquityCodeCenterActivity instance.
      injected = true;
      ((EquityCodeCenterActivitySubcomponent) generatedComponent()).inject((EquityCodeCenterActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
