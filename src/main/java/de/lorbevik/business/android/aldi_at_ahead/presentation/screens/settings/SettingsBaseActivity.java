/*
 * Fills the members of the settings activity through Dagger Hilt. The constructor registers a
 * context listener whose callback runs inject. inject casts the activity component to
 * SettingsActivityInjector and passes this instance as a SettingsActivity. The component comes
 * from an ActivityComponentManager that getComponentManager builds on first use through
 * createComponentManager. View models requested through the default factory are served by Hilt's
 * activity factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of {@link SettingsActivity} that injects its members once a context is available.
 */
public abstract class SettingsBaseActivity<P extends BasePresenter<?, ?>>
    extends BaseMvpActivity<P> implements GeneratedComponentManager<Object> {


    // Lazily created component manager of this activity.
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    // Lock for the lazy creation of the component manager.
    private final Object componentManagerLock = new Object();

    // Whether the members have already been injected.
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it. Registering the listener
     * here puts it in place before the context becomes available.
     */
    SettingsBaseActivity() {
        registerContextListener();
    }

    /**
     * Injects the members of this activity once.
     */
    protected void inject() {
        if (!injected) {
            // Setting the flag before the injection call makes a second or re-entrant call a
            // no-op, even when injection throws.
            injected = true;
            ((SettingsActivityInjector) generatedComponent()).inject((SettingsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // The unlocked check avoids locking once the field is set. The check repeated inside the
        // lock keeps two racing threads from both creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        // Not null here, since the branch above assigns the field whenever it was null.
        return componentManager;
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                SettingsBaseActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Can be overridden to supply another manager. getComponentManager calls it at most once per
     * activity, while holding the lock.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback that Hilt's activity factory wraps.
        return DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
