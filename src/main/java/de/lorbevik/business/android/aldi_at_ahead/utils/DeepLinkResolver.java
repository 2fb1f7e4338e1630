/*
 * Holds the navigation menu as a process-wide singleton and resolves deep-link targets and listing
 * click actions from it. Each get*Navigation call looks up a page by its screen key, then a screen
 * by name inside that page's definitions, then the CTA config whose name matches the LIEFERT key.
 * The lookups chain through findFirst().get(), which throws NoSuchElementException when nothing
 * matches, so menu items must be set first with setMenuItems. The two resolve methods apply the
 * same decision to two view-model types and return a ScreenKey outcome.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel;

import java.util.ArrayList;
import java.util.List;

import remoteconfig.CtaConfig;
import remoteconfig.PageType;
import remoteconfig.Screen;
import screens.ScreenKey;

/**
 * One instance is created on first access. The ready flag and the menu list are kept only here and
 * are set from outside.
 */
@SuppressWarnings("squid:S1448")
public class DeepLinkResolver {

    private static DeepLinkResolver             instance;
    private        boolean                      ready;
    @NonNull
    private        List<PageType>               menuItems = new ArrayList<>();

    private DeepLinkResolver() {}

    public static DeepLinkResolver getInstance() {
        if (instance == null) {
            instance = new DeepLinkResolver();
        }
        return instance;
    }

    public boolean isReady() {
        return ready;
    }


    public CtaConfig getHomeNavigation() {
        Screen screen = findLinkForScreens(ScreenKey.HOME_SCREEN.getScreenKey(), ScreenKey.CAROUSEL.getScreenKey());
        // The action key is compared ignoring case.
        return findActionByKey(screen, ScreenKey.LIEFERT.getScreenKey());
    }

    public CtaConfig getSearchNavigation() {
        Screen screen = findLinkForScreens(ScreenKey.SEARCH_SCREEN.getScreenKey(), ScreenKey.PRODUCT_SEARCH.getScreenKey());
        return findActionByKey(screen, ScreenKey.LIEFERT.getScreenKey());
    }

    public CtaConfig getWishlistNavigation() {
        Screen screen = findLinkForScreens(ScreenKey.WISHLIST.getScreenKey(), ScreenKey.MY_WISHLIST.getScreenKey());
        return findActionByKey(screen, ScreenKey.LIEFERT.getScreenKey());
    }

    private Screen findLinkForScreens(@NonNull final String name, @NonNull final String screenName) {
        PageType pageType = findMenuItemByScreenKey(name);
        // Throws if the page or the screen is missing. Screen names are compared exactly.
        return findLinkByScreen(pageType, screenName);
    }

    public Screen findLinkByScreen(@NonNull PageType menuItem, @NonNull String screenName) {
        return Stream
                .of(menuItem.getDefinitions().getScreens())
                .filter(link -> link.screenName.equals(screenName))
                .findFirst()
                .get();
    }

    public PageType findMenuItemByName(@NonNull final String name) {
        // Returns the first page whose functionality equals the name ignoring case, so duplicates
        // after the first are never returned.
        return Stream
                .of(menuItems)
                .filter(item -> item.getFunctionality().equalsIgnoreCase(name))
                .findFirst()
                .get();
    }

    private PageType findMenuItemByScreenKey(@NonNull final String screenKey) {
        // Accepts only strings that match a ScreenKey value exactly. The page search then uses
        // that same string.
        ScreenKey key = Stream
                .of(ScreenKey.values())
                .filter(k -> k.getScreenKey().equals(screenKey))
                .findFirst()
                .get();

        return findMenuItemByName(key.getScreenKey());
    }

    public CtaConfig findActionByKey(@NonNull final Screen screen, @NonNull final String actionKey) {
        return Stream
                .of(screen.components)
                .filter(action -> action.getName().equalsIgnoreCase(actionKey))
                .findFirst()
                .get();
    }

    public ScreenKey resolveListingAction(CtaConfig listingLayoutMapping, ProductItemViewModel productViewModel) {
        // Returns SHOW_CONFIRMATION_DIALOG only when the CTA action is "link_to_web", its external
        // PDP link is "url", the product has a non-empty external link, validation is required,
        // the dialog flag is set and launch is "browser". Returns NO_SHOW_CONFIRMATION_DIALOG when
        // all of these hold except the last two. Every other case returns OPEN_PDP_PAGE.
        if (isLinkToWeb(listingLayoutMapping)) {
            if (productViewModel.getExternalPDPLink() != null && !productViewModel.getExternalPDPLink().isEmpty()) {
                if (isConfirmationRequired(listingLayoutMapping)) {
                    if (isBrowserLink(listingLayoutMapping)) {
                        return ScreenKey.SHOW_CONFIRMATION_DIALOG;
                    }
                    return ScreenKey.NO_SHOW_CONFIRMATION_DIALOG;
                }
                return ScreenKey.OPEN_PDP_PAGE;
            }
            return ScreenKey.OPEN_PDP_PAGE;
        }
        return ScreenKey.OPEN_PDP_PAGE;
    }

    public ScreenKey resolveListingItemAction(CtaConfig listingConfig, ProductCellViewModel cellViewModel) {
        // Same decision tree as resolveListingAction, applied to a cell view model's external PDP
        // link.
        if (isLinkToWeb(listingConfig)) {
            if (cellViewModel.getExternalPDPLink() != null && !cellViewModel.getExternalPDPLink().isEmpty()) {
                if (isConfirmationRequired(listingConfig)) {
                    if (isBrowserLink(listingConfig)) {
                        return ScreenKey.SHOW_CONFIRMATION_DIALOG;
                    }
                    return ScreenKey.NO_SHOW_CONFIRMATION_DIALOG;
                }
                return ScreenKey.OPEN_PDP_PAGE;
            }
            return ScreenKey.OPEN_PDP_PAGE;
        }
        return ScreenKey.OPEN_PDP_PAGE;
    }


    private boolean isConfirmationRequired(CtaConfig listingLayoutMapping) {
        return listingLayoutMapping.isAdditionalValidationRule();
    }

    private boolean isLinkToWeb(CtaConfig listingLayoutMapping) {
        // Both strings must match exactly, with case significant.
        return listingLayoutMapping.getCtaAction().equals("link_to_web") && listingLayoutMapping.getExternalPdpLink().equals("url");
    }

    private boolean isBrowserLink(CtaConfig listingLayoutMapping) {
        // The display-dialog flag is checked before the launch target is compared exactly with "browser".
        return listingLayoutMapping.getValidation().getUi().isDisplayDialog() && listingLayoutMapping.getValidation().getUi().getLaunch().equals("browser");
    }

    public List<PageType> getMenuItems() {
        // Returns the held list itself, so callers share it with the resolver.
        return menuItems;
    }

    public void setMenuItems(@NonNull List<PageType> menuItems) {
        this.menuItems = menuItems;
    }

    /**
     * Only stores the flag; no lookup reads it.
     */
    public void setReady(boolean isNavigationConfigurationChanged) {
        this.ready = isNavigationConfigurationChanged;
    }
}
