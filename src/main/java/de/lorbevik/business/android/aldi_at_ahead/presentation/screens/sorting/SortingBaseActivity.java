package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import hilt.ActivityUnwrapper;
import hilt.GeneratedComponentHolder;

/**
 * Base activity that injects SortingItemsActivity through the Hilt activity component once a
 * context is available.
 */
public abstract class SortingBaseActivity<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements GeneratedComponentHolder {

  /** Lock guarding the lazy creation of the component manager. */
  private final Object componentManagerLock = new Object();

  /**
   * Volatile so a manager created under the lock is fully visible to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private boolean injected = false;

  /**
   * Package-private, so subclasses must be in this package. Registering here puts the listener in
   * place before any context is dispatched.
   */
  SortingBaseActivity() {

    registerContextListener();
  }

  /** Injects this activity; only the first call has an effect. */

  protected void inject() {
    if (!injected) {
      // Marked first, so an injection that throws is not retried.
      injected = true;
      /** Casting the generated component to the interface. */

      ((SortingInjector) generatedComponent()).injectActivity(ActivityUnwrapper.unwrap(this));
    }
  }


  /**
   * Returns the ComponentManager for this Activity, creating it on first use.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      // Lock only on the first creation; the second null check prevents a duplicate manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Injects this activity as soon as its context is available. */
  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            // Guarded by the injected flag, so later notifications change nothing.
            inject();
          }
        });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Creates a new {@link ActivityComponentManager} which will manage this {@code Activity}'s
   * component.
   *
   * <p>Override this method to return an alternate implementation of {@link
   * ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory, falling back to the default one.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
