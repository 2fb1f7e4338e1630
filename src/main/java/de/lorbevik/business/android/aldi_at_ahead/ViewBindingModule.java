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
  componentbuilders.ViewInstanceBuilder bindViewBuilder(ViewSubcomponent.Builder builder);
}
