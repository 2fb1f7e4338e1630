package de.lorbevik.business.android.aldi_at_ahead;

import android.view.View;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * Component for fragment views and a child of FragmentSubcomponent via ViewComponentBindingModule.
 */
@Subcomponent
public abstract class ViewComponent implements hilt.GeneratedComponentMarker {

  @Subcomponent.Builder
  interface Builder extends componentbuilders.FragmentViewInstanceBuilder {
    @Override
    componentbuilders.FragmentViewInstanceBuilder view(@BindsInstance View view);
  }
}
