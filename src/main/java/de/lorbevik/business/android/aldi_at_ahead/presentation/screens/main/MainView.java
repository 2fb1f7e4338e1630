package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main;

import app.page.RouteInfo;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;

import java.util.List;
import java.util.Map;

import navigation.NavigationPageModel;

/**
 * Main screen contract covering tabs and badges, the loader, search, error reporting, and routing
 * of incoming deeplinks.
 */
public interface MainView extends BaseView {

  /**
   * Replaces the models of the tabs already shown.
   */
  void updateTabs(List<? extends NavigationPageModel> navigationTabViewModels);

  /**
   * Builds the tab bar and one tab per model.
   */
  void setupTabs(List<? extends NavigationPageModel> navigationTabViewModels);

  void openSettings();

  void handleSearchDeeplink(RouteInfo dlModel);

  void trackComponentClick(String title, String componentType, String pageName, String targetScreen);

  /**
   * Tabs are addressed by their position in the tab bar.
   */
  void openSearchForCurrentTab(int position);

  void setTabEnabled(int position, boolean enabled);

  void showLogoLoader();

  void hideLogoLoader();

  void launchSearchWithValue(String value, ContentType type, int tabIndex);

  void showSearchButton();

  void clearTabHistory();

  /**
   * Returns whether the view handled the deeplink in the More tab; params carries the values of
   * the link.
   */
  boolean handleMoreDeeplink(int tabIndex, String deeplink, Map<String, String> params);

  /**
   * Returns whether the view handled the deeplink in the given tab.
   */
  boolean handleHomeDeeplink(int tabIndex, String deeplink, Map<String, String> params);

  void updateBadgeCount(int tabIndex, int badgeCount);

  void saveErrorToFile(String errorMessage);

  void deleteErrorFile();
}
