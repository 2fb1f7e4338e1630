package de.lorbevik.business.android.aldi_at_ahead;

import dagger.Subcomponent;

/**
 * Child of AppComponent via ActivityRetainedBindingModule. It is the parent of
 * ActivitySubcomponent and ViewModelSubcomponent through its binding modules.
 */
@dagger.hilt.android.scopes.ActivityRetainedScoped
@Subcomponent(
  modules = {
      ActivityBindingModule.class,
      ViewModelBindingModule.class,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
  }
)
public abstract class ActivityRetainedSubcomponent implements dagger.hilt.android.components.ActivityRetainedComponent,
    dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    dagger.hilt.internal.GeneratedComponent {

  @Subcomponent.Builder
  interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    @Override
    dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(
        @dagger.BindsInstance dagger.hilt.android.internal.managers.SavedStateHandleHolder holder);
  }
}
