/*
 * Lazily creates a Hilt ActivityComponentManager for a session-expired activity and injects that
 * activity the first time its context becomes available. A listener registered in the constructor
 * calls injectActivity. That method casts the component to SessionExpiredComponent and passes it
 * the unwrapped activity. getComponentManager builds the manager at most once, using
 * double-checked locking on a volatile field guarded by componentLock. The default ViewModel
 * factory is wrapped by Hilt's activity factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;

import hilt.ActivityUnwrapper;
import hilt.GeneratedComponentHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class SessionExpiredActivityBase<P extends BasePresenter<?, ?>>
        extends BaseMvpActivity<P>
        implements GeneratedComponentHolder {

    /**
     * Volatile so the unlocked first check in getComponentManager sees a manager that another
     * thread fully built while holding componentLock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Flipped before injecting, so later context callbacks or direct calls leave the fields alone.
     */
    private boolean injected = false;

    SessionExpiredActivityBase() {
        // Runs in the constructor so the listener exists before the activity's context is
        // attached.
        registerContextListener();
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((SessionExpiredComponent) generatedComponent()).injectSessionExpired(
                    (SessionExpiredActivity) ActivityUnwrapper.unwrap(this)
            );
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // createComponentManager is protected so a subclass can replace the manager;
                    // it runs at most once per activity.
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
                        injectActivity();
                    }
                }
        );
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
