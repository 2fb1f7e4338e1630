/*
 * Injects a YoutubeVideoActivity through Hilt's ActivityComponentManager as soon as the activity
 * gets a context, and exposes that manager's component. The constructor registers the context
 * listener, and the listener calls injectOnce. injectOnce casts the component to
 * YoutubeVideoInjector and injects the unwrapped activity. The manager is created lazily on first
 * use and reused afterwards. The default view-model factory is routed through Hilt's activity
 * factory, wrapping the superclass factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;

import hilt.ActivityUnwrapper;
import hilt.GeneratedComponentHolder;

abstract class YoutubeVideoActivityBase<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements GeneratedComponentHolder {
  /**
   * volatile, so the double-checked creation in getComponentManager hands other threads a fully
   * built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  YoutubeVideoActivityBase() {
    registerContextListener();
  }

  protected void injectOnce() {
    // The flag keeps injection to at most one run, even if the listener fires again.
    if (!injected) {
      injected = true;
      ((YoutubeVideoInjector) generatedComponent()).inject((YoutubeVideoActivity) ActivityUnwrapper.unwrap(this));
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check under the lock stops two threads that both saw null from creating two
        // managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Injection runs as soon as the activity has a context.
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        YoutubeVideoActivityBase.this.injectOnce();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
