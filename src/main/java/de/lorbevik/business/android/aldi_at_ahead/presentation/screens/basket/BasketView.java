package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.basket.BasketProductViewModel;
import app.basket.BasketViewModel;
import app.screens.mvp.StoreStateView;

/**
 * Whole-basket screen contract. It inherits the store-state callbacks from StoreStateView and the
 * item-level tracking callbacks from BasketItemsView. A variant index addresses one product inside
 * a variant row; methods without one address a whole row.
 */
public interface BasketView extends StoreStateView, BasketItemsView {

  /** Error state with a retry button. */
  void showErrorDialog2();

  /** Empty state with a button that opens the shop. */
  void showEmptyBasket();

  void showBasket(@NonNull BasketViewModel basketModel);

  /** Opens the shop, from the empty state's button. */
  void showCheckoutButton();

  /** Scrolls back to the first row. */
  void onSwipeRefresh();

  void updateVariant(int productIndex, int variantIndex, @NonNull BasketProductViewModel model);

  /** The merged-baskets dialog. */
  void clearBasket();

  void showStockErrorDialog();

  /** Minimum-order message, shown for a while. */
  void showMinOrderWarning();

  void hideLoading();

  /** Quantity limit messages, each keyed by its product group, and their hiding. */
  void removeItemAt(int limit);

  void showSavings(int limit);

  void showItemRemoved(int limit);

  void hideQuantityWarnings();

  void showVoucherError();

  void showRecommendations();

  void showBasketLoading();

  void showRecoverPrompt();

  /** Clears every message. */
  void refreshBasket();

  /** Row bars of a single-product row: logged-in wishlist added, minimum order added. */
  void showQuantity(int productIndex);

  void showCouponCount(int productIndex);

  /** Guest wishlist added bar of a single-product row. */
  void showSubtotal(int productIndex, int limit, int wishlistSize);

  /** Bars inside a variant row. */
  void showTotalPrice(int productIndex, int variantIndex);

  void showDiscount(int productIndex, int variantIndex, boolean isSessionExpired);

  void showDeliveryEstimate(int productIndex, int variantIndex, int limit, int wishlistSize);

  void showSubtotalMessage(int productIndex, int variantIndex);

  /** Asks a guest for the email address used at checkout. */
  void showDeliveryInfo();

  void openEntryScreen();

  /** Opens the checkout web view, with the guest's email or null for a logged-in user. */
  void showAddedToBasketMessage(@Nullable String guestEmail);

  /** Opens the energy label image at this URL. */
  void showMessageText(@NonNull String imageUrl);
}
