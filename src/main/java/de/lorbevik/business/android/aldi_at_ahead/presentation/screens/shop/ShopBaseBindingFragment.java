/*
 * Gives a data-binding fragment of the shop screen its Hilt injection. On attach it wraps the host
 * context in a fragment component context and hands the fragment, as a ShopFragment, to the
 * component's ShopInjector. The component manager is created lazily under a lock. The wrapped
 * context is built once and then reused by getContext. Both onAttach overloads ask for injection,
 * and the injected flag limits it to one run per instance. Layout inflation and the default
 * ViewModel factory are also routed through the component.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hilt.ActivityUnwrapper;
import hilt.GeneratedComponentHolder;
import hilt.Preconditions;

import base.BaseFragment;

public abstract class ShopBaseBindingFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentHolder {

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;
  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Get the ComponentManager for this Fragment.
   */
  public final FragmentComponentManager getComponentManager() {
    // The check outside the lock keeps the common path cheap. The second check inside it stops two
    // threads from each creating a manager. The volatile field makes sure a reader sees a fully
    // built manager.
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
   * Creates a new {@link FragmentComponentManager}.
   *
   * <p>Override this method to return an alternate implementation of {@link
   * FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
  /**
   * Returns the generated component used to inject into this fragment.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Injects this fragment; only the first call has an effect.
   */

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so an injection that throws is not retried by the other
      // onAttach overload.
      injected = true;
      ShopInjector injector = (ShopInjector) generatedComponent();
      ShopFragment fragment = ActivityUnwrapper.unwrap(this);

      injector.injectInto(fragment);
    }
  }
  @Override
  public Context getContext() {
    // Before the first attach, or after detach unless the fix flag disables this, the fragment
    // reports no context rather than a stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // When an activity hosts the fragment, the androidx Fragment forwards this call to
    // onAttach(Activity), so injection normally happens there and the two calls below find nothing
    // left to do.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a component-wrapped context lets views inflated for this fragment reach the
    // same component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = componentContext;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    ensureContextWrapper();
    inject();
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
