package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.tamperdetectionscreen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import h7.c;
import h7.e;

/**
 * Builds the component manager on demand and injects the activity once, when its context becomes
 * available.
 */
abstract class TamperDetectionBaseActivity extends AppCompatActivity implements c {
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    TamperDetectionBaseActivity() {
        super();
        // Registered in the constructor, so inject() runs when the context becomes available
        // during super.onCreate.
        registerContextListener();
    }

    @Override
    public final Object S8() {
        return getComponentManager().S8();
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    /**
     * Double-checked locking on a volatile field: racing threads still create at most one manager.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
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
        // The flag is set first, so repeat callbacks never inject twice.
        if (!injected) {
            injected = true;

            TamperDetectionActivityComponent component = ((TamperDetectionActivityComponent) S8());

            component.inject((TamperDetectionActivity) e.a(this));
        }
    }
}
