/*
 * Adds Hilt activity-scoped injection to the MVP base activity for MainActivity. The constructor
 * registers a context-available listener, so injectIfNeeded runs once the activity gets its
 * context during onCreate. It asks the lazily built component manager for the activity component
 * and injects this instance through the MainActivity entry point. The same manager backs
 * generatedComponent. The default ViewModel factory is wrapped so Hilt can supply view models.
 */
package com.elvivan.aipaint.entrance.activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.charity.core.base.activity.BaseMvpActivity;

import mvp.presenter.BasePresenter;
import mvp.presenter.BaseView;

abstract class HiltMainBaseActivity<VB extends ViewBinding, V extends BaseView, P extends BasePresenter<V>>
    extends BaseMvpActivity<VB, V, P>
    implements GeneratedComponentManagerHolder {

  /**
   * Built on first use by componentManager(); volatile so the double-checked lock publishes a
   * fully constructed manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before injecting so any further injectIfNeeded call does nothing.
   */
  private boolean injected = false;

  /**
   * Registering here means the listener is in place before onCreate makes the context available.
   */
  HiltMainBaseActivity() {
    _registerContextListener();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Check, lock, check again: only the first caller builds the manager, and later callers skip
    // the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The unchecked cast of this to MainActivity only holds when the concrete class is MainActivity.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((MainActivityInjector) this.generatedComponent()).inject(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }

  private void _registerContextListener() { this.addOnContextAvailableListener(context -> injectIfNeeded()); }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }


  @Override
  public final Object generatedComponent() { return this.componentManager().generatedComponent(); }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
