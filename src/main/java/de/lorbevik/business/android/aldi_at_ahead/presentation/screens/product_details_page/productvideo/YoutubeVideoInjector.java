/*
 * Declares the one call that fills a YoutubeVideoActivity's injected members.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

public interface YoutubeVideoInjector {
  void inject(YoutubeVideoActivity youtubeVideoActivity);
}
