/*
 * Wires Hilt member injection into the tamper-detection activity. The constructor registers a
 * context-available listener, which androidx fires inside ComponentActivity.onCreate, so inject()
 * runs during super.onCreate. inject() gets the activity component through a lazily created
 * ActivityComponentManager and passes this activity to the component's inject method. The default
 * ViewModel factory is wrapped so Hilt can supply ViewModels.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.tamperdetectionscreen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class TamperDetectionBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Built once on first access; volatile so the unlocked null check in getComponentManager sees
     * a fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards inject() so a repeated context-available callback does not inject twice.
     */
    private boolean injected = false;

    TamperDetectionBaseActivity() {
        super();
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                TamperDetectionBaseActivity.this.inject();
            }
        });
    }

    protected void inject() {
        if (!injected) {
            injected = true;

            // Precondition: the runtime class must be TamperDetectionActivity, because the cast
            // below requires it.
            TamperDetectionActivityComponent component = ((TamperDetectionActivityComponent) generatedComponent());

            component.inject((TamperDetectionActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
