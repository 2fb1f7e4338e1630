package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop;

import dagger.MembersInjector;

import analytics2.AnalyticsTracker;

/**
 * Assigns fields directly, so tracker and presenter must stay visible within this package.
 */
public final class ShopMembersInjector implements MembersInjector<ShopFragment> {

  public static void injectTracker(ShopFragment fragment, AnalyticsTracker tracker) {
    fragment.tracker = tracker;
  }

  public static void injectPresenter(ShopFragment fragment, ShopPresenter presenter) {
    fragment.presenter = presenter;
  }

}
