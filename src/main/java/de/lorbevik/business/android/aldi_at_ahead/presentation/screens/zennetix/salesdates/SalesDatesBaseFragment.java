/*
 * Adds Hilt injection to a plain fragment of the sales dates screen. On attach it wraps the host
 * context in a fragment component context and passes the fragment, as a
 * ZenneTixSalesDatesFragment, to the component's SalesDatesInjector. The component manager is
 * created once under a lock and the wrapped context once on first attach. Both onAttach overloads
 * ask for injection, and the injected flag keeps it to a single run. Inflated views and default
 * ViewModels also go through the component.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.zennetix.salesdates;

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

/**
 * Plain Fragment base that injects ZenneTixSalesDatesFragment through the Hilt fragment
 * component when it attaches.
 */
public abstract class SalesDatesBaseFragment extends Fragment implements GeneratedComponentHolder {

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;

  /**
   * The package-private constructor means only classes in this package can extend it.
   */
  SalesDatesBaseFragment() {
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // This flag is read from the same host context, once and together with the wrapper; until
      // then it stays false, so getContext returns null whenever the host context is missing.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Get the ComponentManager for this Fragment.
   */
  public final FragmentComponentManager getComponentManager() {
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
      injected = true;
      // The cast throws ClassCastException if the component does not implement SalesDatesInjector.
      SalesDatesInjector injector = (SalesDatesInjector) generatedComponent();
      ZenneTixSalesDatesFragment fragment = ActivityUnwrapper.unwrap(this);

      injector.injectActivity(fragment);
    }
  }
  @Override
  public Context getContext() {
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
    // onAttach(Activity), so injection usually runs there first and the calls below do nothing.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a component-wrapped context lets views inflated for this fragment
    // reach the same component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = componentContext;
    // A wrapper left from an earlier attach must belong to this same activity; a fragment carried
    // over to a new activity fails here with IllegalStateException.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    ensureContextWrapper();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes default ViewModel creation through the fragment's component, passing the standard
    // factory along as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
