/*
 * Home screen contract on top of ListingView: banners, product details, headers, coupons,
 * messages, links, images, click tracking, the loading overlay and store search.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.ListingView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel;

import java.util.Map;
import java.util.Set;

public interface HomeView extends ListingView {

  @Override
  void showProgress();

  /**
   * Overloads the four-string showBanner below, which ListingView declares; this one takes a
   * CategoryViewModel as its third value.
   */
  void showBanner(@NonNull String title, @NonNull  String description, CategoryViewModel thumbNail);

  void showProductDetails(@Nullable String s, @NonNull String s1, @NonNull String s2, @NonNull String s3);

  /**
   * s2 is a set of map entries, so the view receives the header pairs in that set's iteration
   * order.
   */
  void showHeaders(@NonNull String s, @NonNull String s1, @NonNull Set<Map.Entry<String, String>> s2);

  void showCoupon(@NonNull String s, @NonNull String s1, @NonNull String s2, @NonNull boolean s3, String s4);

  @Override
  void showBanner(@Nullable String s, @NonNull String s1, @Nullable String s2, @NonNull String s3);

  void showMessage(String summary);

  void showTitle(String title);

  void showLink(@NonNull String link, @NonNull String source);

  void showUrl(@NonNull String url);

  void trackClick(@Nullable String componentName, @NonNull String componentType,
      @Nullable String pageName, @NonNull String targetScreen);

  void hideLoadingOverlay();

  void showImage(@NonNull String imageUrl);

  void openStoreSearch();

}
