/*
 * Assigns a ThreeSixtyImagePresenter to a ThreeSixtyImageActivity's presenter field through one
 * static helper, with no checks.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage;

import dagger.MembersInjector;

public final class ThreeSixtyImageActivityMembersInjector {
  public static void injectPresenter(ThreeSixtyImageActivity activity, ThreeSixtyImagePresenter presenter) {
    activity.presenter = presenter;
  }
}
