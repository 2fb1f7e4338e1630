package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description;

/**
 * Injects the members of a ProductDescriptionFragment; the fragment component implements it.
 */
public interface DescriptionFragmentInjector {
  void inject(ProductDescriptionFragment productDescriptionFragment);
}
