/*
 * Sets a ShopFragment's tracker and presenter fields from two providers, as a Dagger
 * MembersInjector. On every call, injectMembers asks each provider for a value and assigns the
 * tracker before the presenter. The static helpers each assign one field directly, so those fields
 * must be visible within this package.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics2.AnalyticsTracker;

public final class ShopMembersInjector implements MembersInjector<ShopFragment> {

  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<ShopPresenter> presenterProvider;

  public ShopMembersInjector(Provider<AnalyticsTracker> trackerProvider, Provider<ShopPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only wraps the constructor, returning the instance typed as the MembersInjector interface.
   */
  public static MembersInjector<ShopFragment> create(Provider<AnalyticsTracker> trackerProvider, Provider<ShopPresenter> presenterProvider) {
    return new ShopMembersInjector(trackerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    injectTracker(instance, trackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectTracker(ShopFragment fragment, AnalyticsTracker tracker) {
    fragment.tracker = tracker;
  }

  public static void injectPresenter(ShopFragment fragment, ShopPresenter presenter) {
    fragment.presenter = presenter;
  }

}
