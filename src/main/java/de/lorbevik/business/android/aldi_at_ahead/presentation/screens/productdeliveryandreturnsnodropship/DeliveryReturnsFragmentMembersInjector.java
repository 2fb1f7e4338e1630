/*
 * A Dagger members injector that writes a DeliveryReturnsPresenter, taken from the provider on
 * each injectMembers call, into the fragment's package-private presenter field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryReturnsFragmentMembersInjector implements MembersInjector<DeliveryReturnsFragment> {
  private final Provider<DeliveryReturnsPresenter> presenterProvider;

  public DeliveryReturnsFragmentMembersInjector(Provider<DeliveryReturnsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DeliveryReturnsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the presenter can be set without a provider. It must stay in the fragment's package
   * to reach the package-private field.
   */
  public static void injectPresenter(DeliveryReturnsFragment instance,
      DeliveryReturnsPresenter presenter) {
    instance.presenter = presenter;
  }
}
