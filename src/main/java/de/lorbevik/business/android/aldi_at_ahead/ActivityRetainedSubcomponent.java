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
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
  }
)
public abstract class ActivityRetainedSubcomponent implements components.RetainedLevelComponent,
    dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint,
    hilt.GeneratedComponentMarker {

  @Subcomponent.Builder
  interface Builder extends componentbuilders.RetainedInstanceBuilder {

  }
}
