package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen;
import de.lorbevik.business.android.aldi_at_ahead.utils.LegalType;

import navigation.MoreItem;
import navigation.NavigationPageModel;

/**
 * Builder {@link ScreenNavigationBuilder}
 * <p>
 * A builder for a fragment based on the screen key, or link.
 */
public class ScreenNavigationBuilder {

  private Class<? extends Fragment> fragmentClass;
  /**
   * Defaults apply when a setter is not called; build() always writes forMoreMenu into the
   * arguments.
   */
  private boolean forMoreMenu = false;
  private boolean forShoppingList = false;

  /**
   * Read by build() only for the LEGAL fragment class, as ARG_PAGE_KEY.
   */
  private String screenKey;


  /**
   * Creates a builder for the screen with the given link.
   *
   * @param link of screen
   * @return {@link ScreenNavigationBuilder}
   */
  public static ScreenNavigationBuilder forLink(@NonNull final String link) {
    NavigationScreen navigationScreen = NavigationScreen.fromLink(link);
    // Only this factory sets forShoppingList to true; the other factories leave it false.
    return new ScreenNavigationBuilder().setScreenKey(navigationScreen.getKey())
            .setFragmentClass(navigationScreen.fragmentClass)
            .setForMoreMenu(false)
            .setForShoppingList(true);
  }


  /**
   * Creates a builder for the screen of the given more menu item.
   *
   * @param moreItem for the deepLink
   * @return {@link ScreenNavigationBuilder}
   */
  public static ScreenNavigationBuilder forDeepLink(final MoreItem moreItem) {
    // The key comes from the menu item, not from the resolved screen, so a LEGAL page opened from
    // the menu gets the item's own key.
    NavigationScreen navigationScreen = NavigationScreen.fromLink(moreItem.getLink());
    return new ScreenNavigationBuilder().setScreenKey(moreItem.getKey())
            .setFragmentClass(navigationScreen.fragmentClass)
            .setForMoreMenu(true);
  }

  public static ScreenNavigationBuilder forKeyOrLink(NavigationPageModel navigationPageModel) {
    // forShoppingList keeps its default of false, so a shopping list built here receives
    // ARG_FOR_SHOPPING_LIST false.
    NavigationScreen navigationScreen = NavigationScreen.fromKeyOrLinkToScreen(navigationPageModel.getKey(), navigationPageModel.getLinkToScreen());
    return new ScreenNavigationBuilder().setScreenKey(navigationScreen.getKey())
            .setFragmentClass(navigationScreen.fragmentClass)
            .setForMoreMenu(false);
  }

  /**
   * build()
   *
   * @return Fragment for the specific screens
   */
  public Fragment build() {
    // 1. get fragmentClass and check if it's viable.
    final Class<? extends Fragment> selectedFragmentClass = this.fragmentClass;
    // Fails fast, before any instance is made, if no class was set.
    if (selectedFragmentClass == null) {
      throw new IllegalArgumentException("Please provide a fragmentClass before calling buildFragment()");
    }

    // newInstance needs an accessible no-argument constructor. If it fails, build() returns null,
    // so callers must handle null.
    try {
      // 2. generate a Fragment based on selected fragmentClass
      final Fragment fragment = selectedFragmentClass.newInstance();
      // 3. Send respective arguments to the fragment
      final Bundle args = new Bundle();
      // Written for every fragment class, whether or not that fragment reads it.
      args.putBoolean("ARG_FOR_MORE_MENU", this.forMoreMenu);
      // Classes are compared by identity, and at most one branch adds extras. If two screens
      // shared a class, the first matching branch would win.
      if (this.fragmentClass == NavigationScreen.STORELOCATOR.fragmentClass) {
        args.putSerializable("ARGUMENT_SCREEN_TAG", ContentType.STORE);
        args.putBoolean("arg_from_bottom_bar", true);
      } else if (this.fragmentClass == NavigationScreen.LEGAL.fragmentClass) {
        // LegalFragment
        args.putString("ARG_PAGE_KEY", this.screenKey);
        // Sent as an ordinal, e.g. 0 for the first constant, so reordering LegalType changes what
        // the receiving fragment reads.
        args.putInt("ARG_PAGE_TYPE", LegalType.LEGAL.ordinal());
      }
      else if (this.fragmentClass == NavigationScreen.SHOPPINGLIST.fragmentClass) {
        args.putBoolean("ARG_FOR_SHOPPING_LIST", this.forShoppingList);
      }
      fragment.setArguments(args);
      return fragment;

    } catch (IllegalAccessException | InstantiationException exception) {
      return null;
    }
  }

  /**
   * setFragmentClass()
   * <p>
   * Sets the class of the fragment related to specific screens
   *
   * @param fragmentClass the fragment class to build
   * @return this builder
   */
  public ScreenNavigationBuilder setFragmentClass(final Class<? extends Fragment> fragmentClass) {
    this.fragmentClass = fragmentClass;
    return this;
  }


  /**
   * setForMoreMenu()
   * <p>
   * Sets the value of forMoreMenu variable
   *
   * @param forMoreMenu whether the fragment is opened from the more menu
   * @return this builder
   */
  public ScreenNavigationBuilder setForMoreMenu(final boolean forMoreMenu) {
    this.forMoreMenu = forMoreMenu;
    return this;
  }


  /**
   * setScreenKey()
   * <p>
   * Sets the value of screenKey variable
   *
   * @param screenKey the key of the screen
   * @return this builder
   */
  public ScreenNavigationBuilder setScreenKey(final String screenKey) {
    this.screenKey = screenKey;
    return this;
  }


  /**
   * build() reads this only when the fragment class is the shopping list's.
   */
  public ScreenNavigationBuilder setForShoppingList(final boolean forShoppingList) {
    this.forShoppingList = forShoppingList;
    return this;
  }


  /**
   * Stores the {@link BottomBarMode} type
   */
  public enum BottomBarMode {
    /**
     * To enable bottom bar in collapsing state
     */
    COLLAPSING,
    /**
     * To enable bottom bar in fixed state
     */
    FIXED,
    /**
     * To disable bottom bar
     */
    NO_BOTTOM_BAR
  }
}
