/*
 * Provides dependency injection for SliderSubfilterActivity. The constructor registers a
 * context-available listener that injects the activity once, using a component taken from an
 * ActivityComponentManager that is created lazily. The default ViewModel factory is wrapped by
 * Hilt's activity factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class SliderSubfilterBaseActivity<P extends BasePresenter<?, ?>>
        extends BaseMvpActivity<P> implements GeneratedComponentManager<Object> {

    /**
     * Lock for creating componentManager once; the field is volatile so the double-checked read in
     * getComponentManager sees a fully built manager.
     */
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;
    /**
     * Guards against a second injection if the context-available callback fires again.
     */
    private boolean injected = false;

    SliderSubfilterBaseActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    protected void injectOnce() {
        // The cast fails with ClassCastException if the component does not implement
        // SliderSubfilterInjector.
        if (!injected) {
            injected = true;
            ((SliderSubfilterInjector) generatedComponent()).injectActivity((SliderSubfilterActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // The first check skips the lock once the manager exists; the second check, under the
        // lock, stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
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
