package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating;

/**
 * HiltMvpActivity casts the result of generatedComponent() to this type before injecting.
 */
public interface RatingsActivityComponent {
  void injectActivity(RatingsActivity activity);
}
