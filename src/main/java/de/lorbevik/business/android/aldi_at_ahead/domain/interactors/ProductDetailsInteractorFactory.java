package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config2.LoadConfigUseCase;
import app.config2.SetLastUpdateTimeUseCase;
import app.domain.usecase.AddToCartOfflineUseCase;
import app.domain.usecase.AddToCartOnlineUseCase;
import app.domain.usecase.AvailabilityUseCase;
import app.domain.usecase.StoreAvailabilityUseCase;
import app.scheduler.SchedulerProvider;
import catalog.repository.CatalogRepository;
import catalog.repository.ProductSearchRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartItemCountUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListPageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveWishlistOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartWithFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartEntryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.ProductFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListFreeTextUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import messaging.PushMessagingManager;
import features.RatingReviewEnabledUseCase;
import disposable.DisposableBag;

import javax.inject.Provider;

/**
 * Static factory that builds a ProductDetailsInteractor from twenty-three dependencies. They are passed in
 * the order of that class's constructor, not in the order of the base constructor.
 */
public final class ProductDetailsInteractorFactory {
  public static ProductDetailsInteractor create(
      SchedulerProvider arg0,
      DisposableBag arg1,
      CatalogRepository arg2,
      UpdateListItemUseCase arg3,
      UpdateCartEntryUseCase arg4,
      ProductSearchRepository arg5,
      AddToCartOfflineUseCase arg6,
      AddToCartOnlineUseCase arg7,
      AvailabilityUseCase arg8,
      StoreAvailabilityUseCase arg9,
      PushMessagingManager arg10,
      CartItemCountUseCase arg11,
      CartWithFavouritesUseCase arg12,
      RatingReviewEnabledUseCase arg13,
      LoadConfigUseCase arg14,
      ProductFavouritesUseCase arg15,
      SaveWishlistOfflineUseCase arg16,
      GetFirstLongConfigUseCase arg17,
      SetLastUpdateTimeUseCase arg18,
      GetSecondLongConfigUseCase arg19,
      GetLanguageUseCase arg20,
      MyListFreeTextUseCase arg21,
      MyListPageUseCase arg22) {
    // arg3 is the list-item use case and arg4 the cart-entry use case. ProductDetailsInteractor swaps
    // those two, along with the my-list page and free-text use cases, when it passes them to its
    // base class.
    return new ProductDetailsInteractor(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9,
        arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22);
  }
}
