/*
 * Puts a presenter into a RatingsActivity; injectMembers always throws, so injection goes only
 * through injectPresenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating;

import dagger.MembersInjector;

public final class RatingsActivityMembersInjector implements MembersInjector<RatingsActivity> {
  // Injection is done through the static injectPresenter method only.
  @Override
  public void injectMembers(RatingsActivity instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectPresenter(RatingsActivity instance, RatingsPresenter presenter) {
    // Plain assignment with no null check, so a null presenter is kept as given.
    instance.ratingsPresenter = presenter;
  }
}
