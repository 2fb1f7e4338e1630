package de.lorbevik.business.android.aldi_at_ahead;

import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * Per-ViewModel component and a child of ActivityRetainedSubcomponent. Both the SavedStateHandle
 * and the lifecycle handle are bound as instances and must be supplied before build.
 */
@Subcomponent(
  modules = dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class
)
public abstract class ViewModelSubcomponent implements components.ViewModelLevelComponent,
    dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    hilt.GeneratedComponentMarker {

  @Subcomponent.Builder
  interface Builder extends componentbuilders.ViewModelInstanceBuilder {
    @Override
    componentbuilders.ViewModelInstanceBuilder savedStateHandle(@BindsInstance SavedStateHandle handle);

    @Override
    componentbuilders.ViewModelInstanceBuilder viewModelLifecycle(@BindsInstance viewmodel.ViewModelLifecycleHandle lifecycle);
  }
}
