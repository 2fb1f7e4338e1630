package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients;

/**
 * Injects the members of an IngredientsFragment; the fragment component implements it.
 */
public interface IngredientsFragmentInjector {
  void inject(IngredientsFragment ingredientsFragment);
}
