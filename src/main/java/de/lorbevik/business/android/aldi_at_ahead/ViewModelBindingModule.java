package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Binds;

/**
 * Makes ViewModelSubcomponent a child of ActivityRetainedSubcomponent and binds its builder.
 */
@dagger.Module(
  subcomponents = ViewModelSubcomponent.class
)
interface ViewModelBindingModule {

  @Binds
  dagger.hilt.android.internal.builders.ViewModelComponentBuilder bindViewModelBuilder(ViewModelSubcomponent.Builder builder);
}
