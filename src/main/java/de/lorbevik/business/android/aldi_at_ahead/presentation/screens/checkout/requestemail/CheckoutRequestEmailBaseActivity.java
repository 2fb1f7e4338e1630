/*
 * Hilt base for the checkout email activity. The constructor registers a context-available
 * listener that calls injectOnce; injectOnce casts the lazily built component to
 * CheckoutRequestEmailInjector and injects the concrete activity. The component manager is created
 * under double-checked locking, and the default view model factory is wrapped by Hilt.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class CheckoutRequestEmailBaseActivity<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps injection to a single run even if the context becomes available more than once.
   */
  private boolean injectionDone = false;

  CheckoutRequestEmailBaseActivity() {
    // Injection runs once the context is available
    registerContextListener();
  }

  protected void injectOnce() {
    if (injectionDone) return;
    // Set before injecting, so a nested call returns early.
    injectionDone = true;
    ((CheckoutRequestEmailInjector) generatedComponent()).injectActivity(
        (CheckoutRequestEmailActivity) UnsafeCasts.unsafeCast(this));
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Second check inside the lock, so two threads racing past the first check still build
        // just one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
