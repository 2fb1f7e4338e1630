package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.a_2;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import h7.c;
import h7.e;

/**
 * Base for the main activity that injects its members once, when the activity first has a context.
 */
public abstract class MainMvpBase<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P>
        implements c {
  private volatile a_2 componentManager;
  private final Object componentLock = new Object();
  /**
   * Set before the injection call, so a second inject(), from any caller, does nothing.
   */
  private boolean injected = false;

  MainMvpBase() {
    // Injection waits for the context-available callback, because no context exists while the
    // constructor runs.
    registerContextListener();
  }


  /**
   * The cast throws ClassCastException if S8() does not return a MainComponent.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MainComponent) S8())
              .injectMainActivity(
                      (MainActivity)
                              e.a(this)

      );
    }
  }


  public final a_2 getComponentManager() {
    // Double-checked locking. The volatile field lets the fast path skip the lock safely, and the
    // inner check keeps creation to one instance.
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
  public final Object S8() {
    return getComponentManager().S8();
  }


  /**
   * getComponentManager() calls this at most once per instance.
   */
  protected a_2 createComponentManager() {
    return new a_2(this);
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.a(
            this, super.getDefaultViewModelProviderFactory());
  }
}
