package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main;

import app.page.RouteInfo;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType2;

import java.util.List;
import java.util.Map;

import navigation.NavigationPageModel;

/**
 * Main screen contract covering tabs and badges, suggestions, dialogs, and routing of incoming
 * events and results.
 */
public interface MainView extends BaseView {

  void showSuggestions(List<? extends NavigationPageModel> suggestions);

  void showRecommendations(List<? extends NavigationPageModel> recommendations);

  void showHomeTab();

  void showBadge(RouteInfo badge);

  void showDialog(String okText, String message, String url, String title);

  void setSelectedTab(int tabId);

  /**
   * Tabs are addressed by the same int id used by setSelectedTab.
   */
  void setTabEnabled(int tabId, boolean enabled);

  void showCart();

  void openScreen(final String fragmentName, final ContentType2 tag, final int pageType);

  void hideBottomBar();

  void showOffline();

  /**
   * Returns whether the view handled the event; matcherGroups carries the values captured for the
   * matcher.
   */
  boolean handleEvent(int matcher, String groupName, Map<String, String> matcherGroups);

  void updateBadgeCount(int count, int routeId);

  /**
   * Returns whether the view handled the result for the given route matcher.
   */
  boolean handleResult(int routeMatcher, String route, Map<String, String> matcherGroups);

  void showToast(String message);

  void showSearch();

  void showLoading();
}
