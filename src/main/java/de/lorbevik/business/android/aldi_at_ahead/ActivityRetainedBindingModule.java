package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Binds;

/**
 * Makes ActivityRetainedSubcomponent a child of AppComponent and binds its builder.
 */
@dagger.Module(
  subcomponents = ActivityRetainedSubcomponent.class
)
interface ActivityRetainedBindingModule {

  @Binds
  componentbuilders.RetainedInstanceBuilder bindActivityRetainedBuilder(ActivityRetainedSubcomponent.Builder builder);
}
