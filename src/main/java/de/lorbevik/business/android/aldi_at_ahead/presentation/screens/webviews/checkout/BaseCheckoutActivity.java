/*
 * Supplies dependency injection for the checkout activity. A Dagger ActivityComponentManager is
 * created lazily, at most once, under double-checked locking. The presenter and other members are
 * injected into the unwrapped CheckoutWebViewActivity the first time the context becomes
 * available. The default ViewModel factory is wrapped by DefaultViewModelFactories so ViewModels
 * also come from the component.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import hilt.GeneratedComponentHolder;
import hilt.ActivityUnwrapper;

import app.webview.BaseWebViewActivity;

abstract class BaseCheckoutActivity<P extends BasePresenter<?, ?>> extends BaseWebViewActivity<P> implements GeneratedComponentHolder {
  /**
   * volatile so that the unlocked first check in getComponentManager sees a fully built manager
   * published by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps injection to a single run even if inject is called again later.
   */
  private boolean injected = false;

  BaseCheckoutActivity() {
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available.
    registerContextListener();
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

  /**
   * Injects the activity's dependencies through the generated component.
   */
  protected void inject() {
    // The flag is set before injecting. The component must implement CheckoutActivityInjector and
    // the unwrapped activity must be a CheckoutWebViewActivity, or the casts throw
    // ClassCastException.
    if (!injected) {
      injected = true;
      ((CheckoutActivityInjector) generatedComponent()).injectMembers((CheckoutWebViewActivity) ActivityUnwrapper.unwrap(this));
    }
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {

      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
