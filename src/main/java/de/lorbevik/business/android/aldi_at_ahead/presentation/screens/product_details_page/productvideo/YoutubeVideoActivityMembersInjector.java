/*
 * Assigns a YoutubeVideoPresenter to a YoutubeVideoActivity's presenter field through one static
 * helper, with no checks.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import dagger.MembersInjector;

public final class YoutubeVideoActivityMembersInjector {
  public static void injectPresenter(YoutubeVideoActivity activity, YoutubeVideoPresenter presenter) {
    activity.presenter = presenter;
  }
}
