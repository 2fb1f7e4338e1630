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

import app.screens.mvp.BaseFragment;

/**
 * Base for ChangeEmailFragment. It resolves the component through S8 and injects it once on the
 * first onAttach.
 */
abstract class ChangeEmailHiltBaseFragment<T extends ViewDataBinding> extends BaseFragment<T> implements
    h7.c {
  private ContextWrapper componentContext;

  private volatile dagger.hilt.android.internal.managers.f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private boolean contextFlag;

  @Override
  public final Object S8() {
    return getComponentManager().S8();
  }

  /**
   * Only the first attached context sets componentContext and contextFlag. Later calls leave both
   * unchanged.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.f_2.b(super.getContext(),
              this);
      contextFlag = dagger.hilt.android.flags.a_2.a(super.getContext());
    }
  }

  /**
   * Double-checked locking on the volatile field guarantees a single createComponentManager call
   * across threads.
   */
  public final dagger.hilt.android.internal.managers.f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.f_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.f_2(this);
  }

  /**
   * The injected flag stops repeated onAttach calls from injecting again. The cast requires the
   * subclass to be ChangeEmailFragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChangeEmailComponent) S8()).inject((ChangeEmailFragment) h7.e.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, with contextFlag false, behaves like a plain fragment and returns null.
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
    return localInflater.cloneInContext(dagger.hilt.android.internal.managers.f_2.c(localInflater, this));
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check if the saved Context is not from this Activity, which means the saved Context is obsolete.
    h7.d_2.c(
        componentContext == null || dagger.hilt.android.internal.managers.f_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs after the check, so the check compares with the context saved by an earlier attach.
    initComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(this,
            super.getDefaultViewModelProviderFactory());
  }
}
