/*
 * Turns an incoming Intent's URI into a RouteInfo for in-app navigation. The constructor picks a
 * page key from the URI fragment, path or host, collects the query parameters, and for product or
 * recipe links replaces the page with "pdp" or "rdp" plus the code taken from the last path
 * segment. buildTarget then maps that key, mostly full per-language web paths, to a route name,
 * while homeTarget ignores the URI. State is fixed after construction, except that getQueryParams
 * exposes the live parameter map.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.Intent;
import android.net.Uri;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen;

import app.page.RouteInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

public class DeepLinkParser {

    /**
     * The key buildTarget switches on: a full URI path, a host, or one of "redeem", "homescreen",
     * "pdp" and "rdp".
     */
    private String page;
    /**
     * Filled from the URI query in the constructor, then extended by parsePath with product_code
     * or code; the same map object is passed to every RouteInfo built here except homeTarget's.
     */
    private HashMap<String, String> queryParams = new HashMap<>();
    private final String url;
    /**
     * Final fields with literal values are constant expressions, which lets parsePath use them as
     * case labels.
     */
    private final String productPrefix = "p";
    private final String recipePrefix = "r";

    /**
     * Set by resolvePath during construction when the fragment asks for the redeem form; it makes
     * the constructor skip parsePath so the "redeem" page is not replaced.
     */
    boolean redeemRequested = false;


    /**
     * resolvePath must run first because it sets redeemRequested, which is read at the end. A null
     * data URI gives an empty url and page "homescreen", which buildTarget has no case for and
     * sends to "unknown".
     */
    public DeepLinkParser(Intent t) {
        Uri data = t.getData();
        String path = resolvePath(data);
        page = (data != null) ? data.getHost() : null;
        url = (data != null) ? data.toString() : "";

        // Prefer the resolved path over the host; a link without a path (app://plp?...) names its
        // page by the host
        if (path != null && !path.isEmpty()) {
            page = path;
        }

        // Extract all the query parameters
        if (data != null && data.getHost() != null) {
            // Android's getQueryParameter returns the first value when a name repeats, so ?a=1&a=2
            // stores a=1.
            Set<String> params = data.getQueryParameterNames();
            if (params != null) {
                for (String param : params) {
                    queryParams.put(param, data.getQueryParameter(param));
                }
            }
        }

        // parsePath gets the raw URI path, not the "redeem" or "homescreen" key chosen above.
        path = (data != null) ? data.getPath() : null;
        if (redeemRequested == false) {
            parsePath(path, data);
        }
    }

    /**
     * Chooses the page key in priority order: a fragment ending in anchorPinForm means "redeem"
     * and sets redeemRequested as a side effect, then any non-null path, else "homescreen" when
     * there is no URI or no path.
     */
    private String resolvePath(Uri data) {

        if (data != null) {
            String fragment = data.getFragment();
            if (fragment != null && fragment.endsWith("anchorPinForm")) {
                redeemRequested = true;
                return "redeem";
            }
            if (data.getPath() != null) {
                return data.getPath();
            }
        }
        return "homescreen";
    }

    /**
     * Acts only when the last path segment splits into more than two dot parts; the first part
     * picks product or recipe and the second-to-last part is the code. For "/de/p.12345.html" the
     * segment "p.12345.html" gives ["p", "12345", "html"], so page becomes "pdp" with product_code
     * "12345". Any other first part leaves page as the resolved path.
     */
    private void parsePath(String path, Uri data) {
        String[] pathParts = splitPath(path);

        if (pathParts != null && pathParts.length > 2) {
            switch (pathParts[0]) {
                case productPrefix:
                    page = "pdp";
                    queryParams.put("product_code", pathParts[pathParts.length - 2]);
                    break;
                case recipePrefix:
                    page = "rdp";
                    queryParams.put("code", pathParts[pathParts.length - 2]);
                    break;
                default:
                    page = resolvePath(data);
                    break;
            }
        }


    }

    /**
     * Always "hu"; lower-casing the literal with Locale.ROOT leaves it unchanged.
     */
    private String getCountryCode() {
        return "hu".toLowerCase(Locale.ROOT);
    }

    /**
     * Returns the dot-separated parts of the segment after the last slash, or null when the path
     * is null or has only one slash-separated part. "/de/rezepte.html" gives ["rezepte", "html"],
     * too short for parsePath to act on.
     */
    private String[] splitPath(String path) {
        if (path != null) {
            String[] pathParts = path.split("/");
            if (pathParts.length > 1) {
                String[] seoPart = pathParts[pathParts.length - 1].split("\\.");
                return seoPart;
            }
        }
        return null;
    }

    /**
     * Every branch passes the parsed query map and the fixed country code; any key without a case,
     * including "homescreen", yields route "unknown".
     */
    public RouteInfo buildTarget() {
        switch (page) {
            case "/sl/specialbuy/Preiskick.html":
            case "/fr/specialbuy/Preiskick.html":
            case "/de/specialbuy/Preiskick.html":
            case "/it/specialbuy/Preiskick.html":
            case "/de/appsortiment.html":
            case "/hu/specialbuy/Preiskick.html":
                // Routes to "unknown" when Country.COUNTRY_DE.get() equals "hu" and to "preiskick"
                // otherwise; the next group makes the opposite choice.
                if ("hu".equals(Country.COUNTRY_DE.get())) {
                    return new RouteInfo("unknown", false, queryParams,
                            getCountryCode(), false);
                } else {
                    return new RouteInfo("preiskick", false, queryParams,
                            getCountryCode(), false);
                }

            case "/de/specialbuy/markenaktion.html":
            case "/de/specialbuy/frischekracher.html":
            case "/de/specialbuy/schnittblumendienstag.html":
            case "/de/specialbuy/frische-finale.html":
                if ("hu".equals(Country.COUNTRY_DE.get())) {
                    return new RouteInfo("preiskick", false, queryParams,
                            getCountryCode(), false);
                } else {
                    return new RouteInfo("unknown", false, queryParams,
                            getCountryCode(), false);
                }

            case "/it/specialbuy.html":
            case "/fr/specialbuy.html":
            case "/de/specialbuy.html":
            case "/de/angebote.html":
            case "/sl/specialbuy.html":
            case "/hu/specialbuy.html":
                // In this group the route name is the web path itself, as in the search and store
                // group below.
                return new RouteInfo(page, false, queryParams, getCountryCode(), false);

            case "/shoplandingscreen.html":
            case "/de/homepageformobileapp.html":
                return new RouteInfo(NavigationScreen.SHOP.link, false, queryParams, getCountryCode(), false);

            case "/homescreen.html":
                return new RouteInfo(NavigationScreen.HOME.link, false, queryParams, getCountryCode(), false);

            case "/hu/search.html":
            case "/de/suchergebnis.html":
            case "/de/filialen.html":
            case "/it/trova-il-punto-vendita.html":
            case "/de/filialen-und-oeffnungszeiten.html":
            case "/it/filiali-e-orari-dapertura.html":
            case "/fr/search.html":
            case "/de/suchergebnis/rezepte.html":
            case "/fr/filiales-et-heures-douverture.html":
            case "/de/search.html":
            case "/hu/search/recipe.html":
            case "/sl/trgovine.html":
            case "/it/search/recipe.html":
            case "/sl/iskanje/recept.html":
            case "/fr/search/recipe.html":
            case "/hu/store-finder.html":
            case "/it/cerca/recipe.html":
            case "/sl/iskanje.html":
            case "/it/cerca.html":
            case "/de/search/recipe.html":
            case "/it/search.html":
                // This group is the only one that passes true as the last RouteInfo argument.
                return new RouteInfo(page, false, queryParams, getCountryCode(), true);

            case "/it/my-profile.html":
            case "/fr/my-profile.html":
            case "/sl/moj-profil.html":
            case "/hu/my-profile.html":
            case "/de/mein-profil.html":
                return new RouteInfo(NavigationScreen.MYACCOUNT.link, false, queryParams, getCountryCode(), false);

            case "/hu/my-profile/my-settings.html":
            case "/sl/moj-profil/moje-nastavitve.html":
            case "/fr/my-profile/my-settings.html":
            case "/de/mein-profil/my-settings.html":
            case "/it/my-profile/my-settings.html":
            case "/de/mein-profil/meine-einstellungen.html":
                return new RouteInfo(NavigationScreen.SETTINGSPREFERENCES.link, false, queryParams, getCountryCode(), false);

            case "/it/ricette.html":
            case "/de/rezepte.html":
            case "/sl/svet-receptov.html":
            case "/hu/receptek.html":
            case "/fr/recettes.html":
            case "/de/rezeptwelt.html":
                return new RouteInfo(NavigationScreen.RECIPES.link, false, queryParams, getCountryCode(), false);

            case "/de/mein-profil/meine-rezepte.html":
            case "/fr/mein-profil/my-recipe.html":
            case "/it/my-profile/my-recipe.html":
            case "/hu/my-profile/my-recipe.html":
            case "/it/mein-profil/my-recipe.html":
            case "/de/mein-profil/my-recipe.html":
            case "/sl/moj-profil/moji-recepti.html":
                return new RouteInfo(NavigationScreen.MYRECIPES.link, false, queryParams, getCountryCode(), false);

            case "/sl/shoppingList.html":
            case "/de/shoppingList.html":
            case "/it/shoppingList.html":
            case "/fr/shoppingList.html":
            case "/hu/shoppingList.html":
                return new RouteInfo(NavigationScreen.SHOPPINGLIST.link, false, queryParams, getCountryCode(), false);

            case "/it/checkout/cart.html":
            case "/fr/checkout/cart.html":
            case "/de/checkout/cart.html":
            case "/sl/narocilo/kosarica.html":
            case "/hu/checkout/cart.html":
                return new RouteInfo(NavigationScreen.BASKET.link, false, queryParams, getCountryCode(), false);

            case "/fr/my-profile/my-list.html":
            case "/it/my-profile/my-list.html":
            case "/sl/moj-profil/moj-nakupovalni-seznam.html":
            case "/de/mein-profil/my-list.html":
            case "/de/mein-profil/meine-liste.html":
            case "/hu/my-profile/my-list.html":
                return new RouteInfo(NavigationScreen.MYWISHLIST.link, false, queryParams, getCountryCode(), false);

            // resolvePath sets this key for a fragment ending in anchorPinForm.
            case "redeem":
                return new RouteInfo(NavigationScreen.DROPSHIPVOUCHER.link, false, queryParams, getCountryCode(), false);

            // "pdp" and "rdp" also come from parsePath; "plp" and "rlp" arrive when the host names
            // the page and the path is empty.
            case "plp":
                return new RouteInfo("product_listing_page", false, queryParams, getCountryCode(), false);

            case "pdp":
                return new RouteInfo("product_detail_page", false, queryParams, getCountryCode(), false);

            case "rlp":
                return new RouteInfo("recipe_listing_page", false, queryParams, getCountryCode(), false);

            case "rdp":
                return new RouteInfo("recipe_detail_page", false, queryParams, getCountryCode(), false);

            default:
                return new RouteInfo("unknown", false, queryParams, getCountryCode(), false);
        }
    }

    /**
     * The full URI text, or "" when the Intent had no data.
     */
    public String getUrl() {
        return url;
    }

    /**
     * Goes to the home screen with a new empty parameter map, ignoring anything parsed from the
     * URI.
     */
    public RouteInfo homeTarget() {
        return new RouteInfo(NavigationScreen.HOME.link, false, new HashMap<>(), getCountryCode(), false);
    }

    /**
     * Returns the parser's own map, not a copy, so changes by the caller are seen by later
     * buildTarget calls.
     */
    public HashMap<String, String> getQueryParams() {
        return queryParams;
    }
}
