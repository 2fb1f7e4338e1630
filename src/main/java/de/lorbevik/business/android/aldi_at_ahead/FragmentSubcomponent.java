package de.lorbevik.business.android.aldi_at_ahead;

import androidx.fragment.app.Fragment;

import dagger.BindsInstance;
import dagger.Subcomponent;



/**
 * Fragment-level component and a child of ActivitySubcomponent through FragmentBindingModule.
 * Fragment bindings can therefore use activity, retained and application bindings.
 * ViewComponentBindingModule makes ViewComponent its child, so views created for a fragment can
 * reach fragment bindings. Each implemented injector or component interface contributes the inject
 * method for one fragment or screen. A fragment whose interface is not listed has no inject method
 * on this component and cannot be injected through it.
 */
@dagger.hilt.android.scopes.FragmentScoped
@Subcomponent(
  modules = {
      ViewComponentBindingModule.class
  }
)
public abstract class FragmentSubcomponent implements dagger.hilt.android.components.FragmentComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
    dagger.hilt.internal.GeneratedComponent {

  // fragment() binds the given Fragment through @BindsInstance, so bindings in this graph can
  // depend on Fragment. A null argument is rejected unless it is marked nullable. Building without
  // supplying the Fragment throws IllegalStateException.
  @Subcomponent.Builder
  interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    @Override
    dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);
  }
}
