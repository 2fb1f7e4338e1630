/*
 * Wires the app's object graph by hand in the style of a Dagger component. Builder takes the
 * ApplicationContextModule and produces the root AppComponentImpl. The activity-retained, activity
 * and view-model builders each hold that root, and the lower two also hold the
 * ActivityRetainedComponentImpl, so child components can reach their parents' bindings. Inside
 * AppComponentImpl, long-lived dependencies come from Provider fields, while each private factory
 * method builds a fresh object tree on every call and calls other factory methods for its mappers.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.lifecycle.SavedStateHandle;

import checks.NonNullChecker;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.BVDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CartDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CatalogItemDetailsPageDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CategoryDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CreateUserApiService;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ErrorHandlingDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.GoLiveDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.RecipeListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.RedeemVoucherDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchResultsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchSuggestionDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreDetailsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreListStockCheckDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UpdateUserNewsletterDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UserDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.WishListUpdateDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.hybrishealth.HybrisHealthyCheckDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.reminders.ReminderDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.SubcategoryEntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.RecipeListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.LanguageRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.RecipeLandingPageRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShopPresenter;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.SearchResultsRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.PinStatusRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.GoLiveRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.AuthRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.SubcategoryScreenRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShopLandingRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.CreateUserRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShopLandingRepositoryFactory;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ZenneTixRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ProductSearchResultsRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.DeliveryAndReturnsRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ReviewRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ReviewRepositoryFactory;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ErrorRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.CatalogItemDetailsPageRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.CatalogItemDetailsPageRepositoryFactory;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.MyListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferencesStorage;
import de.lorbevik.business.android.aldi_at_ahead.di.StringProvider;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemCounter;
import de.lorbevik.business.android.aldi_at_ahead.utils.CredentialCrypto;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds every component implementation as a nested static class. Callers start from Builder, whose
 * constructor is private, so builder instances are created only by code inside this class.
 */
public final class DaggerAppComponent {

    /**
     * Collects the one module the root component needs. build does not clear the field, so calling
     * build twice on one builder yields two separate AppComponentImpl objects that share the same
     * module.
     */
    public static final class Builder {
        /**
         * Starts null and stays so until applicationContextModule(...) is called; build inspects
         * it before creating anything.
         */
        private ApplicationContextModule applicationContextModule;

        private Builder() {}

        /**
         * The module field and its class go to checkRequirement before the component is
         * constructed, so an unset module is checked here rather than later inside the component.
         * The new AppComponentImpl keeps the module as its own final field.
         */
        public AppComponent build() {
            NonNullChecker.checkRequirement(applicationContextModule, ApplicationContextModule.class);
            return new AppComponentImpl(applicationContextModule);
        }

        /**
         * Stores the module after checkNotNull and returns the same builder so calls chain, e.g.
         * builder.applicationContextModule(m).build(). A second call replaces the earlier module.
         */
        public Builder applicationContextModule(ApplicationContextModule module) {
            applicationContextModule = NonNullChecker.checkNotNull(module);
            return this;
        }
    }

    /**
     * Builds the view-model-level component. It carries both parent components so the resulting
     * ViewModelComponentImpl can reach app-wide and activity-retained bindings, and it needs two
     * per-view-model inputs supplied through setters before build.
     */
    private static final class ViewModelComponentBuilder implements ViewModelComponent.Builder {
        /**
         * Both inputs start null. Each setter fills one and build checks both, so the two setters
         * may be called in either order.
         */
        private SavedStateHandle savedStateHandle;
        private lifecycle.RefreshManager refreshManager;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private ViewModelComponentBuilder(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        /**
         * Checks the handle first, then the refresh manager, and passes both, with the two parent
         * components, into a new ViewModelComponentImpl. Each call creates a new component even
         * when the inputs are unchanged.
         */
        @Override
        public ViewModelComponent build() {
            NonNullChecker.checkRequirement(savedStateHandle, SavedStateHandle.class);
            NonNullChecker.checkRequirement(refreshManager, lifecycle.RefreshManager.class);
            return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle,
                    refreshManager);
        }

