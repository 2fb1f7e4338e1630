/*
 * Writes the presenter directly into the activity's package-private presenter field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails;

import dagger.MembersInjector;

public final class SSOWebViewActivity_MembersInjector {

  public static void injectPresenter(SSOWebViewActivity instance, SSOWebViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
