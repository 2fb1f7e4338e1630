/*
 * Lets Hilt inject a RatingsActivity through an MVP base activity. The constructor registers a
 * context listener that calls injectActivity. That method builds the ActivityComponentManager on
 * first use and injects through RatingsActivityComponent. The component manager and the injected
 * flag are the only shared state.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;

public abstract class HiltMvpActivity<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  // Injects this activity as soon as a context is available to it
  HiltMvpActivity() {
    registerContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    // The volatile field makes the unlocked read see a fully built manager, and the lock makes
    // sure only one thread calls createComponentManager.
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
   * Register the OnContextAvailableListener to inject the generated component of the activity.
   */
  private void registerContextListener() {
    // Adding the listener in the constructor registers it before any context is delivered, so
    // injection cannot be missed.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * Injects the Activity through its generated component, only once.
   */
  protected void injectActivity() {
    if (!injected) {
      // The flag keeps a second context callback from injecting again; a subclass that is not a
      // RatingsActivity makes the cast throw.
      injected = true;
      ((RatingsActivityComponent) (generatedComponent())).injectActivity((RatingsActivity) UnsafeCasts.unsafeCast(this));
    }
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
    // Hilt's factory wraps the default one, so ViewModels can be created with injected
    // dependencies.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
