/*
 * Puts a presenter into a ReviewsFragment; injectMembers always throws, so callers must use the
 * static injectPresenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating;

import dagger.MembersInjector;

public final class RatingFragmentMembersInjector implements MembersInjector<ReviewsFragment> {
  // Injection is done through the static injectPresenter method only.
  @Override
  public void injectMembers(ReviewsFragment instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectPresenter(ReviewsFragment instance, ReviewsPresenter presenter) {
    // Plain field write with no null check, so a null presenter is stored as given.
    instance.presenter = presenter;
  }
}
