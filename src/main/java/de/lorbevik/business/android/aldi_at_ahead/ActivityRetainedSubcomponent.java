package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Subcomponent;

/**
 * Child of AppComponent via ActivityRetainedBindingModule. It is the parent of
 * ActivitySubcomponent and ViewModelSubcomponent through its binding modules.
 */
@Subcomponent(
  modules = {
      ActivityBindingModule.class,
      ViewModelBindingModule.class,
      dagger.hilt.android.internal.managers.g_2.class
  }
)
public abstract class ActivityRetainedSubcomponent implements components.RetainedLevelComponent,
    dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.b.d_2,
    hilt.GeneratedComponentMarker {

  @Subcomponent.Builder
  interface Builder extends componentbuilders.RetainedInstanceBuilder {

  }
}
