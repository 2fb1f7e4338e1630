/*
 * Supplies CheckoutPresenter instances for injection. Each get call takes a view and an interactor
 * from their providers and builds a new presenter through newInstance. newInstance sits in the
 * presenter's package, so it can reach the package-private constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.SettingsInteractor;

import javax.inject.Provider;

public final class CheckoutPresenter_Factory implements Provider {
  private final Provider<CheckoutView> viewProvider;

  private final Provider<SettingsInteractor> interactorProvider;

  public CheckoutPresenter_Factory(Provider<CheckoutView> viewProvider,
      Provider<SettingsInteractor> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CheckoutPresenter get() {
    return newInstance(viewProvider.get(), interactorProvider.get());
  }

  public static CheckoutPresenter newInstance(CheckoutView view, SettingsInteractor interactor) {
    return new CheckoutPresenter(view, interactor);
  }
}
