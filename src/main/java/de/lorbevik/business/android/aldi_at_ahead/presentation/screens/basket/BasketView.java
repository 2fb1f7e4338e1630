package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket;

import app.basket.BasketProductViewModel;
import app.basket.BasketViewModel;
import app.screens.mvp.StoreStateView;

/**
 * Whole-basket screen contract. It inherits the store-state callbacks from StoreStateView.
 */
public interface BasketView extends StoreStateView {

  void showErrorDialog2();

  void hideBasketTotal();

  void clearBasket();

  void removeItemAt(int index);

  void showDiscount(int discountAmount, int discountPercentage);

  void showCouponCount(int couponCount);

  void showBasketSummary();

  void showEmptyBasket();

  void hideSummary();

  void showTotalPrice(int totalPrice, int totalItems);

  void showBasketLoading();

  void showMinOrderWarning();

  void showBasketPromotion(BasketViewModel basketPromotion);

  void showSubtotal(int subtotal, int savings, int quantity);

  void showVoucherError();

  /**
   * Inherited declaration restated. One implementation serves both this interface and its
   * supertype.
   */
  @Override
  void showMaxQuantityReached(int message);

  void showCartItemUpdated(int itemPosition, int itemId, BasketProductViewModel productViewModel);

  void showCheckoutButton();

  void showSavings(int savings);

  void showRecommendations();

  void showVoucherApplied(String voucherCode);

  /**
   * Inherited declaration restated, like showMaxQuantityReached.
   */
  @Override
  void showMessageText(String noDeliveryModeText);

  void hideLoading();

  void showQuantity(int totalItems);

  void onProductSelected(String selectedProductCode);

  void showDeliveryInfo();

  void updateQuantity(int itemIndex, int newQuantity, boolean isFromCart);

  void refreshBasket();

  void showItemRemoved(int itemPosition);

  void showDeliveryEstimate(int miniOrderAmount, int maximumOrderAmount, int currencyAmount, int chargePrice);

  void showRecoverPrompt();
}
