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
  componentbuilders.ServiceInstanceBuilder bindServiceBuilder(ServiceSubcomponent.Builder builder);
}
