/*
 * Builds a YoutubeVideoPresenter by calling its package-visible constructor directly, passing the
 * view, CheckInteractor and tracker through unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CheckInteractor;

import javax.inject.Provider;

public final class YoutubeVideoPresenterFactory {
  public static YoutubeVideoPresenter newInstance(YoutubeVideoView view, CheckInteractor interactor,
      YoutubeVideoTracker tracker) {
    return new YoutubeVideoPresenter(view, interactor, tracker);
  }
}
