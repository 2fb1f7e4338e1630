/*
 * Lists what the shop screen's view must display or react to: progress, product listings with sort
 * options, product and category navigation, banners, errors, warnings and retries, store
 * selection, tile clicks, a rate-app dialog and energy label links. It joins the store state and
 * listing view contracts. The members marked @Override restate theirs, and the rest belong only to
 * the shop.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.ListingView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableKeyValue;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel;

import java.util.ArrayList;

import app.screens.mvp.StoreStateView;

import webview.WebViewOptions;

public interface ShopView extends StoreStateView, ListingView {

  @Override
  void showProgress();

  @Override
  void showProducts(String title, String subTitle, ArrayList<ParcelableKeyValue> sortTypes);

  @Override
  void showProductDetail(String articleId, boolean isAdult, WebViewOptions webViewOptions, WebViewType webViewType);

  void showProduct(String mabeId, String articleId, CategoryViewModel categoryViewModel);

  @Override
  void showTitle(String title);

  void showTitle3(String title);

  void showMessage(String message);

  void showCategory(String title, String categoryId);

  void showBannerImage(String bannerUrl);

  @Override
  void showBanner(String bannerId, String bannerUrl, String bannerAction, String categoryId);

  @Override
  void clearList();

  void showToast(String code, String errorMessage);

  @Override
  void showErrorMessage(String store, String errorCode, String errorMsg);

  void hideLoadingOverlay();

  @Override
  void showRetryButton();

  @Override
  void showWarning(String code, String errorMessage);

  /**
   * The save flag and source string travel with the postcode, city and country; what they trigger
   * is left to the implementer.
   */
  void showStore(String postcode, String city, String country, boolean save, String source);

  /** A tile whose link is "no_link" was clicked. */
  void handleNoLink();

  /** A tile of a type the shop does not handle was clicked. */
  void handleUnknownTile();

  void showRateAppDialog();

  /**
   * The energy data sheet and the energy label each arrive as a single string to open.
   */
  void openEnergyDataSheet(String dataSheetLink);

  void openEnergyLabel(String energyLabelImage);

}
