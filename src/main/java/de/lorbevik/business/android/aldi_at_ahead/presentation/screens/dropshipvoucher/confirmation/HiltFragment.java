/*
 * Lets the confirmation fragment receive its dependencies from a Hilt fragment component. On
 * attach it builds, once, a context wrapper bound to this fragment, then injects the fragment
 * through the component cast to ConfirmationFragmentInjector. getContext and the layout inflater
 * hand out wrappers tied to this fragment, so views can reach the same component. The component
 * manager is created lazily and shared by every caller, and injection runs at most once per
 * instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.confirmation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hilt.ActivityUnwrapper;
import hilt.GeneratedComponentHolder;
import hilt.Preconditions;

abstract class HiltFragment extends Fragment implements GeneratedComponentHolder {

  /**
   * Wraps the host context. It is null until the first attach or getContext call and is reused
   * after that.
   */
  private ContextWrapper componentContext;

  private boolean contextFixDisabled;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * volatile and the lock together give double-checked creation: a caller either sees the finished
   * manager or enters the synchronized block, so only one manager is ever built.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * @return The ComponentManager for this context.
   */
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
   * Creates the ComponentManager that holds a reference to the component.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private boolean injected = false;

  /**
   * Injects this fragment's members once.
   */
  protected void inject() {
    if (!injected) {
      // Enforce that this is the only inject call.
      injected = true;
      // This cast holds only if the component from the manager implements
      // ConfirmationFragmentInjector; otherwise it throws ClassCastException.
      ConfirmationFragmentInjector injector = (ConfirmationFragmentInjector) generatedComponent();
      injector.injectConfirmationFragment(
          (ConfirmationFragment) ActivityUnwrapper.cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no base context, null is returned unless the flag read during initialization disabled
    // this check. In that case the cached wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // In androidx, super.onAttach(context) also calls onAttach(Activity), which initializes and
    // injects first. The two calls below are then no-ops because of the null check and the
    // injected flag.
    super.onAttach(context);
    initializeComponentContext();

    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that wraps both the inflater and this fragment, which links
    // them to the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A wrapper kept from an earlier attach must belong to the same activity. A fragment retained
    // into a new activity would still carry the old wrapper and is rejected here.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the default factory to Hilt's fragment factory, which then serves this fragment's view
    // models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
