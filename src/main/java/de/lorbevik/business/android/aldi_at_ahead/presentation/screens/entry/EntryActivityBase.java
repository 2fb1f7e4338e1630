/*
 * Lazily builds a Hilt ActivityComponentManager for an entry activity and uses it to inject that
 * activity once, when its context first becomes available. The constructor registers a context
 * listener. That listener calls injectActivity, which casts the component from generatedComponent
 * to EntryActivityComponent and hands it the unwrapped activity. The manager is created at most
 * once, with double-checked locking over a volatile field. The default ViewModel factory is
 * wrapped by Hilt's activity factory.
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

abstract class EntryActivityBase<P extends BasePresenter<?, ?>>
        extends BaseMvpActivity<P>
        implements GeneratedComponentHolder {

    /**
     * Volatile so the unlocked null check in getComponentManager sees a manager that another
     * thread fully published while holding componentLock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before the injection call, so a repeated context callback or a direct call to
     * injectActivity never injects the fields twice.
     */
    private boolean injected = false;

    EntryActivityBase() {
        // Registered from the constructor, so the listener is in place before the activity
        // receives its context.
        registerContextListener();
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((EntryActivityComponent) generatedComponent()).injectEntry((EntryActivity) ActivityUnwrapper.unwrap(this));
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // createComponentManager is protected so a subclass can supply its own
                    // manager; it runs at most once per activity.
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
