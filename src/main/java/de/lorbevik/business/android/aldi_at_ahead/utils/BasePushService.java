/*
 * Base for a Firebase messaging service that receives its dependencies from a lazily built
 * ServiceComponentManager. onCreate injects members before the superclass runs. To do so, it asks
 * generatedComponent for the component, casts it to PushNotificationServiceInjector and injects
 * this service as a PushNotificationService. The component manager is created once under a lock
 * and reused on every later call.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import hilt.ActivityUnwrapper;
import hilt.GeneratedComponentHolder;

abstract class BasePushService extends FirebaseMessagingService implements GeneratedComponentHolder {
    /**
     * Volatile, so the double-checked read in getComponentManager sees a fully assigned manager
     * from other threads.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    // Whether the members of this service have already been injected.
    private boolean injected = false;

    @CallSuper
    @Override
    public void onCreate() {
        injectIfNeeded();
        super.onCreate();
    }

    public final ServiceComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((PushNotificationServiceInjector) generatedComponent()).inject((PushNotificationService) ActivityUnwrapper.cast(this));
        }
    }
}
