package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.a_2;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import h7.c;
import h7.e;

/**
 * Base for the login activity that injects its members once, on the first context-available
 * callback.
 */
public abstract class LoginMvpBase<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P>
    implements c {
  private volatile a_2 componentManager;
  private final Object componentLock = new Object();
  /**
   * Set before the injection call, so repeated inject() calls after the first do nothing.
   */
  private boolean injected = false;

  LoginMvpBase() {
    // Registered here because the constructor runs before any context exists; injection waits for
    // the callback.
    registerContextListener();
  }


  /**
   * The cast throws ClassCastException unless S8() returns a LoginActivityInjector.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LoginActivityInjector) S8())
              .injectLoginActivity(
                      (LoginActivity)
                              e.a(this)

      );
    }
  }


  public final a_2 getComponentManager() {
    // Double-checked locking. The volatile read skips the lock once the manager exists, and the
    // inner check prevents a second instance under a race.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
            new OnContextAvailableListener() {
              @Override
              public void onContextAvailable(Context context) {
                inject();
              }
            });
  }

  @Override
  public final Object S8() {
    return getComponentManager().S8();
  }


  /**
   * Called at most once per instance, from getComponentManager().
   */
  protected a_2 createComponentManager() {
    return new a_2(this);
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.a(
            this, super.getDefaultViewModelProviderFactory());
  }
}
