/*
 * Supplies ChangeEmailFragment with its generated component and a context wrapped for it. The
 * component manager comes lazily from createComponentManager, the superclass context is wrapped
 * once by initComponentContext, and inject casts the component to ChangeEmailComponent and passes
 * this fragment to it. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory
 * expose the wrapped context, an inflater cloned onto a new wrapper, and a factory built around
 * the superclass default.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ChangeEmailFragment. It resolves the component through generatedComponent() and injects it once on the
 * first onAttach.
 */
abstract class ChangeEmailHiltBaseFragment<T extends ViewDataBinding> extends BaseFragment<T> implements
    GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  /**
   * Volatile so the unsynchronized first read in getComponentManager sees a manager fully set by
   * another thread; componentLock guards the second check.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private boolean contextFlag;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(),
              this);
      contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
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
   * Hook that getComponentManager calls at most once. An override changes which manager every
   * later generatedComponent call uses.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the call, so the second onAttach overload, or a reattach, returns without
      // injecting again.
      injected = true;
      ((ChangeEmailComponent) generatedComponent()).inject((ChangeEmailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null when there is no superclass context, unless contextFlag was set true at
    // wrapping. Before the first wrap the flag is false.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check if the saved Context is not from this Activity, which means the saved Context is obsolete.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Once the activity check passes, this reuses the stored wrapper, or builds it on the first
    // attach.
    initComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
            super.getDefaultViewModelProviderFactory());
  }
}
