/*
 * Dagger members injector for BasketFragment. injectMembers takes a presenter from the provider on
 * each call and hands it to the static injectPresenter, which writes the fragment's presenter
 * field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasketFragmentMembersInjector implements MembersInjector<BasketFragment> {
  private final Provider<BasketPresenter> presenterProvider;

  public BasketFragmentMembersInjector(Provider<BasketPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BasketFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BasketFragment instance, BasketPresenter presenter) {
    // Assigns the field directly, so BasketFragment.presenter must stay visible to this package.
    instance.presenter = presenter;
  }
}
