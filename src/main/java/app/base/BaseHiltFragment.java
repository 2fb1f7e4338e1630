package app.base;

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

/**
 * Hilt base class that injects {@link ZenneTixFragment}.
 */
public abstract class BaseHiltFragment<T extends ViewDataBinding>
    extends BaseFragment<T> implements h7.c {
  /**
   * Created lazily under componentManagerLock. It is volatile so the unlocked read in
   * getComponentManager sees a fully built instance.
   */
  private volatile f_2 componentManager;
  private final Object componentManagerLock = new Object();
  private ContextWrapper contextWrapper;
  private boolean disableGetContextFix;
  /**
   * Both onAttach overloads call injectIfNeeded, and this flag keeps injection to a single run.
   */
  private boolean injected = false;

  // Ensures that the fragment has a context wrapper if it needs one.
  private void ensureContextWrapper() {
    // The wrapper and the flag are set up once, on the first call after a context exists.
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.a_2.a(super.getContext());
    }
  }

  public final f_2 getComponentManager() {
    // Double-checked locking: the lock is taken only while no manager exists yet.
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
   * The ComponentManager used to access the Component.
   */
  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  /**
   * The component object is cast to FragmentInjector, so it must implement that interface.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((FragmentInjector) S8()).inject((ZenneTixFragment) h7.e.a(this));
    }
  }

  @Override
  public final Object S8() {
    return getComponentManager().S8();
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null and this returns null instead of building a
    // wrapper, unless disableGetContextFix was set.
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
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Attaching again with a different Activity than the existing wrapper was built for fails this
    // check.
    h7.d_2.c(wrapper == null || f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }
}
