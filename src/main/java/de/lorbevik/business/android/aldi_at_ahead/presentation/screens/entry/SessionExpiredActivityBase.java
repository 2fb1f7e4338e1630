package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;

import hilt.ActivityUnwrapper;
import hilt.GeneratedComponentHolder;

abstract class SessionExpiredActivityBase<P extends BasePresenter<?, ?>>
        extends BaseMvpActivity<P>
        implements GeneratedComponentHolder {

    /**
     * Volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager.
     */
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    private final Object componentLock = new Object();

    /**
     * Ensures the presenter is injected only once, even if the context listener fires more than
     * once.
     */
    private boolean injected = false;

    SessionExpiredActivityBase() {
        // Registered in the constructor so injection runs as soon as a context becomes available.
        registerContextListener();
    }

    protected void injectActivity() {
        if (!injected) {
            // Set before injecting so a re-entrant call cannot inject a second time.
            injected = true;
            ((SessionExpiredComponent) S8()).injectSessionExpired(
                    (SessionExpiredActivity) ActivityUnwrapper.unwrap(this)
            );
        }
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Created at most once per activity, under componentLock.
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
    public final Object S8() {
        return getComponentManager().S8();
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
