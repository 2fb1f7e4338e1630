/*
 * Classifies page templates and URLs by fixed strings. isKnownPage tells whether a template is one
 * the app handles, and parseType maps a template or path to a PageType. isAccountLink tests a URL
 * against the three account screen links. A switch on a String calls its hashCode, so a null
 * template or type throws NullPointerException.
 */
package app.page;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen;

public class PageResolver {
    private static final String[] ACCOUNT_LINKS = {
            NavigationScreen.MYWISHLIST.link,
            NavigationScreen.MYACCOUNT.link,
            NavigationScreen.MYRECIPES.link
    };

    public static boolean isKnownPage(String template) {
        switch (template) {
            case "product_detail_page":
            case "product_listing_page":
            case "recipe_detail_page":
            case "recipe_listing_page":
            case "/de/specialbuy.html":
            case "/de/angebote.html":
            // "unknown" counts as known here, yet parseType maps it to NONE, while "preiskick" is
            // known to parseType but not here.
            case "unknown": return true;
            default: return false;
        }
    }

    public static PageType parseType(String type) {
            switch (type) {
                case "product_detail_page": return PageType.PDP;
                case "recipe_detail_page": return PageType.RDP;
                case "product_listing_page": return PageType.PLP;
                case "recipe_listing_page": return PageType.RLP;
                // Both special-buy paths give SPECIALBUY; any other unlisted string gives NONE.
                case "/de/angebote.html":
                case "/de/specialbuy.html": return PageType.SPECIALBUY;
                case "preiskick": return PageType.PREISKICK;
                default: return PageType.NONE;
            }
    }

    /**
     * Matching is exact apart from letter case; a null url gives false, because equalsIgnoreCase
     * returns false for null.
     */
    public static boolean isAccountLink(String url) {
        return Stream.of(ACCOUNT_LINKS)
                .filter(link -> matchesIgnoreCase(url, link))
                .findFirst()
                .isPresent();
    }

    private static boolean matchesIgnoreCase(String url, String link) {
        return link.equalsIgnoreCase(url);
    }
}
