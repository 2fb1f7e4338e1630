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
  dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bindActivityRetainedBuilder(ActivityRetainedSubcomponent.Builder builder);
}
