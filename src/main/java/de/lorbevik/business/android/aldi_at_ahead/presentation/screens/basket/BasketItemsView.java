package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Item-level basket tracking callbacks. Unlike BasketView, this extends no other view interface, so
 * implementers get no store-state callbacks from it.
 */
public interface BasketItemsView {

  void addProductToBasket(@NonNull String productId, double price, @Nullable String productName, @NonNull List<String> additionalServices);

  void addProductWithVariant(@NonNull String productId, double price, @Nullable String productName, @NonNull List<String> additionalServices, @NonNull String source, int quantity);

  void trackQuantityChanged(@NonNull String productId, double price, @Nullable String productName, @NonNull List<String> additionalServices, int quantity, int previousQuantity);

  void setItemChecked(@NonNull String productId, boolean isChecked, @NonNull String mboxId);

  void trackCheckoutAmount(@NonNull String amount);

  void trackBasketViewed();

  void trackScreenCall();
}
