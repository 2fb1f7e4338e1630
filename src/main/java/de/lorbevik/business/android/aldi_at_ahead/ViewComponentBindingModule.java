package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Binds;

/**
 * Makes ViewComponent a child of FragmentSubcomponent and binds its builder.
 */
@dagger.Module(
  subcomponents = ViewComponent.class
)
interface ViewComponentBindingModule {

  @Binds
  dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bindViewComponentBuilder(ViewComponent.Builder builder);
}
