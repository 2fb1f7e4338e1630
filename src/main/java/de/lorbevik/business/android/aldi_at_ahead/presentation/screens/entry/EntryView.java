/*
 * Declares the screen operations EntryPresenter drives for the entry screen, on top of BaseView's
 * overlay calls. They are reached through the presenter's applyToView and applyIfTrue helpers.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

import settings.model.FeatureFlags;

public interface EntryView extends BaseView {

  void showLoginDetails(@NonNull FeatureFlags uiConfig);

  void showRegisterScreen();

  void setSocialButtons(boolean isAppleEnabled, boolean isTwitterEnabled);

  void resetState();

  void setWishlistSelection(@NonNull String userName, @Nullable String houseNumber);

  void showSocialNetworkError();

  void setRetryVisible(boolean isVisible);

  void showSocialLoginPrompt();

  void showEntryScreen();

  /**
   * EntryPresenter passes, in order, a PageLink's image URL, secondary label, link URL (social uid
   * or Apple token) and primary label, then its clickable, pinned and highlighted flags.
   */
  void showUserDetails(
          @NonNull String imageUrl, @NonNull String nameSurname, @NonNull String details,
          @NonNull String zipCode, boolean isShopVisible, boolean isEnrolled, boolean showBasketItems);

  void showMessage(@NonNull String message);

  void showLoadingIndicator();

  void showLoginRequired();
}
