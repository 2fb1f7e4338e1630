package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login;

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
 * Base activity that injects SocialLoginActivity through the Hilt activity component as soon as a
 * context is available.
 */
public abstract class SocialLoginBaseActivity<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements GeneratedComponentHolder {

  /** Lock guarding the lazy creation of the component manager. */
  private final Object componentManagerLock = new Object();

  /**
   * Volatile so the double-checked creation publishes a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private boolean injected = false;

  /**
   * Registration happens in the constructor, so the listener is in place before any context is
   * dispatched. Package-private, so subclasses must live in this package.
   */
  SocialLoginBaseActivity() {

    registerContextListener();
  }

  /** Injects this activity; only the first call has an effect. */

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a failed injection is not attempted again.
      injected = true;
      /** Casting the generated component to the interface. */

      ((SocialLoginInjector) generatedComponent()).injectActivity(ActivityUnwrapper.unwrap(this));
    }
  }


  /**
   * Returns the ComponentManager for this Activity, creating it on first use.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      // Synchronize only while no manager exists; the inner check keeps racing threads to a single
      // instance.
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
            // Repeat notifications do nothing because inject() checks the injected flag.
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
    // Hilt's view model factory, with the default factory as its fallback.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
