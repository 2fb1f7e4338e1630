package de.lorbevik.business.android.aldi_at_ahead;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import hilt.ActivityUnwrapper;
import hilt.GeneratedComponentHolder;

/**
 * Holds the root component, which componentManager builds from DaggerAppComponent with this
 * application as its context.
 */
abstract class HiltBaseApplication extends MultiDexApplication implements GeneratedComponentHolder {

    /**
     * HiltBaseApplication.this is passed rather than any other context, so the component is tied
     * to this application instance.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder()
                    .applicationContextModule(new ApplicationContextModule(HiltBaseApplication.this))
                    .build();
        }
    });
    private boolean injected = false;

    /**
     * The flag limits injection to one run. It is set before injecting, so if injection throws,
     * later calls do not retry.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((ApplicationInjector) generatedComponent()).injectApplication((AldiBaseApplication) ActivityUnwrapper.unwrap(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection must come before super.onCreate, so that subclass onCreate bodies find their
        // @Inject fields already set.
        injectIfNeeded();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

}
