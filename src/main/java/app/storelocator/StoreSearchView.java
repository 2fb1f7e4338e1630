/*
 * Every method returns void, so the presenter only pushes state and events into the view and gets
 * nothing back through this interface. Several calls come in pairs that set opposite states, such
 * as showOpeningTimes and hideOpeningTimes, or showStoreDetails and hideStoreDetails, and the
 * caller is responsible for keeping them balanced.
 */
package app.storelocator;

import androidx.annotation.DimenRes;

import app.screens.mvp.StoreStateView;
import storeviewmodel.StoreDetailsViewModel;
import app.storelocator.model.StoreListItemViewModel;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.CheckboxFacet;

import java.util.List;

/**
 * The store locator screen as its presenter drives it: map and markers, the store list, the
 * details sheets of open and closed stores, filters and toolbar. Coordinates are doubles.
 */
public interface StoreSearchView extends StoreStateView {


    void setFilterEnabled(boolean isEnabled);

    void showStoreLocation(String storeId, double latitude, double longitude, String freeRideText, String searchHint);

    void moveMapTo(double latitude, double longitude);

    void showStoreDetails(StoreDetailsViewModel storeDetailsViewModel);

    void showClosedStore(StoreDetailsViewModel storeDetailsViewModel);

    void shareStore(StoreDetailsViewModel storeDetailsViewModel, String mapLink);

    void setSearchEnabled(boolean isEnabled);

    void setSortEnabled(boolean isEnabled);

    void zoomToLocation(double latitude, double longitude, float margin);

    void setBannerVisible(boolean show);

    void showMessage(String s);

    void showRadiusCircle(double latitude, double longitude, int searchRadius, String baseUrl);

    void setMenuVisible(boolean b);

    void setMarginsRes(@DimenRes int padding, @DimenRes int top, @DimenRes int bottom);

    void openCheckboxFilter(CheckboxFacet checkboxFacet);

    void showItems(List<StoreListItemViewModel> filteredList);

    void showStoreRoute(String storeId, String name, double latitude, double longitude, String openingHours, String address);

    void setLocationEnabled(boolean isEnabled);

    /**
     * Unlike updateStoreMarkerIcon, this takes no store id.
     */
    void updateDetailsMarkerIcon(boolean isFavourite, String isoCode, String storeType);

    /**
     * The list position arrives as a String, so the caller decides its text.
     */
    void updateStoreMarkerIcon(String storeId, String listPosition, boolean isFavourite, String isoCode, String storeType);

    void setMarkerRotation(float rotation);

    void hideComments();

    void setGesturesEnabled(boolean enabled);

    void dialNumber(String phoneNumber);

    void onCloseRequested();

    void setFilterButtonVisible(boolean isVisible);

    void setFilterCount(int count);

    void setToolbarShadow(boolean isVisible);

    void setAccessibilityFocus();

    void hideOpeningTimes();

    void showOpeningTimes();

    void hideStoreDetails();

    void showFavouriteMessage(boolean show);

    void setFavoriteState(boolean isSelected, boolean isClosed);

    void setToolbarVisible(boolean isVisible);

    void setStoreListVisible(boolean isListVisible);

    void openProductDetails(String productCode);

    void showStockUnavailable(String productId);

    void fadeOutDetailsMarkerDelayed();

    void setFavouriteVisible(boolean enabled);

    void showDetailsMarker(boolean isStock, double latitude, double longitude, String isoCode, String storeType);

    void showFilters(CheckboxFacet filter);

    void showNoStoresState(boolean showWarning, boolean hasExtendedFacets);

    void clearMarkers();


    void setPhoneVisible(boolean isVisible, String phoneNumber);

    void setDetailComment(String comment);

    void setStoreComment(String comment);
}
