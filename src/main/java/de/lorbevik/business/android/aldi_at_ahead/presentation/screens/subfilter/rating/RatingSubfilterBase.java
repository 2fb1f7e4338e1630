/*
 * Hilt base for RatingSubfilterActivity. It lazily creates one ActivityComponentManager, exposes
 * that manager's component through generatedComponent, and injects the activity's fields. The
 * constructor registers a context-available listener, so injectActivity runs once the context
 * exists; it casts the component to RatingSubfilterInjector and injects the unwrapped activity.
 * The class also supplies Hilt's view model factory, wrapping the inherited default.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import hilt.ActivityUnwrapper;
import hilt.GeneratedComponentHolder;

abstract class RatingSubfilterBase<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P>
    implements GeneratedComponentHolder {

  /**
   * Volatile so that a manager built under the lock is seen by threads that take the unlocked fast
   * path.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps injection to a single run even if the context listener fires again.
   */
  private boolean injected = false;

  RatingSubfilterBase() {
    super();
    registerContextListener();
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((RatingSubfilterInjector) generatedComponent())
          .injectRatingSubfilter((RatingSubfilterActivity) ActivityUnwrapper.unwrap(this));
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again inside the lock so two racing threads cannot each create a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void registerContextListener() {
    // Register to be injected once the context is created
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectActivity();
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
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
