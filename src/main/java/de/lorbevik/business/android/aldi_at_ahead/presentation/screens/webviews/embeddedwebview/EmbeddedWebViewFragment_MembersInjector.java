/*
 * Fills in the presenter field of an EmbeddedWebViewFragment. Each injectMembers call asks the
 * provider for a WebViewPresenter and writes it straight into the package-private field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import dagger.MembersInjector;

public final class EmbeddedWebViewFragment_MembersInjector implements MembersInjector<EmbeddedWebViewFragment> {
  @Override
  public void injectMembers(EmbeddedWebViewFragment instance) {
    // Whether this is a new presenter or a shared one depends on the provider passed to create.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<EmbeddedWebViewFragment> create(
      javax.inject.Provider<WebViewPresenter> presenterProvider) {
    return new EmbeddedWebViewFragment_MembersInjector(presenterProvider);
  }

  private final javax.inject.Provider<WebViewPresenter> presenterProvider;

  private EmbeddedWebViewFragment_MembersInjector(
      javax.inject.Provider<WebViewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(EmbeddedWebViewFragment instance, WebViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
