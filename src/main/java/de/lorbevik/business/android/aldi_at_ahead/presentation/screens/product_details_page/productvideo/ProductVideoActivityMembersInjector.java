/*
 * Assigns a ProductVideoPresenter to a ProductVideoActivity's presenter field through one static
 * helper, with no checks.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import dagger.MembersInjector;

public final class ProductVideoActivityMembersInjector {
  public static void injectPresenter(ProductVideoActivity activity, ProductVideoPresenter presenter) {
    activity.presenter = presenter;
  }
}
