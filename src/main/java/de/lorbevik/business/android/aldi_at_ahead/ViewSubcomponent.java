package de.lorbevik.business.android.aldi_at_ahead;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * View-level component and a child of ActivitySubcomponent; view() binds the View.
 */
@Subcomponent
public abstract class ViewSubcomponent implements hilt.GeneratedComponentMarker {

  @Subcomponent.Builder
  interface Builder extends componentbuilders.ViewInstanceBuilder {
    @Override
    componentbuilders.ViewInstanceBuilder view(@BindsInstance View view);
  }
}
