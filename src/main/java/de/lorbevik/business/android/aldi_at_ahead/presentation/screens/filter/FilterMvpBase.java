/*
 * Activity base that wires Hilt dependency injection into FilterActivity. The constructor
 * registers a context-available listener. When the activity's context appears, that listener calls
 * inject(), which takes the component from a lazily built ActivityComponentManager and injects
 * this instance, cast to FilterActivity, once. The same manager backs generatedComponent() and the
 * view-model factory this activity returns.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

abstract class FilterMvpBase<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P>
  implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked read in getComponentManager() sees a fully built manager from
   * any thread.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Set before the component call, so a repeated context callback never injects a second time.
   */
  private boolean injected = false;

  FilterMvpBase() {
    // The constructor runs before onCreate, so the listener is in place when the activity's
    // context first becomes available.
    registerContextListener();
  }


  /**
   * The cast throws ClassCastException if the object from generatedComponent() does not implement FilterComponent.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FilterComponent) generatedComponent())
        .inject(
          (FilterActivity)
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


  /**
   * getComponentManager() calls this at most once per instance; an override changes which manager
   * every generatedComponent() call uses.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models requested from this activity go through Hilt's
    // activity factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
