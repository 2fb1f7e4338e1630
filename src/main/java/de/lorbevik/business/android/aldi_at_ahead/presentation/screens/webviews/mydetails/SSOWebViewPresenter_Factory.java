/*
 * Creates the presenter from a view and an interactor through its protected constructor, which is
 * reachable here because both classes share a package.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProfileInteractor;

import javax.inject.Provider;

public final class SSOWebViewPresenter_Factory {

  public static SSOWebViewPresenter newInstance(SSOWebView instance, ProfileInteractor instance2) {
    return new SSOWebViewPresenter(instance, instance2);
  }
}
