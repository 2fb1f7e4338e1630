package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.f_2;

import app.screens.mvp.BaseFragment;

public abstract class HiltBindingFragment<T extends ViewDataBinding> extends BaseFragment<T> implements h7.c {
  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public Context getContext() {
    // With no host context this returns null unless the flag read in initializeContext is set. In
    // that case it returns the cached wrapper, even after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  private void initializeContext()  {
    // The wrapper is built once from the first host context and reused on later attaches, which is
    // why onAttach(Activity) checks that the activity matches.
    if (contextWrapper == null) {
        contextWrapper = f_2.b(super.getContext(), this);
        // The flag is read only when the first wrapper is built, so it keeps that value for the
        // fragment's lifetime.
        disableGetContextFix = dagger.hilt.android.flags.a_2.a(super.getContext());
    }
  }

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

  @Override
  public final Object S8() {
    return getComponentManager().S8();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void injectFragment() {
    // Both onAttach overloads call this method; the flag keeps the presenter from being injected
    // twice.
    if (!injected) {
      injected = true;
      ((RatingFragmentComponent) S8()).injectFragment((ReviewsFragment) h7.e.a(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so views inflated by this fragment get the fragment's wrapped context
    // instead of the plain host context.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects attaching to a different activity: a wrapper kept from an earlier attach must wrap
    // this same activity.
    h7.d_2.c(wrapper == null
            || f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectFragment();
  }
}
