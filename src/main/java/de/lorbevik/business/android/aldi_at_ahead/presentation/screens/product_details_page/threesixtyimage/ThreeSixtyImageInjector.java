package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage;

/**
 * Injects the members of a ThreeSixtyImageActivity. ThreeSixtyImageActivityBase casts the object
 * returned by generatedComponent() to this type, so the activity component must implement it.
 */
public interface ThreeSixtyImageInjector {
  void inject(ThreeSixtyImageActivity threeSixtyImageActivity);
}
