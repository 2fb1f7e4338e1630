package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import productlist.CatalogProductListFragment;
import productlist.SearchProductListFragment;

import view.ApiRequester;
import view.ListingView;
import view.ProfileView;
import view.WishlistView;

import dagger.Module;
import dagger.Provides;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AccountInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AnalyticsInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.StoreLocatorPermissionInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CatalogInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ListingInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RecipeSearchInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ParamRequestInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductListingInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.TrackingInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.CombinedToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.DirectMarketingToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.NewsletterToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.StoreLocatorToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.CatalogRecipeListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListA2Fragment;

import javax.inject.Named;

/**
 * This Module provides multiple interactors, each bound to a specific interface.
 * */
@Module
public interface InteractorsModule {

  /**
   * Provides the ProductListingInteractor as a named ListingView.
   * */
  @Provides
  @Named
  static ListingView provideProductListingView(
      ProductListingInteractor productListingInteractor) {
    // No adapter is created: the interactor instance itself is returned, so a cast back to
    // ProductListingInteractor succeeds.
    return productListingInteractor;
  }

  /**
   * Provides the StoreLocatorPermissionInteractor as a named ProfileView.
   * */
  @Provides
  @Named
  static ProfileView provideAnalyticsInteractor2(StoreLocatorPermissionInteractor storeLocatorPermissionInteractor) {
    return storeLocatorPermissionInteractor;
  }

  /**
   * Provides the TrackingInteractor as a named ProfileView.
   *
   * @param trackingInteractor an instance of the tracking interactor
   * @return a reference of that instance as a *ProfileView*.
   */
  @Provides
  @Named("tracking")
  static ProfileView provideTrackingInteractor(TrackingInteractor trackingInteractor) {
    return trackingInteractor;
  }

  @Provides
  @Named
  static WishlistView provideListingWishlist(ListingInteractor listingInteractor) {
    // Same pattern as above: the injected interactor is returned unchanged under the WishlistView
    // type.
    return listingInteractor;

  }

  @Provides
  @Named("myListWishlist")
  static WishlistView provideMyListWishlist(RecipeSearchInteractor recipeSearchInteractor) {
    return recipeSearchInteractor;
  }

  @Provides
  static ApiRequester provideApiRequester(ParamRequestInteractor paramRequestInteractor) {
    return paramRequestInteractor;
  }

  /**
   * Provides the AnalyticsInteractor as a named ProfileView.
   *
   * @param analyticsInteractor an instance of the analytics interactor
   * @return a reference of that instance as a *ProfileView*.
   */
  @Provides
  @Named("analyticsProfile")
  static ProfileView provideAnalyticsProfile(AnalyticsInteractor analyticsInteractor) {
    return analyticsInteractor;
  }

  /**
   * Provides the CatalogInteractor as a named ListingView.
   *
   * @param catalogInteractor an instance of the catalog interactor
   * @return a reference of that instance as a *ListingView*.
   */
  @Provides
  @Named("catalogListing")
  static ListingView provideCatalogListingView(
      CatalogInteractor catalogInteractor) {
    return catalogInteractor;
  }

  /**
   * Provides the AccountInteractor as a named ProfileView.
   *
   * @param accountInteractor an instance of the AccountInteractor.
   * @return a reference of that instance as a *ProfileView*.
   */
  @Provides
  @Named("accountProfile")
  static ProfileView provideAccountProfile(AccountInteractor accountInteractor) {
    return accountInteractor;
  }

  /**
   * Provides a specific instance of the Interactors to the view who is requesting them.
   */
  @Provides
  static ListingView provideProductListingInteractor(Fragment fragment,
      ProductListingInteractor productListingInteractor, CatalogInteractor catalogInteractor) {
    // Checks run in order and the first match wins. Only SearchProductListFragment changes the
    // result; CatalogProductListFragment and every other fragment, including a null one, get
    // productListingInteractor.
    if (fragment instanceof CatalogProductListFragment) {
      return productListingInteractor;
    } else if (fragment instanceof SearchProductListFragment) {
      return catalogInteractor;
    } else {
      return productListingInteractor;
    }
  }

  /**
   * Provides a specific instance of the Interactors to the view who is requesting them.
   */
  @Provides
  static WishlistView provideRecipeListInteractor(Fragment fragment,
      ListingInteractor listingInteractor, RecipeSearchInteractor recipeSearchInteractor) {
    // Only RecipeListA2Fragment yields recipeSearchInteractor; CatalogRecipeListFragment, any other
    // fragment and null all get listingInteractor.
    if (fragment instanceof CatalogRecipeListFragment) {
      return listingInteractor;
    } else if (fragment instanceof RecipeListA2Fragment) {
      return recipeSearchInteractor;
    } else {
      return listingInteractor;
    }
  }

  /**
   * Provides a specific instance of the Interactors to the view who is requesting them.
   */
  @Provides
  static ProfileView providePermissionToggleInteractor(Fragment fragment,
      AccountInteractor accountInteractor, TrackingInteractor trackingInteractor,
      AnalyticsInteractor analyticsInteractor, StoreLocatorPermissionInteractor storeLocatorPermissionInteractor) {
    // DirectMarketingToggleFragment and the fallback both return accountInteractor, so unknown
    // fragments and null are treated like DirectMarketingToggleFragment. All three interactors
    // must be supplied even though only one is returned.
    if (fragment instanceof DirectMarketingToggleFragment) {
      return accountInteractor;
    } else if (fragment instanceof NewsletterToggleFragment) {
      return trackingInteractor;
    } else if (fragment instanceof CombinedToggleFragment) {
      // A subclass of an earlier listed fragment matches that earlier check first, so the order of
      // these tests matters if the fragment types are related.
      return analyticsInteractor;
    } else if (fragment instanceof StoreLocatorToggleFragment) {
      // The store locator permission is this device's flag (read and set by StoreLocatorPermissionInteractor),
      // not a newsletter preference.
      return storeLocatorPermissionInteractor;
    } else {
      return accountInteractor;
    }
  }
}
