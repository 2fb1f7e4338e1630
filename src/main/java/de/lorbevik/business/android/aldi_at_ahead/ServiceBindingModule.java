package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Binds;

/**
 * Makes ServiceSubcomponent a child of AppComponent and binds its builder.
 */
@dagger.Module(
  subcomponents = ServiceSubcomponent.class
)
interface ServiceBindingModule {

  @Binds
  dagger.hilt.android.internal.builders.ServiceComponentBuilder bindServiceBuilder(ServiceSubcomponent.Builder builder);
}
