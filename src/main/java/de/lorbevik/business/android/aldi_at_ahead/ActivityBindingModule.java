package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Binds;

/**
 * Makes ActivitySubcomponent a child of the including component and binds its builder.
 */
@dagger.Module(
  subcomponents = ActivitySubcomponent.class
)
interface ActivityBindingModule {

  @Binds
  dagger.hilt.android.internal.builders.ActivityComponentBuilder bindActivityBuilder(ActivitySubcomponent.Builder builder);
}
