/*
 * Static setters that assign the tracker and the presenter straight into HomeFragment's fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home;

import dagger.MembersInjector;

import analytics2.AnalyticsTracker;

public final class HomeFragmentMembersInjector {

  public static void injectTracker(HomeFragment instance, AnalyticsTracker tracker) {
    instance.analytics = tracker;
  }

  public static void injectConfig(HomeFragment instance, HomePresenter presenter) {
    // injectConfig stores the presenter, not a config object.
    instance.presenter = presenter;
  }
}
