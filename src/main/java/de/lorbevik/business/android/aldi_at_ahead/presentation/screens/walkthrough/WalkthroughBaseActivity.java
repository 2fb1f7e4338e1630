/*
 * Adds Hilt member injection to the walkthrough activity on top of BaseMvpActivity. The
 * constructor registers a context-available listener, which androidx fires inside
 * ComponentActivity.onCreate, so the presenter is injected during super.onCreate. inject() gets
 * the activity component from a lazily created ActivityComponentManager, casts it to
 * WalkthroughActivityComponent and passes this activity in. The ViewModel factory is wrapped with
 * Hilt's.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class WalkthroughBaseActivity<P extends BasePresenter<?, ?>> extends BaseMvpActivity<P> implements GeneratedComponentManager<Object> {
    /**
     * Double-checked lazy creation: volatile lets the first null check see a fully constructed
     * manager, and the lock ensures only one is created.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before the component lookup so a second context-available callback skips injection.
     */
    private boolean injected = false;

    WalkthroughBaseActivity() {
        super();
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
        if (!injected) {
            injected = true;

            WalkthroughActivityComponent component = ((WalkthroughActivityComponent) generatedComponent());

            // The unchecked cast requires the runtime class to be WalkthroughActivity.
            component.inject((WalkthroughActivity) UnsafeCasts.unsafeCast(this));
        }
    }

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
