/*
 * Dagger members injector for CheckoutRequestEmailActivity. injectMembers takes a presenter from
 * the provider and passes it to the static injectPresenter, which assigns the activity's
 * package-visible presenter field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutRequestEmailMembersInjector implements MembersInjector<CheckoutRequestEmailActivity> {
  private final Provider<CheckoutRequestEmailPresenter> presenterProvider;

  public CheckoutRequestEmailMembersInjector(Provider<CheckoutRequestEmailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CheckoutRequestEmailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CheckoutRequestEmailActivity instance,
      CheckoutRequestEmailPresenter presenter) {
    // Direct field write, so the field must not become private.
    instance.presenter = presenter;
  }
}
