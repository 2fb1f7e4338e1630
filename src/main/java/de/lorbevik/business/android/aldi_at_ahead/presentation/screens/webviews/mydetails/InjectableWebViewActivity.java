/*
 * Lazily builds a Hilt activity component for the SSO web view screen and uses it to inject the
 * concrete SSOWebViewActivity once the activity's context becomes available. The constructor
 * registers the context listener, which calls injectMembers. injectMembers asks generatedComponent
 * for the component, which getComponentManager creates once and then caches.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.webview.BaseWebViewActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import hilt.ActivityUnwrapper;
import hilt.GeneratedComponentHolder;

/**
 * Base web view activity that injects {@link SSOWebViewActivity} once a context is available.
 */
abstract class InjectableWebViewActivity<P extends BasePresenter<?, ?>> extends BaseWebViewActivity<P>
  implements GeneratedComponentHolder {

  /**
   * Guards creation of componentManager; the volatile field and the second null check let the
   * double-checked lock publish a single manager to every thread.
   */
  private final Object componentLock = new Object();
  private volatile ActivityComponentManager componentManager;

  private boolean injected = false;

  InjectableWebViewActivity() {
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
   * The flag limits injection to once per instance even if the listener fires again; the cast
   * requires the component to be the SSO subcomponent.
   */
  protected void injectMembers() {
    if (!injected) {
      injected = true;
      SSOWebViewActivitySubcomponent component = (SSOWebViewActivitySubcomponent) generatedComponent();
      component.inject((SSOWebViewActivity) ActivityUnwrapper.unwrap(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectMembers();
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
    // Wraps the default factory with Hilt's activity factory so view models can be injected.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
