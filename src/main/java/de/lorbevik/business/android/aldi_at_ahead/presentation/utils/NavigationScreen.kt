/*
 * Defines every screen the app can navigate to. Each entry holds a serialization key, an internal
 * link, an icon name for lookup, the fragment class to show, bundled drawable ids and a guest-mode
 * flag. Lookups go by key or link, scanning entries in declaration order and falling back to NONE
 * when nothing matches. Icon names from outside are turned into drawable ids by name at runtime,
 * with fixed fallbacks when no such drawable exists in the package. isAvailableForGuest is a var
 * on enum singletons, so a change to it is seen everywhere the entry is used.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import account.MyAccountFragment
import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugInformationFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment
import de.lorbevik.business.android.aldi_hu.R
import app.infoscreen.InfoScreenFragment
import app.more.MoreFragment
import base.BaseFragment

/**
 * Navigation Screen types which are loaded into the bottom nav bar.
 * @param key: used in the link to screen serialization
 * @param link: internal linking to screen
 * @param iconUrl: remote icon url
 * @param fragmentClass: Class reference
 * @param icon: resolved icon (no api url)
 */
enum class NavigationScreen(
    val key: String,
    @JvmField val link: String,
    val iconUrl: String,
    @JvmField val fragmentClass: Class<out Fragment>,
    @DrawableRes val icon: Int,
    @DrawableRes private val selectedIcon: Int,
    @DrawableRes val moreMenuIcon: Int,
    // whether the screen is available in guest mode
    var isAvailableForGuest: Boolean
) {
    /**
     * Declaration order matters, because values() iterates in this order and the lookups return
     * the first match. Only the first five entries and NONE carry both a bottom-bar icon and a
     * selected icon.
     */
    HOME(
        key = "home",
        link = "home",
        iconUrl = "aldi",
        fragmentClass = HomeFragment::class.java,
        icon = R.drawable.aldi,
        selectedIcon = R.drawable.aldi_selected,
        moreMenuIcon = R.drawable.aldi_more,
        isAvailableForGuest = true
    ),
    SHOP(
        key = "shop",
        link = "shop_entry_screen",
        iconUrl = "store",
        fragmentClass = ShopFragment::class.java,
        icon = R.drawable.store,
        selectedIcon = R.drawable.store_selected,
        moreMenuIcon = R.drawable.store_more,
        isAvailableForGuest = true
    ),
    BASKET(
        key = "basket",
        link = "basket",
        iconUrl = "basket",
        fragmentClass = BasketFragment::class.java,
        icon = R.drawable.basket,
        selectedIcon = R.drawable.basket_selected,
        moreMenuIcon = R.drawable.basket_more,
        isAvailableForGuest = true
    ),
    RECIPES(
        key = "recipes",
        link = "recipe_landing_page",
        iconUrl = "cutlery",
        fragmentClass = RecipesFragment::class.java,
        icon = R.drawable.cutlery,
        selectedIcon = R.drawable.cutlery_selected,
        moreMenuIcon = R.drawable.cutlery_more,
        isAvailableForGuest = true
    ),
    /**
     * A moreMenuIcon of 0 is not a resource id, so MORE has no more-menu drawable.
     */
    MORE(
        key = "more",
        link = "more_menu",
        iconUrl = "ellipsis_h",
        fragmentClass = MoreFragment::class.java,
        icon = R.drawable.ellipsis_h,
        selectedIcon = R.drawable.ellipsis_h_selected,
        moreMenuIcon = 0,
        isAvailableForGuest = true
    ),
    /**
     * The key "my_shoppinglist" differs from the link "shopping_list", so a key lookup and a link
     * lookup need different strings for this screen.
     */
    SHOPPINGLIST(
        key = "my_shoppinglist",
        link = "shopping_list",
        iconUrl = "shopping_list",
        fragmentClass = MyListFragment::class.java,
        icon = R.drawable.shopping_list,
        selectedIcon = R.drawable.shopping_list_selected,
        moreMenuIcon = R.drawable.shopping_list_more,
        isAvailableForGuest = true
    ),
    STORELOCATOR(
        key = "store_locator",
        link = "store_locator",
        iconUrl = "map_marker",
        fragmentClass = PerformSearchFragment::class.java,
        icon = R.drawable.map_marker,
        selectedIcon = R.drawable.map_marker_selected,
        moreMenuIcon = R.drawable.map_marker_more,
        isAvailableForGuest = true
    ),
    /**
     * Hidden from guests, as are MYWISHLIST and MYRECIPES.
     */
    MYACCOUNT(
        key = "my_account",
        link = "my_account",
        iconUrl = "user",
        fragmentClass = MyAccountFragment::class.java,
        icon = R.drawable.user,
        selectedIcon = R.drawable.user_selected,
        moreMenuIcon = R.drawable.user_more,
        isAvailableForGuest = false
    ),
    /**
     * From here to BELL, icon and selectedIcon are 0, so these screens only carry a more-menu
     * drawable.
     */
    SETTINGSPREFERENCES(
        key = "settings_preferences",
        link = "settings_preferences",
        iconUrl = "cog",
        fragmentClass = BasketFragment::class.java,
        icon = 0,
        selectedIcon = 0,
        moreMenuIcon = R.drawable.cog_more,
        isAvailableForGuest = true
    ),
    MYWISHLIST(
        key = "my_wishlist",
        link = "wishlist",
        iconUrl = "heart",
        fragmentClass = MyListFragment::class.java,
        icon = 0,
        selectedIcon = 0,
        moreMenuIcon = R.drawable.heart_more,
        isAvailableForGuest = false
    ),
    SHAREAPP(
        key = "share_app",
        link = "share_app",
        iconUrl = "share_alt",
        fragmentClass = BaseFragment::class.java,
        icon = 0,
        selectedIcon = 0,
        moreMenuIcon = R.drawable.share_alt_more,
        isAvailableForGuest = true
    ),
    DROPSHIPVOUCHER(
        key = "dropship_voucher",
        link = "dropship_voucher",
        iconUrl = "ticket",
        fragmentClass = BaseFragment::class.java,
        icon = 0,
        selectedIcon = 0,
        moreMenuIcon = R.drawable.ticket_more,
        isAvailableForGuest = true
    ),
    /**
     * Shares iconUrl "cutlery" and cutlery_more with RECIPES, so getMoreDrawable("cutlery") gives
     * the same drawable for both.
     */
    MYRECIPES(
        key = "my_recipes",
        link = "my_recipes",
        iconUrl = "cutlery",
        fragmentClass = FavouriteRecipesFragment::class.java,
        icon = 0,
        selectedIcon = 0,
        moreMenuIcon = R.drawable.cutlery_more,
        isAvailableForGuest = false
    ),
    LEGAL(
        key = "legal",
        link = "legal_statement",
        iconUrl = "scale",
        fragmentClass = InfoScreenFragment::class.java,
        icon = 0,
        selectedIcon = 0,
        moreMenuIcon = R.drawable.scale_more,
        isAvailableForGuest = true
    ),
    /**
     * The key is "help" but the link is "contact", so fromLink("help") returns NONE while
     * fromLink("contact") returns HELP.
     */
    HELP(
        key = "help",
        link = "contact",
        iconUrl = "info_circle",
        fragmentClass = BaseFragment::class.java,
        icon = 0,
        selectedIcon = 0,
        moreMenuIcon = R.drawable.info_circle_more,
        isAvailableForGuest = true
    ),
    LINKTOWEB(
        key = "link_to_web",
        link = "link_to_web",
        iconUrl = "globe",
        fragmentClass = BaseFragment::class.java,
        icon = 0,
        selectedIcon = 0,
        moreMenuIcon = R.drawable.globe_more,
        isAvailableForGuest = true
    ),
    DEBUG(
        key = "debug",
        link = "debug",
        iconUrl = "debug",
        fragmentClass = DebugInformationFragment::class.java,
        icon = 0,
        selectedIcon = 0,
        moreMenuIcon = R.drawable.debug_more,
        isAvailableForGuest = true
    ),
    /**
     * Shares key and link "debug" with DEBUG and BELL. Lookups by either value return DEBUG
     * because it is declared first, so TRUCK and BELL are only reached by direct reference.
     */
    TRUCK(
        key = "debug",
        link = "debug",
        iconUrl = "truck_more",
        fragmentClass = BaseFragment::class.java,
        icon = 0,
        selectedIcon = 0,
        moreMenuIcon = R.drawable.truck_more,
        isAvailableForGuest = true
    ),
    BELL(
        key = "debug",
        link = "debug",
        iconUrl = "bell_more",
        fragmentClass = BaseFragment::class.java,
        icon = 0,
        selectedIcon = 0,
        moreMenuIcon = R.drawable.bell_more,
        isAvailableForGuest = true
    ),
    /**
     * Returned when no key or link matches. Its drawables are the same ones resolveDrawable falls
     * back to.
     */
    NONE(
        key = "",
        link = "",
        iconUrl = "globe",
        fragmentClass = BaseFragment::class.java,
        icon = R.drawable.ic_external_link,
        selectedIcon = R.drawable.ic_external_link_selected,
        moreMenuIcon = R.drawable.globe_more,
        isAvailableForGuest = true
    );

    companion object {
        @JvmStatic
        fun fromKeyOrLinkToScreen(key: String, linkToScreen: String): NavigationScreen {
            return values().firstOrNull { v -> v.key == key || v.link == linkToScreen } ?: NONE
        }

        @JvmStatic
        fun fromLink(link: String): NavigationScreen {
            return values().firstOrNull { v -> v.link == link } ?: NONE
        }

        /**
         * getIdentifier gives 0 when no drawable of that name exists in this package. More-menu
         * lookups then fall back to globe_more. Other lookups fall back to the external-link icon,
         * using its selected form when the name ends in "_selected".
         */
        @SuppressLint("DiscouragedApi") // drawables are looked up by name
        private fun resolveDrawable(name: String, context: Context, isMoreIcon: Boolean): Int {
            var identifier = context.resources.getIdentifier(name, "drawable", context.packageName)
            if (identifier <= 0) {
                if (isMoreIcon) {
                    identifier = R.drawable.globe_more
                } else {
                    identifier = if (name.endsWith("_selected")) {
                        R.drawable.ic_external_link_selected
                    } else {
                        R.drawable.ic_external_link
                    }
                }
            }
            return identifier
        }

        fun getMoreDrawable(iconName: String?, context: Context): Int {
            // "heart" looks up "heart_more"; a null name is treated as empty, so only "_more" is
            // looked up.
            return resolveDrawable((iconName ?: "") + "_more", context, true)
        }

        @DrawableRes
        fun getIconDrawable(selected: Boolean, iconName: String?, context: Context): Int {
            val name = iconName ?: ""
            return if (selected) {
                resolveDrawable("${name}_selected", context, false)
            } else {
                resolveDrawable(name, context, false)
            }
        }
    }
}
