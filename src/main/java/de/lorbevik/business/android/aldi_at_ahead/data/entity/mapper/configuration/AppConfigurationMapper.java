/*
 * Builds the app's ConfigurationModel from a fetched ConfigurationEntity. map first copies URL and
 * feature-toggle values from the runtime configuration into instance fields through applyConfig.
 * It then passes those fields, together with dozens of values read straight from the entity and
 * each defaulted when absent, to ConfigurationModel's constructor, and finally sets the
 * walkthrough flag. Four injected mappers turn the navigation entries, the analytics consent
 * screen, the multi-language block and the domain list into model types. normalizeFields empties
 * the forced Android update when isVersionAtMost rejects its version. The instance fields are
 * shared between applyConfig and map, so values written by one call stay on the instance for the
 * next.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration;

import androidx.annotation.NonNull;

import app.config.ConfigurationEntity;
import app.config.ConsentForAnalyticsScreenEntity;
import app.config.ForceUpgrade;
import app.config.HeroSliderConfig;
import app.config.MapConfiguration;
import app.config.PinRedemptionConfig;
import app.config.RateAppData;
import app.config.WebviewOptions;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntryMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ListMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.VersionComparator;

import configuration.ConfigurationModel;
import configuration.MultiLanguageModel;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

/**
 * Mapper converts ConfigurationEntity to ConfigurationModel object.
 *
 */
@SuppressWarnings({"PMD.ExcessiveImports", "PMD.AvoidDuplicateLiterals"})
public class AppConfigurationMapper extends EntityMapper<ConfigurationEntity, ConfigurationModel> {

    // Passed to CommonUtils.parseIntOrDefault as the fallback for the analytics consent screen's
    // period in months.
    private static final int DEFAULT_PERIOD_LEGAL_IN_MONTHS = 12;
    // Maps the runtime navigation list with mapList; map hands it an empty list when the runtime
    // configuration is null.
    @NonNull
    private EntryMapper navigationDataMapper;
    // Maps the consent-for-analytics screen; map passes a new ConsentForAnalyticsScreenEntity when
    // the entity has none, so this mapper never receives null from map.
    @NonNull
    private AnalyticsScreenDataMapper consentForAnalyticsScreenDataMapper;

    // URLs written by applyConfig and read by map as constructor arguments. They start as null and
    // keep their last assigned value across calls on the same instance. An entity without a base
    // URL or payment URL section therefore yields whatever an earlier call stored, or null on the
    // first call.
    String baseUrl = null;
    String paymentPageUrl = null;
    String detailsUrl = null;
    String prefrencesUrl = null;
    String checkoutGuestUrl = null;
    String checkoutLoggedinUrl = null;
    String warrantyPortal = null;
    // Feature flags copied from the feature toggles by applyConfig. Like the URLs, they start
    // false and persist between map calls. Only these five toggles are cached in fields; every
    // other toggle is read from the entity inside map.
    boolean isThemeConfigActivated = false;
    boolean showStoreChecker = false;
    boolean showNorthChecker = false;
    boolean showAdjacentChecker = false;
    boolean isCustomStockCheck = false;
    // Used through CommonUtils.mapOrDefault, with MultiLanguageModel(false, empty list) as the
    // fallback.
    @NonNull
    private MultiLanguageMapper multiLanguageDataMapper;
    // Maps the runtime domain list; map passes an empty ArrayList when the entity has none.
    @NonNull
    private ListMapper domainDataMapper;

    // Stores the four injected collaborator mappers and reads no configuration, so all per-entity
    // values come from map and applyConfig.
    @Inject
    public AppConfigurationMapper(@NonNull EntryMapper navigationDataMapper,
                                  @NonNull AnalyticsScreenDataMapper consentForAnalyticsScreenDataMapper,
                                  @NonNull MultiLanguageMapper multiLanguageDataMapper,
                                  @NonNull ListMapper domainDataMapper) {
        this.navigationDataMapper = navigationDataMapper;
        this.consentForAnalyticsScreenDataMapper = consentForAnalyticsScreenDataMapper;
        this.multiLanguageDataMapper = multiLanguageDataMapper;
        this.domainDataMapper = domainDataMapper;
    }

    // Clears the forced Android update when its version is below the reference version.
    @NonNull
    private ForceUpgrade normalizeFields(@NonNull ForceUpgrade fieldData) {
        // Both conditions must hold: forcedUpdateAndroid is non-empty and isVersionAtMost returns
        // false. For example, if compareVersions returns 1, a new ForceUpgrade is built with "" as
        // the first argument. The soft Android, soft iOS and forced iOS values are carried over,
        // each null replaced by "". An empty or null forced Android value, or a comparison result
        // of -1 or 0, returns the same object unchanged.
        return TextFormatUtils.isNotNullOrEmpty(fieldData.getForcedUpdateAndroid())
                && !isVersionAtMost(fieldData.getForcedUpdateAndroid())
                ? new ForceUpgrade("",
                CommonUtils.firstNonNull(fieldData.getSoftUpdateAndroid(), ""),
                CommonUtils.firstNonNull(fieldData.getSoftUpdateIos(), ""),
                CommonUtils.firstNonNull(fieldData.getForcedUpdateIos(), "")) :
                fieldData;
    }

