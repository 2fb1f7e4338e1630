/*
 * Connects the list search fragment to its generated component. The FragmentComponentManager is
 * made lazily, the superclass context is wrapped once, and inject casts the component to
 * SearchComponent and passes itself as a MyListSearchFragment. Each onAttach overload wraps the
 * context before injecting, and the injected flag makes whichever runs first do the only
 * injection. getContext and onGetLayoutInflater return the wrapped context.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search;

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

public abstract class SearchHiltBaseFragment<T extends ViewDataBinding> extends BaseFragment<T>
        implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;
    private boolean contextFlag;

    @Override
    public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private void initComponentContext() {
    // Only the first call builds the wrapper and reads contextFlag; later calls keep both.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(),
              this);
        contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked locking on the volatile field with componentLock keeps createComponentManager
   * to a single call, even if threads race on generatedComponent.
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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SearchComponent) generatedComponent()).inject((MyListSearchFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // contextFlag is false until the first wrap, so an unattached fragment gets null here. Once it
    // is true, the cached wrapper is returned even without a superclass context.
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
    // The check above fails only when a wrapper already exists for a different activity; otherwise
    // the stored wrapper is kept.
    initComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
            super.getDefaultViewModelProviderFactory());
  }
}
