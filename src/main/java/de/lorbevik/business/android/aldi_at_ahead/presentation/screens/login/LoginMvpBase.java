/*
 * Activity base that wires Hilt injection into LoginActivity. Its constructor registers a listener
 * that calls inject() once the activity's context is available. inject() takes the component from
 * an ActivityComponentManager, which is created lazily under a lock. It then hands this instance,
 * cast to LoginActivity, to injectLoginActivity exactly once. generatedComponent() and the
 * view-model factory reuse that same manager.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

public abstract class LoginMvpBase<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P>
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile so threads passing the unlocked null check in getComponentManager() see a completely
   * constructed manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Flipped before injecting, so any later inject() call is a no-op.
   */
  private boolean injected = false;

  LoginMvpBase() {
    // Registered during construction so injection runs when the context first becomes available.
    registerContextListener();
  }


  /**
   * The cast throws ClassCastException unless generatedComponent() returns a LoginActivityInjector.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LoginActivityInjector) generatedComponent())
              .injectLoginActivity(
                      (LoginActivity)
                              UnsafeCasts.unsafeCast(this)

      );
    }
  }


  public final ActivityComponentManager getComponentManager() {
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
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }


  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes view-model creation for this activity through Hilt's activity factory around the
    // default one.
    return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
  }
}
