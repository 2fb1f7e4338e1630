package de.lorbevik.business.android.aldi_at_ahead;

import android.app.Service;

import dagger.BindsInstance;
import dagger.Subcomponent;


/**
 * Service-level component and a child of AppComponent. The Service given to service() is bound for
 * PushNotificationServiceInjector targets.
 */
@dagger.hilt.android.scopes.ServiceScoped
@Subcomponent
public abstract class ServiceSubcomponent implements dagger.hilt.android.components.ServiceComponent,
    dagger.hilt.internal.GeneratedComponent,
    de.lorbevik.business.android.aldi_at_ahead.utils.PushNotificationServiceInjector {

  @Subcomponent.Builder
  interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    @Override
    dagger.hilt.android.internal.builders.ServiceComponentBuilder service(@BindsInstance Service service);
  }
}
