package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Binds;

/**
 * Makes FragmentSubcomponent a child of ActivitySubcomponent and binds its builder.
 */
@dagger.Module(
  subcomponents = FragmentSubcomponent.class
)
interface FragmentBindingModule {

  @Binds
  dagger.hilt.android.internal.builders.FragmentComponentBuilder bindFragmentBuilder(FragmentSubcomponent.Builder builder);
}