        /**
         * Sets the saved-state input after checkNotNull. The return type is narrowed to this
         * builder class so chained calls keep the concrete type; a later call replaces the earlier
         * handle.
         */
        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            savedStateHandle = NonNullChecker.checkNotNull(handle);
            return this;
        }

        /**
         * Same pattern for the refresh manager, the second input build requires.
         */
        @Override
        public ViewModelComponentBuilder refreshManager(lifecycle.RefreshManager manager) {
            refreshManager = NonNullChecker.checkNotNull(manager);
            return this;
        }
    }

    /**
     * Builds the activity-level component from one Activity plus both parent components.
     */
    private static final class ActivityComponentBuilder implements ActivityComponent.Builder {
        private Activity activity;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private ActivityComponentBuilder(AppComponentImpl appComponentImpl,
                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        /**
         * Each build creates a fresh ActivityModule instead of reusing one, so any module state
         * belongs to exactly one ActivityComponentImpl. The Activity is the only input that is
         * checked.
         */
        @Override
        public ActivityComponent build() {
            NonNullChecker.checkRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl,
                    new de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule(), activity);
        }

        /**
         * Stores the activity after checkNotNull. The parameter shadows the field, which is why
         * the assignment is written as this.activity.
         */
        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = NonNullChecker.checkNotNull(activity);
            return this;
        }
    }

    /**
     * Builds the activity-retained component. It needs nothing beyond the root component, so build
     * has no checks, and each call yields a new ActivityRetainedComponentImpl tied to the same
     * AppComponentImpl.
     */
    private static final class ActivityRetainedComponentBuilder implements ActivityRetainedSubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;

        private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityRetainedSubcomponent build() {
            return new ActivityRetainedComponentImpl(appComponentImpl);
        }
    }

    /**
     * Root component. Dependencies held in Provider fields are obtained with get(); whether get()
     * returns a shared or a new instance depends on the provider stored in the field. The private
     * methods below cache nothing: each call constructs a new object and, through nested calls,
     * new mappers. For example, reviewRepositoryImpl calls configurationRepository once directly
     * and once through reviewMapper, then reviewConfigurationMapper, so a single review repository
     * is built with two separate ConfigurationRepository objects.
     */
    private static final class AppComponentImpl extends AppComponent {
        private Provider<core.ReviewPreferences> reviewPreferencesProvider;
        private Provider<BVDataSource> bvDataSourceProvider;
        private Provider<RecipeListDataSource> recipeListDataSourceProvider;
        private Provider<StoreListDataSource> storeListDataSourceProvider;
        /**
         * One of four AppConfigurationDataSource providers, together with those on 165, 167 and
         * 201. Because they share a type, only their position in the ConfigurationRepository
         * constructor call tells them apart.
         */
        private Provider<AppConfigurationDataSource> configurationLocalDataSourceImplProvider;
        private Provider<AppConfigurationDataSource> appConfigurationRemoteDataSourceImpl2Provider;
        private Provider<StoreDetailsDataSource> storeDetailsDataSourceProvider;
        private Provider<AppConfigurationDataSource> localeConfigRemoteDataSourceImplProvider;
        private Provider<StoreListStockCheckDataSource> storeListStockCheckDataSourceProvider;
        private Provider<config.Configuration> configurationProvider;
        private Provider<ShopPresenter> shopPresenterProvider;
        private Provider<SearchResultsDataSource> searchResultsDataSourceProvider;
        private Provider<MyListItemCounter> myListItemCounterProvider;
        private Provider<CartDataSource> cartDataSourceProvider;
        private Provider<de.lorbevik.business.android.aldi_at_ahead.data.utils.CartHelper> cartHelperProvider;
        private Provider<analytics2.AnalyticsTracker> analyticsTrackerProvider;
        private Provider<HybrisHealthyCheckDataSource> hybrisHealthyCheckDataSourceProvider;
        private Provider<notifications.PushNotificationHelper> pushNotificationHelperProvider;
        private Provider<WishListUpdateDataSource> wishListUpdateDataSourceProvider;
        private Provider<ReminderDataSource> reminderDataSourceProvider;
        private Provider<PreferencesStorage> preferencesStorageProvider;
        private Provider<location.LocationHelper> locationHelperProvider;
        private Provider<app.contract.ProductStore> productStoreProvider;
        private Provider<RedeemVoucherDataSource> redeemVoucherDataSourceProvider;
        private Provider<GoLiveDataSource> goLiveDataSourceProvider;
        private Provider<core.PinStatusProvider> pinStatusProvider;
        private Provider<com.twitter.sdk.android.core.identity.TwitterAuthClient> twitterIdentityProvider;
        private Provider<Context> contextProvider;
        private Provider<remoteconfig.CampaignTracker> campaignTrackerProvider;
        private Provider<ErrorHandlingDataSource> errorHandlingDataSourceProvider;
        private Provider<CreateUserApiService> createUserApiServiceProvider;
        private Provider<SharedPreferences> sharedPreferencesProvider;
        private Provider<core.SuggestionStore> suggestionStoreProvider;
        private Provider<PreferenceStore> preferenceStoreProvider;
        private Provider<SearchSuggestionDataSource> searchSuggestionDataSourceProvider;
        private Provider<LanguageRepositoryImpl> languageRepositoryImplProvider;
        private Provider<images.ImageLoader> imageLoaderProvider;
        private Provider<search.RecentSearchStore> recentSearchStoreProvider;
        private Provider<tracking.TrackingHelper> trackingHelperProvider;
        private Provider<app.preferences.ConfigurationSharedPreferencesDataSource> configurationSharedPreferencesDataSourceProvider;
        /**
         * One of three providers of the same DeliveryAndReturnsDataSource type, together with
         * those on 202 and 203. deliveryAndReturnsRepositoryImpl passes them as delivery, returns,
         * then deliveryAndReturns, and swapping them would still compile.
         */
        private Provider<DeliveryAndReturnsDataSource> deliveryDataSourceProvider;
        private Provider<AppConfigurationDataSource> appConfigurationRemoteDataSourceImplProvider;
        private Provider<DeliveryAndReturnsDataSource> returnsDataSourceProvider;
        private Provider<DeliveryAndReturnsDataSource> deliveryAndReturnsDataSourceProvider;
        private Provider<CredentialCrypto> credentialCryptoProvider;
        private Provider<user.UserLocalDataSource> userLocalDataSourceProvider;
        private Provider<core.UserSession> userSessionProvider;
        private Provider<PageServiceDataSource> pageServiceDataSourceProvider;
        private Provider<Retrofit> retrofitProvider;
        private Provider<CategoryDataSource> categoryDataSourceProvider;
        private Provider<de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.CartLocalDataSource> cartLocalDataSourceProvider;
        private Provider<de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshUseCase> refreshUseCaseProvider;
        private Provider<UserDataSource> userDataSourceProvider;
        private Provider<CatalogItemDetailsPageDataSource> catalogItemDetailsPageDataSourceProvider;
        private Provider<UpdateUserNewsletterDataSource> updateUserNewsletterDataSourceProvider;
        private Provider<AuthRepositoryImpl> authRepositoryImplProvider;
        private Provider<BVConversationsClient> bvConversationsClientProvider;
        /**
         * This is the only field the constructor sets. Every Provider field above must hold a
         * value before a factory method that calls its get() runs, or that call throws
         * NullPointerException.
         */
        private final ApplicationContextModule applicationContextModule;

        private AppComponentImpl(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = applicationContextModule;
        }

        /**
         * Combines a fresh DeepLinkBuilder, a newly built ConfigurationRepository and the Context
         * from contextProvider. myListRepositoryImpl calls this, so every MyList repository gets
         * its own sharer and its own configuration repository.
         */
        private share.ListSharer listSharer() {
            return new share.ListSharer(new deeplink.DeepLinkBuilder(), configurationRepository(), contextProvider.get());
        }

        /**
         * Line item mapping depends only on a price mapper, so this whole tree is two new objects
         * per call.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.LineItemMapper lineItemMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.LineItemMapper(new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.LineItemPriceMapper());
        }

        /**
         * Shares searchResultsDataSourceProvider with searchResultsRepositoryImpl but maps through
         * searchResultMapper instead of searchResultListMapper. The two repositories therefore
         * read the same source and shape the results through different mappers.
         */
        private ProductSearchResultsRepositoryImpl productSearchResultsRepositoryImpl() {
            return new ProductSearchResultsRepositoryImpl(searchResultsDataSourceProvider.get(), searchResultMapper());
        }

        /**
         * Wraps the CredentialCrypto from its provider; there are no other inputs.
         */
        private user.CredentialsManager credentialsManager() {
            return new user.CredentialsManager(credentialCryptoProvider.get());
        }

        /**
         * Calls productEntityMapper for its only dependency, so each cart product mapper gets its
         * own product entity mapper.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CartProductMapper cartProductMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CartProductMapper(productEntityMapper());
        }

        /**
         * Built through ReviewRepositoryFactory instead of a constructor. The argument order is
         * review preferences, review mapper, conversations client, BV data source, configuration
         * repository.
         */
        private ReviewRepositoryImpl reviewRepositoryImpl() {
            return ReviewRepositoryFactory.create(reviewPreferencesProvider.get(), reviewMapper(),
                    bvConversationsClientProvider.get(), bvDataSourceProvider.get(), configurationRepository());
        }

        /**
         * Takes seven inputs: the user data source, a new address mapper and UserMapper, the
         * newsletter data source, the local user source, the preference store and the user
         * session. userSessionProvider is also read by cartHelper, pinStatusRepositoryImpl and
         * myListRepositoryImpl, so if that provider returns one shared instance, these
         * repositories all see the same session.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.repository.UserRepositoryImpl userRepositoryImpl() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.repository.UserRepositoryImpl(userDataSourceProvider.get(), addressMapper(),
                    new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.UserMapper(), updateUserNewsletterDataSourceProvider.get(),
                    userLocalDataSourceProvider.get(), preferenceStoreProvider.get(), userSessionProvider.get());
        }

        /**
         * tileMapper also feeds shopLandingMapper; here it is paired with a new TileLinkMapper.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.RecipeLandingPageMapper recipeLandingPageMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.RecipeLandingPageMapper(tileMapper(),
                    new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.TileLinkMapper());
        }

        /**
         * Thin wrapper over the PreferenceStore provider; each call creates a new repository
         * around whatever that provider returns.
         */
        private preferences.PreferenceRepository preferenceRepository() {
            return new preferences.PreferenceRepository(preferenceStoreProvider.get());
        }

        /**
         * Used by catalogItemDetailsMapper, productTileMapper and searchResultListMapper. Each
         * call gives a new BadgeListMapper with its own BadgeMapper.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BadgeListMapper badgeListMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BadgeListMapper(new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.BadgeMapper());
        }

        /**
         * Receives the shared-preferences source first, then four AppConfigurationDataSource
         * values in the order remote, local, second remote, locale remote. Since those four share
         * a type, reordering them is not caught by the compiler. After them come
         * configurationMapper, four new configuration mappers, localAppConfigurationDataSource()
         * and the Configuration from its provider. listSharer, reviewRepositoryImpl and
         * reviewConfigurationMapper all call this, and each gets a separate repository.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.repository.ConfigurationRepository configurationRepository() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.repository.ConfigurationRepository(configurationSharedPreferencesDataSourceProvider.get(),
                    appConfigurationRemoteDataSourceImplProvider.get(), configurationLocalDataSourceImplProvider.get(),
                    appConfigurationRemoteDataSourceImpl2Provider.get(), localeConfigRemoteDataSourceImplProvider.get(),
                    configurationMapper(), new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.ConfigurationDataMapper(),
                    new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.ConfigStringListMapper(),
                    new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.ConfigPairListMapper(),
                    new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.ConfigFlagListMapper(),
                    localAppConfigurationDataSource(), configurationProvider.get());
        }

        /**
         * Two BadgeMapper instances end up in this mapper: one inside badgeListMapper() and one
         * passed directly as the fifth argument. Every argument except priceMapper() is visibly
         * created fresh on each call.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.CatalogItemDetailsMapper catalogItemDetailsMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.CatalogItemDetailsMapper(new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.AttributeMapper(),
                    priceMapper(), new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.MediaMapper(), badgeListMapper(),
                    new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.BadgeMapper(),
                    new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.VariantMapper(),
                    new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AvailabilityMapper(),
                    new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.DeliveryInfoMapper());
        }

        /**
         * Uses the same two factory methods as the catalog details mapper, priceMapper and
         * badgeListMapper, but each call builds its own copies.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.ProductTileMapper productTileMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.ProductTileMapper(priceMapper(), badgeListMapper());
        }

        /**
         * Built through CatalogItemDetailsPageRepositoryFactory. The data source comes from its
         * provider, and the mapper tree is new on every call.
         */
        private CatalogItemDetailsPageRepositoryImpl catalogItemDetailsPageRepositoryImpl() {
            return CatalogItemDetailsPageRepositoryFactory.create(catalogItemDetailsPageDataSourceProvider.get(), catalogItemDetailsMapper());
        }

        /**
         * Calls cartEntriesMapper() and productEntityMapper() here, and cartEntriesMapper itself
         * calls productEntityMapper, so one cartMapper call invokes productEntityMapper twice.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CartMapper cartMapper() {
            return de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CartMapperFactory.create(cartEntriesMapper(), productEntityMapper());
        }

        /**
         * Recipe lists go through the same searchResultListMapper factory as
         * searchResultsRepositoryImpl.
         */
        private RecipeListRepositoryImpl recipeListRepositoryImpl() {
            return new RecipeListRepositoryImpl(recipeListDataSourceProvider.get(), searchResultListMapper());
        }

        // The factory's result type is not visible here, so it is passed on as Object.
        private Object cartEntriesMapper() {
            // Called by cartMapper and by cartSummaryMapper, so a single cartHelper call builds
            // two entries mappers. Each one calls productEntityMapper and builds its own
            // ConsignmentMapper and lineItemMapper.
            return de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CartEntriesMapperFactory.create(productEntityMapper(),
                    new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ConsignmentMapper(), lineItemMapper());
        }

        /**
         * Reads from pageServiceDataSourceProvider, which shopLandingRepositoryImpl also uses, and
         * maps the result through recipeLandingPageMapper.
         */
        private RecipeLandingPageRepositoryImpl recipeLandingPageRepositoryImpl() {
            return new RecipeLandingPageRepositoryImpl(pageServiceDataSourceProvider.get(), recipeLandingPageMapper());
        }

        /**
         * Counting the calls for one helper: cartMapper() runs cartEntriesMapper once and
         * productEntityMapper once directly, and cartSummaryMapper() runs cartEntriesMapper again.
         * In total, cartEntriesMapper runs twice and productEntityMapper three times. The data
         * sources, session and refresh use case come from providers that pinStatusRepositoryImpl
         * also reads.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.utils.CartHelper cartHelper() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.utils.CartHelper(cartDataSourceProvider.get(), cartLocalDataSourceProvider.get(),
                    userSessionProvider.get(), refreshUseCaseProvider.get(), cartMapper(), cartSummaryMapper());
        }

        /**
         * Pairs the search results source with searchResultListMapper;
         * productSearchResultsRepositoryImpl uses the other mapper on the same source.
         */
        private SearchResultsRepositoryImpl searchResultsRepositoryImpl() {
            return new SearchResultsRepositoryImpl(searchResultsDataSourceProvider.get(), searchResultListMapper());
        }

        /**
         * The only input is a freshly built entries mapper, separate from the one inside
         * cartMapper.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CartSummaryMapper cartSummaryMapper() {
            return de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CartSummaryMapperFactory.create(cartEntriesMapper());
        }

        /**
         * Gets a new VoucherMapper and a StringProvider from StringProvider.create() on each call.
         * The cart local data source, session and refresh use case providers are the same ones
         * cartHelper reads.
         */
        private PinStatusRepositoryImpl pinStatusRepositoryImpl() {
            return new PinStatusRepositoryImpl(redeemVoucherDataSourceProvider.get(), cartLocalDataSourceProvider.get(),
                    userSessionProvider.get(), refreshUseCaseProvider.get(), new voucher.VoucherMapper(), StringProvider.create());
        }

        /**
         * Differs from searchResultListMapper only in its second argument: priceMapper here,
         * badgeListMapper there. Both build a new ProductBaseMapper, ProductLabelMapper and
         * badgeDataMapper.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.SearchResultMapper searchResultMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.SearchResultMapper(new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ProductBaseMapper(),
                    priceMapper(), new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ProductLabelMapper(), badgeDataMapper());
        }

        /**
         * Wraps the language repository from its provider in a new use case per call.
         */
        private GetLanguageUseCase getLanguageUseCase() {
            return new GetLanguageUseCase(languageRepositoryImplProvider.get());
        }

        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.SearchResultListMapper searchResultListMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.SearchResultListMapper(new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ProductBaseMapper(),
                    badgeListMapper(), new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ProductLabelMapper(), badgeDataMapper());
        }

        /**
         * A single dependency from its provider, with no mapper.
         */
        private GoLiveRepositoryImpl goLiveRepositoryImpl() {
            return new GoLiveRepositoryImpl(goLiveDataSourceProvider.get());
        }

        /**
         * Builds a new SubcategoryEntityMapper and CategoryImageMapper on every call.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CategoryMapper categoryMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CategoryMapper(new SubcategoryEntityMapper(),
                    new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CategoryImageMapper());
        }

        /**
         * Pulls in a whole new ConfigurationRepository, which is why reviewRepositoryImpl ends up
         * holding two of them.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.review.ReviewConfigurationMapper reviewConfigurationMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.review.ReviewConfigurationMapper(configurationRepository());
        }

        /**
         * Category data comes from its provider and is mapped through a fresh categoryMapper.
         */
        private SubcategoryScreenRepositoryImpl subcategoryScreenRepositoryImpl() {
            return new SubcategoryScreenRepositoryImpl(categoryDataSourceProvider.get(), categoryMapper());
        }

        /**
         * The only link between reviewRepositoryImpl and reviewConfigurationMapper, and so the
         * path of its second ConfigurationRepository.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.review.ReviewMapper reviewMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.review.ReviewMapper(reviewConfigurationMapper());
        }

        /**
         * Among the methods here, only configurationRepository calls this, so every configuration
         * repository carries its own configuration mapper.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.ConfigurationMapper configurationMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.ConfigurationMapper(new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AccordionItemMapper(),
                    new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.FaqItemMapper(), localizedStringsMapper(),
                    new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.OptionMapper());
        }

        /**
         * Takes three sources from providers and five new mappers, in the order suggestion, recent
         * search, product, category, keyword; the constructor relies on that position.
         */
        private suggestions.SearchSuggestionRepositoryImpl searchSuggestionRepositoryImpl() {
            return new suggestions.SearchSuggestionRepositoryImpl(suggestionStoreProvider.get(), searchSuggestionDataSourceProvider.get(),
                    recentSearchStoreProvider.get(), new searchmapping.SuggestionMapper(), new searchmapping.RecentSearchMapper(),
                    new searchmapping.ProductSuggestionMapper(), new searchmapping.CategorySuggestionMapper(),
                    new searchmapping.KeywordSuggestionMapper());
        }

        /**
         * Wraps the user-creation API service from its provider.
         */
        private CreateUserRepositoryImpl createUserRepositoryImpl() {
            return new CreateUserRepositoryImpl(createUserApiServiceProvider.get());
        }

        /**
         * Built through a factory from tileMapper, the same tile mapping that
         * recipeLandingPageMapper uses.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.shop.ShopLandingMapper shopLandingMapper() {
            return de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.shop.ShopLandingMapperFactory.create(tileMapper());
        }

        /**
         * Takes six arguments. After trackingHelper come the three same-typed data sources in the
         * order delivery, returns, deliveryAndReturns, then the settings value and a new
         * DeliveryAndReturnsMapper.
         */
        private DeliveryAndReturnsRepositoryImpl deliveryAndReturnsRepositoryImpl() {
            return new DeliveryAndReturnsRepositoryImpl(trackingHelperProvider.get(), deliveryDataSourceProvider.get(),
                    returnsDataSourceProvider.get(), deliveryAndReturnsDataSourceProvider.get(), deliveryAndReturnsSettingsProvider.get(),
                    new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.DeliveryAndReturnsMapper());
        }

        /**
         * Built through ShopLandingRepositoryFactory from the page service source shared with the
         * recipe landing page.
         */
        private ShopLandingRepositoryImpl shopLandingRepositoryImpl() {
            return ShopLandingRepositoryFactory.create(pageServiceDataSourceProvider.get(), shopLandingMapper());
        }

        /**
         * Reads SharedPreferences from its provider directly, with no mapper in between.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.repository.EntryScreenRepositoryImpl entryScreenRepositoryImpl() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.repository.EntryScreenRepositoryImpl(sharedPreferencesProvider.get());
        }

        /**
         * Creates a new OfferMapper on every call; the mapper comes before the data source in the
         * argument list.
         */
        private offers.OfferRepositoryImpl offerRepositoryImpl() {
            return new offers.OfferRepositoryImpl(new offermapping.OfferMapper(), offerDataSourceProvider.get());
        }

        /**
         * Wraps the error handling source from its provider.
         */
        private ErrorRepositoryImpl errorRepositoryImpl() {
            return new ErrorRepositoryImpl(errorHandlingDataSourceProvider.get());
        }

        /**
         * Combines a new category mapper and a new item mapper on every call.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.zennetix.ZenneTixMapper zenneTixMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.zennetix.ZenneTixMapper(new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.zennetix.ZenneTixCategoryMapper(),
                    new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.zennetix.ZenneTixItemMapper());
        }

        /**
         * Used by both searchResultMapper and searchResultListMapper, each getting its own copy
         * with a new BadgeTextMapper.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.BadgeDataMapper badgeDataMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.BadgeDataMapper(new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BadgeTextMapper());
        }

        /**
         * Pairs the configuration source from its provider with a fresh zenneTixMapper.
         */
        private ZenneTixRepositoryImpl zenneTixRepositoryImpl() {
            return new ZenneTixRepositoryImpl(zenneTixConfigurationDataSourceProvider.get(), zenneTixMapper());
        }

        /**
         * Takes ten arguments, most from providers. priceMapper() and listSharer() are factory
         * calls, so each MyList repository also brings a fresh DeepLinkBuilder and
         * ConfigurationRepository through the sharer.
         */
        private MyListRepositoryImpl myListRepositoryImpl() {
            return new MyListRepositoryImpl(myListMapper(), wishlistDataSourceProvider.get(), myListLocalDataSourceProvider.get(),
                    wishlistLocalDataSourceProvider.get(), userSessionProvider.get(), refreshUseCaseProvider.get(),
                    myListRemoteDataSourceProvider.get(), myListItemCounterProvider.get(), priceMapper(), listSharer());
        }
    }
}
