/*
 * Declares the callbacks a presenter uses to drive a product listing screen: progress, content,
 * empty and error states, products and category tiles, filters and sorting, basket-add results,
 * prices, promotion badges, banners, toasts and dialogs. It extends StoreStateView, so an
 * implementer also has to provide that interface's store-state callbacks.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.carouselmodel.CarouselViewModel;
import app.screens.mvp.StoreStateView;
import app.tiles.TileViewModel;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableKeyValue;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel;

import webview.WebViewOptions;

import java.util.ArrayList;
import java.util.List;

public interface ListingView extends StoreStateView {

  void showPriceRange(int minPrice, int maxPrice, int price, int maxPrice1);

  void showProductDetail(@NonNull String id, boolean value, @NonNull WebViewOptions options,
      WebViewType pdpDetailView);

  void showProductOffer(@NonNull String code, @NonNull double price, int quantity,
      int discountPercent, String label1);

  void showRetryButton();

  void showDialog(@NonNull String title, @NonNull String link,
      @NonNull boolean isDfdc, String message);

  void showQuantityPicker(int quantity, int maxQuantity);

  void hideFilters();

  /**
   * Failure and success of a basket add each receive the carousel item and its position in the
   * list, so the implementer can locate the affected entry.
   */
  void showAddToBasketError(CarouselViewModel item, int position);

  void showProductDetailScreen(int position, int cartQuantity,
      @NonNull ProductItemViewModel productItemViewModel);

  void showScrollPosition(int isClubcardItem, int position, int cartQuantity);

  /**
   * Takes the selected filters as a concrete ArrayList of ParcelableKeyValue, so callers must pass
   * that list type and not any List.
   */
  void showProducts(@NonNull String id, @NonNull String searchTerm, ArrayList<ParcelableKeyValue> selectedFilters);

  void showSortOptions(int value, int previousValue);

  void showAddToBasketSuccess(CarouselViewModel item, int position);

  void showProductPrice(@NonNull String amount, double price,
      int quantity, String currencySymbol);

  void showPromotionBadge(@NonNull String id, boolean visible,
      boolean animate, String formattedSavings);

  void showItemCount(int totalItems, int itemsInBasket);

  void showProgress();

  void showEmptyState();

  void showContent();

  void showFilterResult(ProductCellViewModel item, int value, int quantity);

  void showNetworkError(@NonNull String title, boolean value);

  void showToast(String description, String errorCode);

  void showCategories(@NonNull List<TileViewModel> tiles);

  void hideProgress2();

  void showErrorMessage(@NonNull String code, @NonNull String description,
      String productItemViewModel);

  void clearList();

  void showWarning(String band, String bandCode);

  void showTitle(@NonNull String text);

  void refreshList();

  /**
   * The image URL and code may be null; the alt text and name are declared non-null.
   */
  void showBanner(@Nullable String imageUrl, @NonNull String altText,
      @Nullable String code, @NonNull String name);

  @Override
  void showConfirmationDialog(@NonNull String message);
}
