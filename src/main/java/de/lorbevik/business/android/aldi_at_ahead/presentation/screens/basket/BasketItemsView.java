package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket;

import java.util.List;

/**
 * Item-level basket callbacks. Unlike BasketView, this extends no other view interface, so
 * implementers get no store-state callbacks from it.
 */
public interface BasketItemsView {

  void addProductToBasket(String productId, double productQuantityButtonBasketVisible, String productQuantityInBasketLabelText, List<String> basketProductTags);

  void updateProductInBasket(String productId, double quantity, String productRegularAmount, List<String> basketProducts, int row, int column);

  void setItemChecked(String productId, boolean productSelected, String productItemEntryNumberIndex);

  void removeProduct(String productItemId);

  void addProductWithVariant(String uniqueIdentifier, double cellItemId, String productAmount, List<String> extraConfig, String uniqueIdentifier1, int variantEntryNumber);

  void showCartEmpty();

  void clearSelection();
}
