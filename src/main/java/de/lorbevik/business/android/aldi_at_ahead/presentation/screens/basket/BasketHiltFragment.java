/*
 * Hilt base fragment for the basket screen. It lazily creates a FragmentComponentManager, wraps
 * the fragment's context so getContext and layout inflation go through Hilt's context wrapper, and
 * injects the BasketFragment when it is first attached. Both onAttach overloads call initContext
 * and then injectOnce; the injectionDone flag keeps injection to a single run even when both
 * overloads fire.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket;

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

public abstract class BasketHiltFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {

  private ContextWrapper hiltContext;
  private boolean contextReady;
  /**
   * Volatile, so the double-checked locking in getComponentManager publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();

  /**
   * Guards injectOnce so that the two onAttach overloads cause one injection between them.
   */
  private boolean injectionDone = false;


  private void initContext() {
    if(hiltContext == null) {
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Records whether the getContext fix is disabled; getContext reads this to decide whether a
      // detached fragment reports null.
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if(componentManager == null) {
      synchronized(componentLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectOnce(){
    if(!injectionDone) {
      // The flag is set before injecting, so a nested call cannot inject twice. The cast succeeds
      // only when the generated component implements BasketFragmentInjector and the concrete
      // subclass is a BasketFragment.
      injectionDone = true;
        ((BasketFragmentInjector) generatedComponent()).injectFragment(((BasketFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models are created through Hilt's factory for this
    // fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // A detached fragment returns null unless contextReady is true; in that case the existing Hilt
    // wrapper is returned even after detaching.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return hiltContext;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Clone the inflater so that it uses the Hilt context wrapper
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = hiltContext;
      // If a wrapper already exists, it must belong to this same activity; attaching to a
      // different activity makes checkState throw.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContext();
      injectOnce();
    }
}
