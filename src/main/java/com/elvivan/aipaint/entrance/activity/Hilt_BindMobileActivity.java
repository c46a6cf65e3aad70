/*
 * Sets up Hilt injection for the activity that extends it, on top of the MVP base activity. A
 * listener registered in the constructor calls inject once the context is available. inject takes
 * the generated component from a lazily created ActivityComponentManager and injects this instance
 * through BindMobileActivityInjector. The default ViewModel factory is wrapped so that ViewModels
 * can receive Hilt bindings.
 */
package com.elvivan.aipaint.entrance.activity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import me.charity.core.base.activity.BaseMvpActivity;

import mvp.presenter.BasePresenter;
import mvp.presenter.BaseView;

public abstract class Hilt_BindMobileActivity<VB extends ViewBinding, V extends BaseView, P extends BasePresenter<V>> extends BaseMvpActivity<VB, V, P> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Registering here puts the listener in place before onCreate, where ComponentActivity reports
   * the context as available, so injection is done by the time super.onCreate returns.
   */
  Hilt_BindMobileActivity() {
    this.registerContextListener();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field plus the lock ensure that only one manager is
    // created, even if two threads ask at the same time.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    // The flag is set before the injector call, so a later context callback or a repeated call
    // from a subclass does nothing.
    if (!injected) {
      injected = true;
      ((BindMobileActivityInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that ViewModels requested from this activity can be built by
    // Hilt, with the base factory kept for other ViewModels.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
