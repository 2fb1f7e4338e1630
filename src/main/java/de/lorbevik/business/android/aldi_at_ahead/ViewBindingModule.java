package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Binds;

/**
 * Makes ViewSubcomponent a child of ActivitySubcomponent and binds its builder.
 */
@dagger.Module(
  subcomponents = ViewSubcomponent.class
)
interface ViewBindingModule {

  @Binds
  dagger.hilt.android.internal.builders.ViewComponentBuilder bindViewBuilder(ViewSubcomponent.Builder builder);
}