    // Copies values from three optional sections into the instance fields. The caller must ensure
    // that the runtime configuration and its URL configuration are non-null, because both are
    // dereferenced here without a check. Each section overwrites its fields only when present. A
    // null base URL configuration, payment URL block or feature toggles block leaves the earlier
    // values in place.
    private void applyConfig(@NonNull ConfigurationEntity configuration) {
        if (configuration.getRuntimeConfiguration().getUrlConfiguration().getBaseUrlConfiguration() != null) {
            baseUrl = configuration.getRuntimeConfiguration().getUrlConfiguration().getBaseUrlConfiguration().getBaseUrl();
        }
        // All six payment URLs come from one block, so they are replaced together. Any single
        // getter may still return null, and that null is stored.
        if (configuration.getRuntimeConfiguration().getUrlConfiguration().getPaymentUrls() != null) {
            paymentPageUrl = configuration.getRuntimeConfiguration().getUrlConfiguration().getPaymentUrls().getPaymentPageUrl();
            detailsUrl = configuration.getRuntimeConfiguration().getUrlConfiguration().getPaymentUrls().getDetailsUrl();
            prefrencesUrl = configuration.getRuntimeConfiguration().getUrlConfiguration().getPaymentUrls().getPreferencesUrl();
            checkoutGuestUrl = configuration.getRuntimeConfiguration().getUrlConfiguration().getPaymentUrls().getCheckoutGuestUrl();
            checkoutLoggedinUrl = configuration.getRuntimeConfiguration().getUrlConfiguration().getPaymentUrls().getCheckoutLoggedinUrl();
            warrantyPortal = configuration.getRuntimeConfiguration().getUrlConfiguration().getPaymentUrls().getWarrantyPortal();
        }

        if (configuration.getRuntimeConfiguration().getFeatureToggles() != null) {
            isThemeConfigActivated = configuration.getRuntimeConfiguration().getFeatureToggles().isThemeConfigActivated();
            showStoreChecker = configuration.getRuntimeConfiguration().getFeatureToggles().isShowStoreChecker();
            showNorthChecker = configuration.getRuntimeConfiguration().getFeatureToggles().isShowNorthChecker();
            showAdjacentChecker = configuration.getRuntimeConfiguration().getFeatureToggles().isShowAdjacentChecker();
            isCustomStockCheck = configuration.getRuntimeConfiguration().getFeatureToggles().isCustomStockCheck();
        }
    }

    private boolean isVersionAtMost(String backendVersion) {
        final String targetVersion = "4.4.1.1";
        int compareResult = VersionComparator.compareVersions(targetVersion, backendVersion);
        return compareResult == -1 || compareResult == 0;
    }

