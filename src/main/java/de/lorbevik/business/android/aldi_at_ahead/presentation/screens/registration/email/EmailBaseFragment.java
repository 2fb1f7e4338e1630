/*
 * Wires Hilt injection into the registration e-mail fragment, starting from a plain Fragment. On
 * the first onAttach it wraps the host context through FragmentComponentManager. inject then casts
 * generatedComponent() to RegistrationEmailInjector and fills the subclass's fields. getContext
 * and onGetLayoutInflater hand out component-aware contexts. The view model factory goes through
 * Hilt's fragment factory, with the inherited one as fallback.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for RegistrationEmailFragment: injects its members once, on the first attach, through
 * the fragment component (cast to RegistrationEmailInjector).
 */
public abstract class EmailBaseFragment extends Fragment
        implements GeneratedComponentManager<Object> {
  /**
   * Wrapper built on the first attach or the first getContext call; it is never cleared, so it
   * outlives a detach.
   */
  private ContextWrapper componentContext;
  /**
   * While false, getContext returns null once the fragment has lost its host.
   */
  private boolean disableGetContextFix;
  /**
   * Volatile for the double-checked creation in getComponentManager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /** Both onAttach overloads call inject; this flag makes the second call a no-op. */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, together with the wrapper, so the flag stays fixed for this instance.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // createComponentManager is protected, so a subclass can return another manager; the
          // lock keeps it to one call per instance.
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
    return getComponentManager().generatedComponent();
  }

  protected void inject() {
    // The cast throws ClassCastException if the component does not implement
    // RegistrationEmailInjector.
    if (!injected) {
      injected = true;
      ((RegistrationEmailInjector) generatedComponent())
          .injectRegistrationEmailFragment((RegistrationEmailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With the flag set, a detached fragment keeps returning the earlier wrapper; the wrapper is
    // always non-null then, because the flag is only read when the wrapper is built.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super runs first, so super.getContext() holds the host context the wrapper is built from.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if the stored wrapper belongs to another activity, which happens when the same
    // fragment instance is attached to a second host.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a component-aware context, so views inflated for this fragment can
    // reach its component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models with injected constructors are built through the fragment component; others use
    // the inherited factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
