package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating;

/**
 * HiltBindingFragment casts the result of generatedComponent() to this type before injecting.
 */
public interface RatingFragmentComponent {
  void injectFragment(ReviewsFragment reviewsFragment);
}
