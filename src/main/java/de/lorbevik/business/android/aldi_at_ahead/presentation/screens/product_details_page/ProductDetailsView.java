/*
 * Declares a separate set of product-detail view callbacks for images, loading, legal text,
 * favorites, reminders, cart adds, tracking and sharing. It doesn't extend ProductDetailsScreen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import java.util.List;

public interface ProductDetailsView {

    void showImage(String productImageUrl);

    void showLoading();

    void showLegalText(String categoryName);

    void showPdf(String productCategory);

    void setSelected(String categoryName, boolean favorited);

    /**
     * Seven positional parameters, none annotated, so null handling is left to each
     * implementation.
     */
    void addToCart(String productCode, double price, int quantity, String location, boolean newProductDetailsApi, List<String> productLabels, String brandName);

    /**
     * Like addToCart, but it takes availability and listing position as ints instead of a
     * quantity.
     */
    void trackProductAdded(String productCode, double price, String location, List<String> productLabels, int availableQuantity, int positioninListing, String brandName);

    void setFavoriteState(String categoryName, boolean successful, boolean wishlist, String pdf);

    void setReminderSelected(String productCode, boolean enabled);

    void openUrl(String brandUrl);

    void showShareDialog(String categoryName, String imageUrl, String notifyAllMabe, String smartbanner);

    void trackClose();

    void setPriceValue(String price);
}
