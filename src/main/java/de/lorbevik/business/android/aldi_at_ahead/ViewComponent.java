package de.lorbevik.business.android.aldi_at_ahead;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * Component for fragment views and a child of FragmentSubcomponent via ViewComponentBindingModule.
 */
@dagger.hilt.android.scopes.ViewScoped
@Subcomponent
public abstract class ViewComponent implements dagger.hilt.android.components.ViewWithFragmentComponent,
    dagger.hilt.internal.GeneratedComponent {

  @Subcomponent.Builder
  interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
    @Override
    dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder view(@BindsInstance View view);
  }
}