    // Works in three steps. It refreshes the cached URL and toggle fields when a URL configuration
    // exists, then constructs the model from those fields plus values read straight from the
    // entity. Last, it sets the walkthrough flag, which the constructor does not take.
    @NonNull
    @Override
    public ConfigurationModel map(@NonNull ConfigurationEntity entity) {
        // applyConfig runs only when both the runtime and the URL configuration exist, since it
        // dereferences the URL configuration directly. Otherwise the constructor receives the
        // fields from an earlier call, or their initial null and false values.
        if (entity.getRuntimeConfiguration() != null
                && entity.getRuntimeConfiguration().getUrlConfiguration() != null) {
            applyConfig(entity);
        }
        // The arguments are positional and many are Booleans, so a reordering still compiles but
        // swaps flags. Keep them in the order of ConfigurationModel's constructor. Most absent
        // toggles default to false, but showPrices, showShoppingList and showStoreFinder default
        // to true. Feature availability flags become false when that section is missing, because
        // the && stops before the getter is called. Further down, the runtime configuration and its
        // feature toggles are read directly, so both must be non-null; a missing go-live section
        // makes all of its flags false. A missing force-upgrade entry becomes four
        // empty strings, which normalizeFields returns unchanged. A missing hero slider config
        // becomes disabled with "0".
        ConfigurationModel model = new ConfigurationModel(navigationDataMapper.mapList(entity.getRuntimeConfiguration() != null ? entity.getRuntimeConfiguration().getNavigation()
                : new ArrayList<>()),
                consentForAnalyticsScreenDataMapper.map(CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getConsentForAnalyticsScreen(),
                        new ConsentForAnalyticsScreenEntity())),
                entity.getConfigurationGoLive() != null ? entity.getConfigurationGoLive().getGoLiveFlags().isShopLive() : false,
                CommonUtils.parseIntOrDefault(CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getConsentForAnalyticsScreen(),
                        new ConsentForAnalyticsScreenEntity()).getPeriodLegalInMonths(),
                        DEFAULT_PERIOD_LEGAL_IN_MONTHS),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureToggles().getShowRecipes(), Boolean.FALSE),
                entity.getConfigurationGoLive() != null ? entity.getConfigurationGoLive().getGoLiveFlags().isCheckoutLive() : false,
                entity.getConfigurationGoLive() != null ? entity.getConfigurationGoLive().getGoLiveFlags().isRegistrationLive() : false,
                entity.getConfigurationGoLive() != null ? entity.getConfigurationGoLive().getGoLiveFlags().isAccountLive() : false,
                entity.getConfigurationGoLive() != null ? entity.getConfigurationGoLive().getGoLiveFlags().isLoyaltyLive() : false,
                baseUrl, paymentPageUrl, detailsUrl, prefrencesUrl,
                checkoutGuestUrl, checkoutLoggedinUrl, warrantyPortal,
                entity.getConfigurationGoLive(),
                isThemeConfigActivated,
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getEntries(), new ArrayList<>()),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getMapConfiguration(), new MapConfiguration()),
                entity.getRuntimeConfiguration().getFeatureToggles().getThemeSettings(),
                entity.getRuntimeConfiguration().getFeatureToggles().getCategorySettings(),
                entity.getRuntimeConfiguration().getFeatureToggles().getLoyaltySettings(),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureToggles().getShowPrices(), Boolean.TRUE),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureToggles().getShowOffers(), Boolean.FALSE),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureToggles().getShowShoppingList(), Boolean.TRUE),
                entity.getConfigurationGoLive() != null ? entity.getConfigurationGoLive().getGoLiveFlags().isWishlistLive() : false,
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureToggles().getShowOnlineShop(), Boolean.FALSE),
                showStoreChecker,
                showNorthChecker,
                CommonUtils.firstNonNull(showAdjacentChecker, Boolean.FALSE),
                CommonUtils.firstNonNull(entity.getConfigurationGoLive() != null ? entity.getConfigurationGoLive().getGoLiveFlags().getRecipesLive() : null, Boolean.FALSE),
                normalizeFields(CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getForceUpgrade(), new ForceUpgrade("", "", "", ""))),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getRateAppData(), new RateAppData()),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureToggles().getShowStoreFinder(), Boolean.TRUE),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureToggles().getStoreFinderMode(), ""),
                isCustomStockCheck,
                CommonUtils.firstNonNull(entity.getConfigurationGoLive() != null ? entity.getConfigurationGoLive().getGoLiveFlags().getCouponsLive() : null, Boolean.FALSE),
                CommonUtils.firstNonNull(entity.getConfigurationGoLive() != null ? entity.getConfigurationGoLive().getGoLiveFlags().getLeafletLive() : null, Boolean.FALSE),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureToggles().getShowWishlist(), Boolean.FALSE),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureToggles().getShowProductReviews(), Boolean.FALSE),
                CommonUtils.mapOrDefault(multiLanguageDataMapper, entity.getRuntimeConfiguration().getMultiLanguage(),
                        new MultiLanguageModel(false, Collections.emptyList())),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureAvailability() != null && entity.getRuntimeConfiguration().getFeatureAvailability().isRecipesAvailable(), Boolean.FALSE),
                entity.getRuntimeConfiguration().getFeatureToggles().getHomeLayout(),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureToggles().getShowNewsletter(), Boolean.FALSE),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureToggles().getShowPushNotifications(), Boolean.FALSE),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureAvailability() != null && entity.getRuntimeConfiguration().getFeatureAvailability().isCouponsAvailable(), Boolean.FALSE),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureAvailability() != null && entity.getRuntimeConfiguration().getFeatureAvailability().isLeafletAvailable(), Boolean.FALSE),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureAvailability() != null && entity.getRuntimeConfiguration().getFeatureAvailability().isShoppingListAvailable(), Boolean.FALSE),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureAvailability() != null && entity.getRuntimeConfiguration().getFeatureAvailability().isStoreFinderAvailable(), Boolean.FALSE),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureAvailability() != null && entity.getRuntimeConfiguration().getFeatureAvailability().isWishlistAvailable(), Boolean.FALSE),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureToggles().getShowLeaflet(), Boolean.FALSE),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureToggles().getShowZenneTix(), Boolean.FALSE),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureToggles().getWebCheckout(), Boolean.FALSE),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureToggles().getShowCoupons(), Boolean.FALSE),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureToggles().getHandleWebviewYearWheel(), Boolean.FALSE),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureToggles().getWebviewOptions(), new WebviewOptions()),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureToggles().getWebviewUserAgent(), ""),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureToggles().getShowInAppReview(), Boolean.FALSE),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureToggles().getAppTheme(), ""),
                domainDataMapper.map(CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getDomains(), new ArrayList<>())),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getFeatureToggles().getShowChatbot(), Boolean.FALSE),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getHeroSliderConfig(), new HeroSliderConfig(Boolean.FALSE, String.valueOf(0))),
                CommonUtils.firstNonNull(entity.getRuntimeConfiguration().getPinRedemptionConfig(), new PinRedemptionConfig(false)),
                entity.getRuntimeConfiguration().getConfigurationVersion());
        // The walkthrough is on when the runtime configuration lists walkthrough menus.
        model.setWalkthroughEnabled(entity.getRuntimeConfiguration() != null
                && entity.getRuntimeConfiguration().getWalkThroughMenus() != null
                && !entity.getRuntimeConfiguration().getWalkThroughMenus().isEmpty());
        return model;
    }

}
