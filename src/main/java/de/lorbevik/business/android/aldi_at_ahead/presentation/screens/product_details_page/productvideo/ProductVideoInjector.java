/*
 * Declares the one call that fills a ProductVideoActivity's injected members.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

public interface ProductVideoInjector {
  void inject(ProductVideoActivity productVideoActivity);
}
