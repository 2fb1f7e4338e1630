package de.lorbevik.business.android.aldi_at_ahead;

import android.app.Service;

import dagger.BindsInstance;
import dagger.Subcomponent;

import de.lorbevik.business.android.aldi_at_ahead.utils.PushNotificationServiceInjector;

/**
 * Service-level component and a child of AppComponent. The Service given to service() is bound for
 * PushNotificationServiceInjector targets.
 */
@Subcomponent
public abstract class ServiceSubcomponent implements components.ServiceLevelComponent,
    hilt.GeneratedComponentMarker,
    PushNotificationServiceInjector {

  @Subcomponent.Builder
  interface Builder extends componentbuilders.ServiceInstanceBuilder {
    @Override
    componentbuilders.ServiceInstanceBuilder service(@BindsInstance Service service);
  }
}
