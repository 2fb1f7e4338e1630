package de.lorbevik.business.android.aldi_at_ahead;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * View-level component and a child of ActivitySubcomponent; view() binds the View.
 */
@dagger.hilt.android.scopes.ViewScoped
@Subcomponent
public abstract class ViewSubcomponent implements dagger.hilt.android.components.ViewComponent,
    dagger.hilt.internal.GeneratedComponent {

  @Subcomponent.Builder
  interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
    @Override
    dagger.hilt.android.internal.builders.ViewComponentBuilder view(@BindsInstance View view);
  }
}
