/*
 * A Dagger members injector that sets the fragment's presenter field. Each injectMembers call
 * takes a new WarrantyPresenter from the provider.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarrantyFragmentMembersInjector implements MembersInjector<ProductWarrantyFragment> {
  private final Provider<WarrantyPresenter> presenterProvider;

  public WarrantyFragmentMembersInjector(Provider<WarrantyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProductWarrantyFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the presenter can be assigned without a provider. The class has to stay in the
   * fragment's package because the field is package-private.
   */
  public static void injectPresenter(ProductWarrantyFragment instance, WarrantyPresenter presenter) {
    instance.presenter = presenter;
  }
}
