package de.lorbevik.business.android.aldi_at_ahead;

import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * Per-ViewModel component and a child of ActivityRetainedSubcomponent. Both the SavedStateHandle
 * and the lifecycle handle are bound as instances and must be supplied before build.
 */
@dagger.hilt.android.scopes.ViewModelScoped
@Subcomponent(
  modules = dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class
)
public abstract class ViewModelSubcomponent implements dagger.hilt.android.components.ViewModelComponent,
    dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    dagger.hilt.internal.GeneratedComponent {

  @Subcomponent.Builder
  interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    @Override
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle handle);

    @Override
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(@BindsInstance dagger.hilt.android.ViewModelLifecycle lifecycle);
  }
}
