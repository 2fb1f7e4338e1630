/*
 * Carries the dependency-injection plumbing for the image viewer activities. The constructor
 * registers a context listener that calls injectOnce. injectOnce asks getComponentManager for the
 * component and passes it to the subclass's inject. The injected flag limits this to one call per
 * instance. View models requested from the activity go through Hilt's activity factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import hilt.GeneratedComponentHolder;

/**
 * Base of the image viewers: builds the activity component lazily and lets the concrete viewer
 * inject itself through its injector as soon as a context exists.
 */
abstract class ImageViewerActivityBase<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements GeneratedComponentHolder {
  /**
   * Volatile so the unlocked null check in getComponentManager sees a manager that another thread
   * built completely.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  ImageViewerActivityBase() {
    // The listener fires while super.onCreate runs, so a subclass can use its injected fields from
    // the rest of its onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        ImageViewerActivityBase.this.injectOnce();
      }
    });
  }

  /** Casts the component to the viewer's injector and injects this viewer. */
  protected abstract void inject(Object component);

  protected void injectOnce() {
    if (!injected) {
      // The flag is set before inject runs, so a re-entrant call from inside injection does
      // nothing.
      injected = true;
      inject(generatedComponent());
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock, so two racing callers share one manager and one component.
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory, so view models with injected constructors are built through the
    // activity component; other view models fall back to the inherited factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
