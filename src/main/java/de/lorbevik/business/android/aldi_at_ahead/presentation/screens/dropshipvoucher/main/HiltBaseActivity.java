/*
 * Injects RedeemVoucherActivity's dependencies from a Hilt activity component. The constructor
 * registers a listener that runs inject once the activity's context becomes available, which
 * happens inside ComponentActivity.onCreate. Injected fields such as presenter are therefore set
 * by the time the subclass continues after super.onCreate. The component manager is built lazily,
 * only once, and injection runs at most once.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;

import hilt.ActivityUnwrapper;
import hilt.GeneratedComponentHolder;

abstract class HiltBaseActivity<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P>
    implements GeneratedComponentHolder {

  /**
   * The listener has to exist before onCreate runs, so it is added from the constructor.
   */
  HiltBaseActivity() {
    super();
    addContextListener();
  }

  /**
   * Double-checked lazy creation: volatile publishes the finished manager, and the lock stops two
   * threads from building two managers.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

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
   * Creates the ComponentManager that holds a reference to the component.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private boolean injected = false;

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Injects this activity's members once.
   */
  protected void inject() {
    if (!injected) {
      // Enforce that this is the only inject call.
      injected = true;
      // The component must implement RedeemVoucherActivityInjector, and this instance must be a
      // RedeemVoucherActivity, or the casts throw ClassCastException.
      RedeemVoucherActivityInjector injector = (RedeemVoucherActivityInjector) generatedComponent();
      injector
          .injectRedeemVoucherActivity(
              (RedeemVoucherActivity) ActivityUnwrapper.cast(this));
    }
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
