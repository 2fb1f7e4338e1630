package app.storelocator;

import androidx.annotation.DimenRes;

import app.screens.mvp.StoreStateView;
import storeviewmodel.StoreDetailsViewModel;
import app.storelocator.model.StoreListItemViewModel;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.CheckboxFacet;

import java.util.List;

/**
 * Coordinates are doubles everywhere except showStoreMarker, which takes latitude and longitude as
 * Strings, so callers format them first. Both openFilter and openCheckboxFilter take a
 * CheckboxFacet.
 */
public interface StoreSearchView extends StoreStateView {

    void setLoadingVisible(boolean visible);

    void setFilterEnabled(boolean isEnabled);

    void setMapVisibility(boolean mapVisible, boolean isMapFocused);

    void showStoreLocation(String storeId, double latitude, double longitude, String freeRideText, String searchHint);

    void setRefreshing(boolean show);

    /**
     * boldFilter is the only parameter. There is no separate flag for hiding.
     */
    void setEmptyStateVisible(boolean boldFilter);

    void moveMapTo(double latitude, double longitude);

    void showStoreDetails(StoreDetailsViewModel storeDetailsViewModel);

    void showAddressDialog(boolean error, String router, String searchText);

    void showNoStores();

    void openFilter(CheckboxFacet facet);

    void showSearchHint(String freeRideText);

    void showDistanceMarker(boolean isDistance, double latitude, double longitude, String storeName, String storenumber);

    void showClosedStore(StoreDetailsViewModel storeDetailsViewModel);

    void setOpeningHours(boolean show, String openingHoursText);

    void showErrorMessage(String coreSystemError);

    void hideKeyboard();

    void showProgress();

    void hideProgress();

    void shareStore(StoreDetailsViewModel storeDetailsViewModel, String mapLink);

    void setButtonEnabled(boolean isEnabled);

    void setToggleState(boolean checked, boolean checkable);

    void clearMap();

    void setSelectedTab(int position);

    void showLoading();

    void setSearchEnabled(boolean isEnabled);

    void setSortEnabled(boolean isEnabled);

    void zoomToLocation(double latitude, double longitude, float margin);

    /**
     * latitude and longitude arrive as text here, unlike the double parameters of the other map
     * methods.
     */
    void showStoreMarker(String storeId, String splitWords, boolean isStoredetailsAvailable, String latitude, String longitude);

    void setLocationPermission(boolean granted);

    void setFavoriteVisible(boolean isAvailable);

    void setBannerVisible(boolean show);

    void showMessage(String s);

    void showRadiusCircle(double latitude, double longitude, int searchRadius, String baseUrl);

    void showTitle(String regionTitle);

    void showEmptyState();

    void setMenuVisible(boolean b);

    void showToast(String message);

    void setSwipeEnabled(boolean enabled);

    void setCheckable(boolean enable);

    /**
     * All three arguments are dimension resource ids, not pixel values.
     */
    void setMarginsRes(@DimenRes int padding, @DimenRes int top, @DimenRes int bottom);

    void showOffline();

    void openCheckboxFilter(CheckboxFacet checkboxFacet);

    void setZoomLevel(float zoomLevel);

    void showItems(List<StoreListItemViewModel> filteredList);

    void clearFilters();

    void showStoreRoute(String storeId, String name, double latitude, double longitude, String openingHours, String address);
}
