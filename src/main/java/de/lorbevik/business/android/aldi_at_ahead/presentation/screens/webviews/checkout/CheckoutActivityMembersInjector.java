/*
 * Dagger MembersInjector for CheckoutWebViewActivity. Each injectMembers call takes a presenter
 * from the provider and assigns it to the activity's package-visible presenter field through the
 * static injectPresenter. injectPresenter can also be called directly with a presenter that was
 * already obtained.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutActivityMembersInjector implements MembersInjector<CheckoutWebViewActivity> {
  private final Provider<CheckoutPresenter> presenterProvider;

  public CheckoutActivityMembersInjector(Provider<CheckoutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CheckoutWebViewActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CheckoutWebViewActivity instance, CheckoutPresenter presenter) {
    instance.presenter = presenter;
  }
}
