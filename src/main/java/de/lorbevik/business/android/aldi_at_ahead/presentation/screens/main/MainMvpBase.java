/*
 * Activity base that injects MainActivity through Hilt. Construction registers a context-available
 * listener whose callback runs inject(). inject() casts the component from a lazily created
 * ActivityComponentManager to MainComponent and passes this instance, cast to MainActivity, to
 * injectMainActivity once. generatedComponent() and the default view-model factory reuse that
 * manager.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

public abstract class MainMvpBase<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P>
        implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked locking in getComponentManager() publishes the manager safely
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Set before the component call, so a repeated context callback skips injection.
   */
  private boolean injected = false;

  MainMvpBase() {
    // Done in the constructor so the listener is registered before onCreate makes the context
    // available.
    registerContextListener();
  }


  /**
   * The cast throws ClassCastException if generatedComponent() does not return a MainComponent.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MainComponent) generatedComponent())
              .injectMainActivity(
                      (MainActivity)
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
    // Lets Hilt's activity factory supply view models, falling back on the default factory it
    // wraps.
    return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
  }
}
