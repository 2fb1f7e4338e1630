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

import app.screens.mvp.BaseFragment;

import dagger.hilt.android.internal.managers.f_2;

import h7.d_2;
import h7.e;

/**
 * Base for MyListSearchFragment, with the same one-time injection as the list fragment base but
 * casting to SearchComponent.
 */
public abstract class SearchHiltBaseFragment<T extends ViewDataBinding> extends BaseFragment<T>
        implements h7.c {
  private ContextWrapper componentContext;

  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;
    private boolean contextFlag;

    @Override
    public final Object S8() {
    return getComponentManager().S8();
  }

  /**
   * componentContext and contextFlag are set together, from the first attached context only.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(),
              this);
        contextFlag = dagger.hilt.android.flags.a_2.a(super.getContext());
    }
  }

  /**
   * The volatile field and componentLock make createComponentManager run at most once, across
   * threads.
   */
  public final f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  /**
   * The injected flag keeps a second onAttach from injecting again.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SearchComponent) S8()).inject((MyListSearchFragment) e.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach when contextFlag is false.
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
    return localInflater.cloneInContext(f_2.c(localInflater, this));
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check if the saved Context is not from this Activity, which means the saved Context is obsolete.
    d_2.c(
        componentContext == null || f_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Follows the context check so that the check sees the previously saved context.
    initComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(this,
            super.getDefaultViewModelProviderFactory());
  }
}
