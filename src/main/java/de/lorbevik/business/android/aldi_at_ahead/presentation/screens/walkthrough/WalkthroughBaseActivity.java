package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import h7.c;
import h7.e;

/**
 * Walkthrough base: a lazily built component manager plus one-time member injection when the
 * context becomes available.
 */
abstract class WalkthroughBaseActivity<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements c {
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    WalkthroughBaseActivity() {
        super();
        // Registered in the constructor, so presenter is set during super.onCreate, before
        // WalkthroughActivity.onCreate uses it.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                WalkthroughBaseActivity.this.inject();
            }
        });
    }

    protected void inject() {
        // The flag is set before injecting, so repeat context callbacks never inject twice.
        if (!injected) {
            injected = true;

            WalkthroughActivityComponent component = ((WalkthroughActivityComponent) S8());

            component.inject((WalkthroughActivity) e.a(this));
        }
    }

    /**
     * Double-checked locking on a volatile field: at most one manager is created even if threads
     * race.
     */
    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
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
