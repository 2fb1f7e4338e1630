/*
 * Lets the activity component inject RatingSubfilterActivity's fields; RatingSubfilterBase casts
 * to it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating;

public interface RatingSubfilterInjector {
  void injectRatingSubfilter(RatingSubfilterActivity ratingSubfilterActivity);
}
