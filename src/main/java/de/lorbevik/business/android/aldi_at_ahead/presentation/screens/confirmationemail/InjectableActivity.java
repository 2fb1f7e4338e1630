/*
 * Gives ConfirmationEmailActivity field injection through a Hilt activity component manager. The
 * constructor registers a context-available listener, so inject() runs as soon as the activity has
 * a context, early in its creation. inject() casts the lazily created component to
 * ConfirmationEmailActivityInjector and fills the subclass's fields. A flag guards this step, so
 * any later call does nothing. The default ViewModel factory is Hilt's activity factory wrapped
 * around the inherited one.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableActivity<P extends BasePresenter<?,?>> extends BaseMvpActivity<P> implements GeneratedComponentManager<Object> {
    /**
     * volatile so that a thread which sees a non-null value in the unlocked check also sees a
     * fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    InjectableActivity() {
        registerContextListener();
    }

    // Lazily creates the component manager with double-checked locking.
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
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

    /**
     * Overridable hook; getComponentManager calls it at most once per activity.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a call that reaches this method again during
            // injection does not inject a second time.
            injected = true;
            ((ConfirmationEmailActivityInjector) generatedComponent()).inject((ConfirmationEmailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    private void registerContextListener() {
        // Injects as soon as the activity has a context.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
}
