/*
 * Declares the view contract for the product details screen: display, visibility and navigation
 * commands, all returning void, so data only flows into the view. It extends StoreStateView and
 * ImagePagerAdapter.ImageClickListener, so an implementer must also provide those members and
 * receives the image pager's click callbacks. Many methods take several parameters of the same
 * type in a row, so the compiler can't catch swapped arguments and callers must keep the declared
 * order.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters.ImagePagerAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogDetail;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.AssetViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductInfo;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductSpec;

import java.util.List;

import app.carouselmodel.CarouselViewModel;
import app.screens.mvp.StoreStateView;
import media.StoreInfo;
import viewmodels.ProductInBasket;

public interface ProductDetailsScreen extends StoreStateView, ImagePagerAdapter.ImageClickListener {

    void showTitle(@NonNull String text);

    void showDimensions(@NonNull int width, @NonNull int height);

    void showPromotion(@NonNull CarouselViewModel carouselViewModel);

    /**
     * The list is marked non-null, so a caller with no options passes an empty list.
     */
    void showOptions(@NonNull List<AssetViewModel> subcategoryList, boolean loadCategory);

    void showBrandName(String brandIcon);

    /**
     * Two booleans come before the list; swapping them still compiles.
     */
    void showSortOptions(boolean selectedOption, boolean listener, List<ProductInfo> productList);

    void showAlert(String productInfo, String productTypeString);

    void showTags(String productCode, String icon);

    void showBadge(@NonNull String productImagePreview);

    void showSuggestions(@NonNull List<ProductInBasket> items);

    void hideSuggestions();

    void showSubtitle(@NonNull String categoryImagePreview, @NonNull String productSupplierBadgeURL);

    void showGallery(List<String> images, int currentItem);

    void showMoreInfo();

    void showMabeItems(@NonNull List<ProductItem> productItemList);

    void showMabeOffers(List<ProductInfo> productList, String info);

    void showProductData(ProductSpec value);

    void setSwitchesEnabled(boolean loadCategory, boolean storeInfo);

    void setHeaderVisible(boolean expanded);

    void setSearchVisible(boolean storeInfo);

    void setInfoVisible(boolean addonsSelected);

    void setExpanded(boolean supplierIconPath);

    void setItemCount(int productCount);

    void setScrollEnabled(boolean isScrollable);

    void updateListingItem(ProductCellViewModel productItem, int position1);

    void scrollToItem(int position1);

    void resetScroll();

    /**
     * Booleans and strings alternate here; swapping two strings or two booleans still compiles, so
     * the order is checked only by position.
     */
    void showAddToCartMessage(boolean isProductAvailable, @NonNull String currentMabeText, @NonNull String notyfyMeSuccessMessage, boolean isAvailableForPurchase, String notyfyMeSuccessMessageText);

    void showStockLabel(int productItemCellWidth, String productImageThumb);

    void setCheckoutEnabled(boolean trackProductRemoved);

    void setFavoriteVisible(boolean value, boolean distributor);

    void showHeadline(@NonNull String title, String subtitle);

    void hideProgressIndicator();

    void showPrice(@NonNull String notyfyMeSuccessMessageText, String productLabels);

    void showPriceTag(@NonNull String categoryIndex, String productCode, double originalPriceInCents, int promotionCarouselViewModel);

    void showQuantity(boolean notyfyMeSuccessMessage, int productListingWidth);

    void setVisible(boolean headerList);

    void showStoreInfo(@NonNull String supplierIconLabelResId, @NonNull StoreInfo productPrice, @NonNull String filterOptionsList);

    void showEmptyCart();

    /**
     * Three non-null strings around one boolean; the order is only positional, as above.
     */
    void showDeliveryInfo(@NonNull String supplierPromoBadgeImageUrl, @NonNull String productPreviewBadge, boolean minQuantity, @NonNull String mabeOffers);

    void showIngredients(@NonNull List<String> mabeItems);

    void showNutrition(@NonNull List<String> cartCount);

    /**
     * Three List<String> parameters in a row, so passing them in a different order compiles
     * without a warning.
     */
    void showFilterOptions(@NonNull List<String> productUrl, @NonNull List<String> productInfo, @NonNull List<String> productList);

    void showAllergens(@NonNull List<String> sortOptions);

    void showCategories(@NonNull List<String> filterTagList);

    /**
     * Two ints; the compiler doesn't check their order, and the same holds for setRange.
     */
    void setMinMax(int tagsVisibility, int multiplier);

    void setLayoutState(boolean isTagVisible, boolean productInBasket, int productList);

    void showShippingHint(@NonNull String productCode);

    void showSuccess();

    void hideBanner();

    void setRange(int productCount, int sortOptions);

    void showReviewStatus(int totalProductCount, String productLinkTargetButton, String addButtonText, String value);

    void setTabIndex(int minValue);

    void showCatalogDetail(@NonNull CatalogDetail catalogDetailItems);

    void showNoNetwork();

    void showDescription(String presentSelectionArrowResId);

    void clearAll();

    void showContent();

    void showError();

    void showFilters(@NonNull List<String> filterOptionsList);

    void hideKeyboard();

    void showNotes(@NonNull List<String> notesList);

    void setSelectedTab(int tabIndex);

    void dismiss();

    void showSelectedIndex(int reviewPagerLastPosition);

    void showPriceHint();

    void showNotFound();

    void showCatalogItem(@NonNull CatalogItem productDetailListItem, @NonNull String filterOptionList2);

    void setItemState(int appliedFilterHeaderStringResId, boolean useNewOptionsLayout);

    /**
     * Takes two strings, a ProductInfo list, two string lists and a flag; every parameter carries
     * a non-null mark.
     */
    void showProductDetails(@NonNull String productPrice,
                            @NonNull String productTitle,
                            @NonNull List<ProductInfo> productInfo,
                            @NonNull List<String> productAllergenInfoText,
                            @NonNull List<String> filterInfoText,
                            @NonNull boolean addedProductLabel);

    void showImages(@NonNull List<String> imageList);

    void setNotifyEnabled(boolean productImage);

    void setWishlistState(boolean jumpToLargest);

    void showEmptyState();

    void setStatusText(boolean animate, boolean isSelling, String scanExpiredText);

    void setRefreshing(boolean isNewProductDetailsApi);

    void showProductTexts(String first, String second, String third);

    void showGenericError();

    void showBadgeCount(int count);

    void showLabels(@NonNull List<String> productAllergenIcons);

    void setBannerVisible(boolean storeInfoClosed);

    void showPage(int itemPosition);

    void setAddButtonEnabled(boolean addButtonEnabled);

    void resetView();

    void setProgressVisible(boolean visible);

    void setFooterVisible(boolean visible);

    void setDetailsEnabled(boolean enabled);

    // Implemented by ProductDetailsFragment under these names.

    void showSuggestionsHidden();

    void hideLoadingOverlay();

    /**
     * showProgress, setProgressVisible, setLoadingVisible, hideLoadingOverlay and
     * hideProgressIndicator are separate members. The interface doesn't tie them to one indicator,
     * so each implementation decides how they interact.
     */
    void showProgress();

    void collapseItem(int position);

    void setSwipeEnabled(boolean checked);

    void setLoadingVisible(boolean enabled);

    void showWarning(@NonNull String imageUrl);

    void showHeader(@NonNull String productCode, String mboxId);

    void showGeneralInfo(@NonNull String title, @NonNull String message);

    void setPageIndex(int minOrderQuantity);

    void setDividerVisible(boolean enabled);

    // Called by ProductDetailsPresenter.

    void showRateAppDialog();

    void dismissPopups();

    void closeScreen();

    void showEnergyInfo();

    void showMboxLoading();

    void showVariantHint();

    void showVideoUnavailable();

    void clearVariantSelection();

    void refreshVariantViews();

    void displayAdditionalInfo(String additionalInfo, String text);

    void displayBadges(@NonNull List<String> badges);

    /**
     * Four strings in a row, so only their position sets their meaning.
     */
    void openShareSheet(String name, String shareLink, String shareImage, String onSaleDateFrom);

    void setBasketButtonExpanded(boolean expanded);

    void setLimitInfoVisible(boolean visible);

    void setRatingVisible(boolean visible);

    void setStoreAvailabilityVisible(boolean visible);

    void showAvailabilityText(String text);

    void showBasketTotal(int total);

    void showDeliveryOptions(boolean deliveryEnabled, boolean deliveryAvailable, String deliveryNote);

    void showFeatures(@NonNull List<String> features);

    void showSpecifications(@NonNull List<String> specifications);

    void showDownloads(@NonNull List<String> downloads);

    void showWarnings(@NonNull List<String> warnings);

    /**
     * Only the gallery list is marked non-null; the main image string is not.
     */
    void showImageViewer(String mainImage, @NonNull List<String> galleryImages);

    /**
     * Takes the text as a CharSequence, so styled text can be passed as well as a plain String.
     */
    void showLink(String title, CharSequence text, String url);

    void showMediaList(@NonNull List<String> mediaList);

    void showOnSaleDates(String from, String to, String note);

    void showProductAttributes(String baseUnit, String basePrice, String packageInfo);

    void showProductPage(String productCode, String productName);

    /**
     * Position and quantity are both ints, so their order is only positional.
     */
    void showRemoveConfirmation(int position, int quantity, boolean isIncrease);

    /**
     * Accepts a list of any element type, so an implementation has to check element types itself.
     */
    void showReviews(@NonNull List<?> reviews, boolean showRating);

    void showVariantInfo(String variantInfo);

    void showMaxQuantityReached();

    /**
     * The delivery terms of a drop-shipped product with its sale period and delivery time.
     */
    void showCoupon(String fromDate, String toDate, String deliveryTimePeriod);
}
