package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import analytics2.AnalyticsTracker;
import app.carouselmodel.CarouselViewModel;
import app.tiles.TileViewModel;
import databinding.FragmentShopBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableKeyValue;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel;
import de.lorbevik.business.android.aldi_hu.R;
import timber.log.Timber;
import webview.WebViewOptions;

/**
 * The shop tab (NavigationScreen.SHOP, link "shop_entry_screen"). Hilt injects the tracker and the
 * presenter through ShopMembersInjector when the fragment attaches; the presenter loads the shop
 * landing content once the view exists. The fragment_shop layout binds no views yet, so listing
 * callbacks that would fill a list only record what they were given; loading, content, error and
 * message states go through the BaseFragment frame.
 */
public class ShopFragment extends ShopBaseBindingFragment<FragmentShopBinding> implements ShopView, ShopCallback {

  @Inject
  AnalyticsTracker tracker;

  @Inject
  ShopPresenter presenter;

  @Nullable
  @Override
  public BasePresenter<?, ?> getPresenter() {
    return presenter;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_shop;
  }

  @Override
  protected void bindBinding(@NonNull FragmentShopBinding binding) {
    // fragment_shop has no bound views.
  }

  @Override
  protected void onViewBound() {
    super.onViewBound();
    if (presenter != null) {
      presenter.loadShopContent();
    }
  }

  // ShopCallback: the presenter reports here when it starts loading the shop content.
  @Override
  public void onCompleted() {
    Timber.d("Shop content requested");
  }

  // ----------------------------------------------------------------------------------------------
  // States

  @Override
  public void showProgress() {
    renderState(BasePresenter.ContentState.LOADING);
  }

  @Override
  public void hideProgress2() {
    renderState(BasePresenter.ContentState.CONTENT);
  }

  @Override
  public void hideLoadingOverlay() {
    hideOverlay();
  }

  @Override
  public void showEmptyState() {
    renderState(BasePresenter.ContentState.EMPTY);
  }

  @Override
  public void showContent() {
    renderState(BasePresenter.ContentState.CONTENT);
  }

  @Override
  public void showRetryButton() {
    renderState(BasePresenter.ContentState.EMPTY);
  }

  @Override
  public void showNetworkError(@NonNull String title, boolean value) {
    showErrorMessage(title, null);
  }

  @Override
  public void showErrorMessage(@NonNull String code, @NonNull String description, String productItemViewModel) {
    showErrorMessage(code, description);
  }

  @Override
  public void showToast(String code, String errorMessage) {
    showMessage(errorMessage);
  }

  @Override
  public void showWarning(String code, String errorMessage) {
    showMessage(errorMessage);
  }

  @Override
  public void showMessage(String message) {
    if (getContext() != null && message != null && !message.isEmpty()) {
      Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
  }

  // ----------------------------------------------------------------------------------------------
  // Titles and banners

  @Override
  public void showTitle(@NonNull String title) {
    Timber.d("Shop title %s", title);
  }

  @Override
  public void showTitle3(String title) {
    showTitle(title == null ? "" : title);
  }

  @Override
  public void showBannerImage(String bannerUrl) {
    Timber.d("Shop banner image %s", bannerUrl);
  }

  @Override
  public void showBanner(@Nullable String imageUrl, @NonNull String altText, @Nullable String code, @NonNull String name) {
    Timber.d("Shop banner %s %s", name, imageUrl);
  }

  // ----------------------------------------------------------------------------------------------
  // Listing

  @Override
  public void showProducts(@NonNull String title, @NonNull String subTitle, ArrayList<ParcelableKeyValue> sortTypes) {
    Timber.d("Shop products %s (%d sort options)", title, sortTypes == null ? 0 : sortTypes.size());
    showContent();
  }

  @Override
  public void showCategories(@NonNull List<TileViewModel> tiles) {
    Timber.d("Shop categories: %d tiles", tiles.size());
    showContent();
  }

  @Override
  public void showCategory(String title, String categoryId) {
    Timber.d("Shop category %s (%s)", title, categoryId);
  }

  @Override
  public void showProduct(String mabeId, String articleId, CategoryViewModel categoryViewModel) {
    Timber.d("Shop product %s / %s", mabeId, articleId);
  }

  @Override
  public void showProductDetail(@NonNull String articleId, boolean isAdult, @NonNull WebViewOptions webViewOptions, WebViewType webViewType) {
    Timber.d("Shop product detail %s", articleId);
  }

  @Override
  public void showProductDetailScreen(int position, int cartQuantity, @NonNull ProductItemViewModel productItemViewModel) {
    Timber.d("Shop product detail at %d", position);
  }

  @Override
  public void showStore(String postcode, String city, String country, boolean save, String source) {
    Timber.d("Shop store %s %s", postcode, city);
  }

  @Override
  public void clearList() {
    Timber.d("Shop list cleared");
  }

  @Override
  public void refreshList() {
    Timber.d("Shop list refreshed");
  }

  @Override
  public void showPriceRange(int minPrice, int maxPrice, int price, int maxPrice1) {
  }

  @Override
  public void showProductOffer(@NonNull String code, double price, int quantity, int discountPercent, String label1) {
  }

  @Override
  public void showDialog(@NonNull String title, @NonNull String link, boolean isDfdc, String message) {
    showErrorMessage(title, message);
  }

  @Override
  public void showQuantityPicker(int quantity, int maxQuantity) {
  }

  @Override
  public void hideFilters() {
  }

  @Override
  public void showAddToBasketError(CarouselViewModel item, int position) {
    Timber.w("Adding to basket failed at %d", position);
  }

  @Override
  public void showAddToBasketSuccess(CarouselViewModel item, int position) {
    Timber.d("Added to basket at %d", position);
  }

  @Override
  public void showScrollPosition(int isClubcardItem, int position, int cartQuantity) {
  }

  @Override
  public void showSortOptions(int value, int previousValue) {
  }

  @Override
  public void showProductPrice(@NonNull String amount, double price, int quantity, String currencySymbol) {
  }

  @Override
  public void showPromotionBadge(@NonNull String id, boolean visible, boolean animate, String formattedSavings) {
  }

  @Override
  public void showItemCount(int totalItems, int itemsInBasket) {
  }

  @Override
  public void showFilterResult(ProductCellViewModel item, int value, int quantity) {
  }

  @Override
  public void showConfirmationDialog(@NonNull String message) {
    showMessage(message);
  }

  // ----------------------------------------------------------------------------------------------
  // Shop-only navigation

  @Override
  public void handleNoLink() {
    // Tiles without a link are not clickable destinations.
    Timber.d("Shop tile without link");
  }

  @Override
  public void handleUnknownTile() {
    Timber.w("Shop tile of an unhandled type");
  }

  @Override
  public void showRateAppDialog() {
    Timber.d("Shop rate app dialog requested");
  }

  @Override
  public void openEnergyDataSheet(String dataSheetLink) {
    if (dataSheetLink != null && !dataSheetLink.isEmpty()) {
      openProductPage(dataSheetLink);
    }
  }

  @Override
  public void openEnergyLabel(String energyLabelImage) {
    showBannerImage(energyLabelImage);
  }
}
