/*
 * Creates WebViewPresenter instances from a view provider and an interactor provider. create
 * stores the providers, and each get() calls both and passes the results through newInstance to
 * the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import javax.inject.Provider;

public final class WebViewPresenter_Factory implements Provider<WebViewPresenter> {
  @Override
  public WebViewPresenter get() {
    // Calls both providers on every get(), so each presenter gets whatever view and interactor
    // they return at that moment.
    return newInstance(viewProvider.get(), interactorProvider.get());
  }

  public static WebViewPresenter_Factory create(
      javax.inject.Provider<EmbeddedWebViewView> viewProvider,
      javax.inject.Provider<EmbeddedWebViewInteractor> interactorProvider) {
    return new WebViewPresenter_Factory(viewProvider, interactorProvider);
  }

  public static WebViewPresenter newInstance(EmbeddedWebViewView view,
      EmbeddedWebViewInteractor interactor) {
    return new WebViewPresenter(view, interactor);
  }

  private final javax.inject.Provider<EmbeddedWebViewView> viewProvider;

  private final javax.inject.Provider<EmbeddedWebViewInteractor> interactorProvider;

  private WebViewPresenter_Factory(javax.inject.Provider<EmbeddedWebViewView> viewProvider,
      javax.inject.Provider<EmbeddedWebViewInteractor> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }
}
