/*
 * Extends BaseMvpFragment with the same three type parameters and connects a FeedbackFragment to
 * Hilt. Attaching builds a context wrapper once and then injects once through
 * FeedbackFragmentSubcomponent, using a component manager made lazily on first request.
 * getContext, the layout inflater and the default ViewModel factory all go through Hilt wrappers.
 */
package com.elvivan.module.common.mine.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import me.charity.core.base.fragment.BaseMvpFragment;

import mvp.presenter.BasePresenter;
import mvp.presenter.BaseView;

public abstract class Hilt_FeedbackFragment<VB extends ViewBinding, V extends BaseView, P extends BasePresenter<V>>
      extends BaseMvpFragment<VB, V, P> implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and never reset. While it is null, it also marks a first attach for
   * the check in onAttach(Activity).
   */
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  protected void inject() {
    // Both onAttach overloads call this method. The flag is set before the component call, so
    // every call after the first returns at once.
    if (!injected) {
      injected = true;
      ((FeedbackFragmentSubcomponent) this.generatedComponent()).inject(UnsafeCasts.<FeedbackFragment>unsafeCast(this));
    }
  }

  private void setupContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked together with the volatile field, so threads racing on the first call still
    // build only one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private boolean injected = false;

  @Override
  public Context getContext() {
    // Until the first attach this flag is false, so an unattached fragment gets null instead of a
    // wrapper around a missing context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    setupContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    setupContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a Hilt wrapper around the inflater, so views inflated for this fragment
    // get a context linked to it.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A first attach passes because no wrapper exists yet. A re-attach must resolve to the same
    // activity through the saved wrapper, or this check fails.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    setupContextWrapper();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default so ViewModels obtained without an explicit factory are created
    // through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
