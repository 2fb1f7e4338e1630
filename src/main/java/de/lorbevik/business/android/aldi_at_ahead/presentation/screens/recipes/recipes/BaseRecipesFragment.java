/*
 * Hilt plumbing for the recipes fragment, built on BaseFragment. Both onAttach overloads make sure
 * a component-aware context wrapper exists and then inject once. getContext and
 * onGetLayoutInflater hand out component-aware contexts, so inflated views and context lookups
 * reach the fragment's component. The FragmentComponentManager is created lazily under a lock and
 * supplies generatedComponent(). injectIfNeeded casts that component to RecipesFragmentInjector.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes;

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
 * Hilt base class that injects {@link RecipesFragment}.
 */
public abstract class BaseRecipesFragment<T extends ViewDataBinding>
    extends BaseFragment<T> implements GeneratedComponentManager<Object> {
  /**
   * Volatile for the double-checked creation in getComponentManager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Built from the host context on the first attach or the first getContext call; it is never
   * cleared afterwards.
   */
  private ContextWrapper contextWrapper;
  /**
   * While false, getContext returns null once the fragment has no host. When true, getContext
   * keeps returning the wrapper built earlier.
   */
  private boolean disableGetContextFix;
  private boolean injected = false;

  // Ensures that the fragment has a context wrapper if it needs one.
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext() is used because this class's own getContext returns the wrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // createComponentManager is protected, so a subclass can supply another manager; the
          // lock keeps it to one call per instance.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The ComponentManager used to access the Component.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The component object is cast to RecipesFragmentInjector, so it must implement that interface.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so whichever onAttach overload runs second finds it true and skips
      // injection.
      injected = true;
      ((RecipesFragmentInjector) generatedComponent()).inject((RecipesFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A detached fragment reports no context unless the flag read from the host says otherwise.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach, so super.getContext() already holds the host context the wrapper
    // is built from.
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a component-aware context, so views inflated for this fragment can
    // reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws if the stored wrapper belongs to another activity, which happens when a fragment
    // instance is attached to a second host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory, so view models with injected constructors are built through the
    // fragment component; other view models fall back to the inherited factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
