/*
 * Builds the app-wide object graph. AppComponentImpl keeps one Provider field for each shared
 * dependency, and its private factory methods build repositories and mappers from those providers.
 * The factory methods are not cached, so each call returns a new object tree. The nested builders
 * create activity-retained, activity, service and view-model subcomponents, and each one holds the
 * same AppComponentImpl so everything it builds draws on the same providers. Builders that take
 * inputs null-check each value in its setter and check it again in build(), so every setter must
 * run before build().
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import androidx.lifecycle.SavedStateHandle;

import app.builders.RetainedBuilder;
import app.builders.ServiceBuilder;
import app.checks.NonNullChecker;
import app.contract.ListingCallback;
import app.contract.MarketingConsentService;
import app.debug.DebugDataSource;
import app.entrypoint.EntryPointOwner;
import messaging.PushMessagingManager;
import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CartDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CatalogItemDetailsPageDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CategoryDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.LoginApiService;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.PdfDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.PreiskickListConfigurationDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ProductListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UpdateUserNewsletterDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UserDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.WishListUpdateDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.hybrishealth.HybrisHealthyCheckDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.LocalCache;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.shorturl.ShortUrlDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.StoreWeekDayEntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.HybrisHealthRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.LanguageRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.MarketingConsentRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.StoreLookupRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.MarketingConsentRepositoryFactory;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.PreferencesRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.WishlistRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.WalkthroughRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.WalkthroughRepositoryFactory;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.AuthRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShoppingListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.WishListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.HomePageRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemCounter;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshManager;
import de.lorbevik.business.android.aldi_at_ahead.utils.CredentialCrypto;

import java.io.File;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerAppComponent {

    /**
     * Root component. Shared dependencies come from the Provider fields, whose get() is called
     * anew on every factory call. Every private create method builds a fresh object on each call,
     * and most pass their own freshly built sub-mappers along.
     */
    private static final class AppComponentImpl extends AppComponent {

        /**
         * A self-reference handed to every builder, so each subcomponent works against this exact
         * instance and its providers rather than a copy.
         */
        private final AppComponentImpl applicationComponentImpl = this;

        /**
         * Set once in the constructor and never reassigned.
         */
        private final ApplicationContextModule appModule;

        private Provider<AssetManager> assetManager;

        private Provider<Gson> gsonProvider;

        /**
         * Despite its name, this holds the local health-check data source. createCartRepository
         * pairs it with healthyCheckDataSourceProvider.
         */
        private Provider<app.healthcheck.LocalHybrisHealthyCheckDataSource> configurationProvider;

        private Provider<WishlistDataSource> wishlistDataSource;

        /**
         * Holds a MyListItemCounter, whatever the field name suggests.
         */
        private Provider<MyListItemCounter> cartRepositoryProvider;

        private Provider<CartDataSource> cartDataSourceProvider;

        private Provider<HybrisHealthyCheckDataSource> healthyCheckDataSourceProvider;

        private Provider<WishListUpdateDataSource> wishListUpdateDataSourceProvider;

        /**
         * Supplies the PreferenceStore that createAppConfigurationRepository wraps.
         */
        private Provider<app.contract.PreferenceStore> cartProvider;

        /**
         * Supplies the StoreLookup passed to StoreLookupRepositoryImpl in
         * createTrackingRepository.
         */
        private Provider<app.contract.StoreLookup> sessionRepository;

        private Provider<Context> context;

        private Provider<File> filesDirProvider;

        private Provider<DebugDataSource> debugDataSourceProvider;

        /**
         * Read by both createProductRepository and createSessionRepository, so both repositories
         * get their SharedPreferences from this one provider.
         */
        private Provider<SharedPreferences> sharedPreferences;

        private Provider<LanguageRepositoryImpl> languageRepositoryProvider;

        private Provider<app.preferences.ConfigurationSharedPreferencesDataSource> configSharedPreferencesDataSourceProvider;

        private Provider<AppConfigurationDataSource> appConfigurationDataSourceProvider;

        /**
         * One of three separate providers of the same type, DeliveryAndReturnsDataSource. Code
         * that needs one must use the right field, since the type alone does not tell them apart.
         */
        private Provider<DeliveryAndReturnsDataSource> deliveryAndReturnsDataSourceProvider2;

        private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

        private Provider<DeliveryAndReturnsDataSource> deliveryAndReturnsDataSourceProvider3;

        /**
         * One of two Interceptor providers; headerInterceptor is the other. They are kept as
         * distinct fields.
         */
        private Provider<Interceptor> authInterceptor;

        private Provider<DeliveryAndReturnsDataSource> deliveryAndReturnsDataSourceProvider4;

        /**
         * Holds a CredentialCrypto, despite the field name.
         */
        private Provider<CredentialCrypto> placesHelper;

        private Provider<ListingCallback> listingCallbackProvider;

        private Provider<app.auth.AuthManager> cacheStore;

        /**
         * Holds a ProductStore. createCategoryRepository hands its value to
         * MarketingConsentRepositoryFactory.
         */
        private Provider<app.contract.ProductStore> tokenRepository;

        private Provider<MarketingConsentService> marketingConsentServiceProvider;

        private Provider<PageServiceDataSource> pageServiceDataSourceProvider;

        private Provider<Retrofit> retrofitProvider;

        private Provider<CategoryDataSource> categoryDataSourceProvider;

        private Provider<LoginApiService> loginApiService;

        private Provider<ShortUrlDataSource> shortUrlDataSourceProvider;

        private Provider<LocalCache> localDataSource;

        private Provider<PdfDataSource> pdfDataSourceProvider;

        private Provider<RefreshManager> refreshUseCaseProvider;

        private Provider<PreiskickListConfigurationDataSource> preiskickListConfigurationDataSourceProvider;

        private Provider<UserDataSource> userDataSourceProvider;

        private Provider<CatalogItemDetailsPageDataSource> catalogItemDetailsPageDataSourceProvider;

        private Provider<UpdateUserNewsletterDataSource> updateNewsletterDataSourceProvider;

        private Provider<FirebaseMessaging> firebaseMessagingProvider;

        /**
         * Holds AuthRepositoryImpl, the concrete class rather than an interface.
         */
        private Provider<AuthRepositoryImpl> loginRepository;

        private Provider<PushMessagingManager> pushMessagingManagerProvider;

        private Provider<Interceptor> headerInterceptor;

        private Provider<ProductListDataSource> productListDataSource;

        private Provider<Authenticator> authenticator;

        private Provider<BVConversationsClient> bvConversationsClientProvider;

        /**
         * Only the module is stored here. The Provider fields stay null until assigned, and any
         * factory method that calls get() on an unassigned field throws NullPointerException.
         */
        AppComponentImpl(ApplicationContextModule appModule) {
            this.appModule = appModule;
        }

        /**
         * Each call makes a new repository around whatever PreferenceStore cartProvider returns at
         * that moment.
         */
        private app.config.AppConfigurationRepository createAppConfigurationRepository() {
            return new app.config.AppConfigurationRepository(cartProvider.get());
        }

        /**
         * Builds TileDataMapper from eight arguments in a fixed positional order. Three come from
         * factory create() calls, three are new instances, and two come from createTileMapper and
         * createAemTilesMapper. Reordering them would hand the constructor the wrong mapper
         * wherever two parameters share a type.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.TileDataMapper createTilesMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.TileDataMapper(de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.CategoryTileDataMapperFactory.create(), de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.ContentTileDataMapperFactory.create(), de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.LandingTileDataMapperFactory.create(), new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.LandingItemDataMapper(), createTileMapper(), createAemTilesMapper(), new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.MboxTileDataMapper(), new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.MobileItemMapper());
        }

        /**
         * The data source gets the AssetManager from the assetManager provider, so it reads from
         * the app's packaged assets.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.datasource.localappconfiguration.AssetAppConfigDataSource createLocalAppConfigurationDataSource() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.datasource.localappconfiguration.AssetAppConfigDataSource(assetManager.get());
        }

        /**
         * Despite the method name, this returns a MarketingConsentRepositoryImpl built by its
         * factory from the ProductStore in tokenRepository.
         */
        private MarketingConsentRepositoryImpl createCategoryRepository() {
            return MarketingConsentRepositoryFactory.create(tokenRepository.get());
        }

        /**
         * GreetingTileMapper gets its own new PriceDataMapper, which is not shared with any other
         * mapper.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.GreetingTileMapper createTilesMapperHelper() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.GreetingTileMapper(new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.PriceDataMapper());
        }

        /**
         * Despite the method name, this returns PreferencesRepositoryImpl over the
         * SharedPreferences provider.
         */
        private PreferencesRepositoryImpl createProductRepository() {
            return new PreferencesRepositoryImpl(sharedPreferences.get());
        }

        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.HeroSliderTileMapper createTilesSectionMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.HeroSliderTileMapper(new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.LandingItemMapper());
        }

        /**
         * StoreMapper is built from three new sub-mappers: regular weekdays, special weekdays and
         * store stock. Nothing is reused between calls.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.store.StoreMapper createStoreMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.store.StoreMapper(new StoreWeekDayEntityMapper(), new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.SpecialWeekDayEntityMapper(), new app.store2.StoreStockMapper());
        }

        /**
         * Calls createConfigurationRepository every time, so each UserMapper gets its own
         * repository instance.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.user.UserMapper createUserMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.user.UserMapper(createConfigurationRepository());
        }

        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.HomeHighlightedTileDataMapper createTilesItemMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.HomeHighlightedTileDataMapper(new app.mapper.ContentMapper());
        }

        /**
         * One call builds the catalog, stock and item mappers twice, once directly and once inside
         * createProductMapperCatalog. That makes two StockMapper, two ItemDataMapper and two
         * createCatalogMapper results for each ProductDetailMapper.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ProductDetailMapper createProductMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ProductDetailMapper(createProductMapperCatalog(), new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.StockMapper(), createCatalogMapper(), new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.ItemDataMapper());
        }

        /**
         * Combines four tile mappers. The first, createTilesMapper, alone pulls in eight
         * sub-mappers, so each HomeMapper comes with a complete new mapper tree.
         */
        private app.mapper.HomeMapper createPageMapper() {
            return new app.mapper.HomeMapper(createTilesMapper(), createTilesMapperHelper(), createTilesItemMapper(), createTilesSectionMapper());
        }

        /**
         * Builds VariantOptionMapper from its own createCatalogMapper result, StockMapper and
         * ItemDataMapper. None of these are shared with the caller's copies.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.VariantOptionMapper createProductMapperCatalog() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.VariantOptionMapper(createCatalogMapper(), new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.StockMapper(), new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.ItemDataMapper());
        }

        /**
         * Pairs the page-service data source with a new HomeMapper. Each repository made here
         * therefore rebuilds the whole tile-mapping tree.
         */
        private HomePageRepositoryImpl createCatalogRepository() {
            return new HomePageRepositoryImpl(pageServiceDataSourceProvider.get(), createPageMapper());
        }

        /**
         * Builds the walkthrough repository through its factory from the same SharedPreferences
         * provider used by createProductRepository.
         */
        private WalkthroughRepositoryImpl createSessionRepository() {
            return WalkthroughRepositoryFactory.create(sharedPreferences.get());
        }

        /**
         * Combines the remote health-check source (healthyCheckDataSourceProvider) with the local
         * one (configurationProvider), in that argument order.
         */
        private HybrisHealthRepositoryImpl createCartRepository() {
            return new HybrisHealthRepositoryImpl(healthyCheckDataSourceProvider.get(), configurationProvider.get());
        }

        /**
         * WishListRepositoryImpl, with a capital L, is a different class from the
         * WishlistRepositoryImpl returned by createHealthRepository. This one uses the update data
         * source plus two mapper factory methods.
         */
        private WishListRepositoryImpl createWishlistRepository() {
            return new WishListRepositoryImpl(wishListUpdateDataSourceProvider.get(), createCatalogDataMapper(), createTileMapper());
        }

        /**
         * Its two inputs come from createCatalogDataSource and createRecipeMapper, and both are
         * rebuilt on every call.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.wishlists.WishlistItemMapper createWishlistMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.wishlists.WishlistItemMapper(createCatalogDataSource(), createRecipeMapper());
        }

        private StoreLookupRepositoryImpl createTrackingRepository() {
            return new StoreLookupRepositoryImpl(sessionRepository.get());
        }

        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.MultiLanguageMapper createConfigurationMapper2() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.MultiLanguageMapper(new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.MultiLanguageEntryMapper());
        }

        /**
         * Combines the wishlist data source with a new WishlistMapper, and returns
         * WishlistRepositoryImpl despite the method name.
         */
        private WishlistRepositoryImpl createHealthRepository() {
            return new WishlistRepositoryImpl(wishlistDataSource.get(), new wishlist.mapping.WishlistMapper());
        }

        /**
         * Combines the ListingCallback from listingCallbackProvider with new entity and model
         * mappers into a ShoppingListRepositoryImpl.
         */
        private ShoppingListRepositoryImpl createUserNewsletterRepository() {
            return new ShoppingListRepositoryImpl(listingCallbackProvider.get(), new app.mapper3.ProductEntityMapper(), new app.mapper3.ProductModelMapper());
        }

        /**
         * Wraps a new per-nutrient mapper in a list mapper.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.NutrientListDataMapper createCatalogMapper2() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.NutrientListDataMapper(new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.NutrientDataMapper());
        }

        @Override
        public ServiceBuilder serviceComponentBuilder() {
            // Returns a new builder on every call, so the state of one service build never leaks
            // into another.
            return new ServiceComponentBuilder(applicationComponentImpl);
        }

        @Override
        public Set<Boolean> getFlags() {
            // ImmutableSet.of() with no arguments gives an empty set that cannot be modified, so
            // callers always see zero flags.
            return com.google.common.collect.ImmutableSet.of();
        }

        @Override
        public void inject(BaseApplication application) {
            // Passes the application to injectBaseApplication, which populates it from this
            // component.
            injectBaseApplication(application);
        }

        @Override
        public RetainedBuilder activityRetainedComponentBuilder() {
            // Each call starts a new retained-scope builder tied to this component.
            return new ActivityRetainedComponentBuilder(applicationComponentImpl);
        }

        /**
         * Each instance stores the owning component and an integer providerId, both fixed at
         * construction, so instances of this one class can be told apart by their id.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {

            private final AppComponentImpl componentImpl;

            private final int providerId;

            SwitchingProvider(AppComponentImpl impl, int providerId) {
                this.componentImpl = impl;
                this.providerId = providerId;
            }

        }

    }

    /**
     * Needs both the app component and the activity-retained component it sits under, plus one
     * Activity that must be set before build().
     */
    private static final class ActivityComponentBuilder implements ActivitySubcomponent.Builder {

        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponent activityRetainedComponent;

        private Activity activity;

        private ActivityComponentBuilder(AppComponentImpl appComponent,
                                         ActivityRetainedComponent activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilder setActivity(Activity activity) {
            // A null activity is rejected at the moment it is set rather than later. Returning
            // this allows setActivity(...).build() chaining.
            this.activity = NonNullChecker.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivitySubcomponent build() {
            // The stored activity is checked with checkBound before anything is built. A new
            // ActivityModule is made on every build, so two activity components never share one.
            NonNullChecker.checkBound(activity, Activity.class);
            return new ActivityComponentImpl(appComponent, activityRetainedComponent, new ActivityModule(), activity);
        }

    }

    /**
     * Takes no inputs, so build() can be called straight away and returns a new retained component
     * each time.
     */
    private static final class ActivityRetainedComponentBuilder implements ActivityRetainedSubcomponent.Builder {

        private final AppComponentImpl appComponent;

        private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedSubcomponent build() {
            // Each call gives a separate retained component, and activity and view-model builders
            // must be handed the matching instance.
            return new ActivityRetainedComponent(appComponent);
        }
    }

    private static final class ServiceComponentBuilder implements ServiceSubcomponent.Builder {

        private final AppComponentImpl appComponent;

        private Service service;

        private ServiceComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ServiceComponentBuilder setService(Service service) {
            // Null is rejected here, so build() never sees a null service through this setter.
            this.service = NonNullChecker.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceSubcomponent build() {
            // Checked once more before the service component is created with the stored service.
            NonNullChecker.checkBound(service, Service.class);
            return new ServiceComponentImpl(appComponent, service
            );
        }

    }

    /**
     * Needs two inputs, a SavedStateHandle and an EntryPointOwner, both set before build().
     * parentComponent is the retained component the view model lives under.
     */
    private static final class ViewModelComponentBuilder implements ViewModelSubcomponent.Builder {

        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponent parentComponent;

        private SavedStateHandle savedStateHandle;

        private EntryPointOwner lifecycleOwner;

        private ViewModelComponentBuilder(AppComponentImpl appComponent,
                                          ActivityRetainedComponent parentComponent) {
            this.appComponent = appComponent;
            this.parentComponent = parentComponent;
        }

        @Override
        public ViewModelComponentBuilder setSavedStateHandle(SavedStateHandle handle) {
            // A null handle fails here, at set time.
            this.savedStateHandle = NonNullChecker.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder setOwner(EntryPointOwner owner) {
            // A null owner fails here. The setter returns the builder so both setters can be
            // chained before build().
            this.lifecycleOwner = NonNullChecker.checkNotNull(owner);
            return this;
        }

        @Override
        public ViewModelSubcomponent build() {
            // The handle is checked first, then the owner. Only after both checks is the component
            // created with both values and both parent components.
            NonNullChecker.checkBound(savedStateHandle, SavedStateHandle.class);
            NonNullChecker.checkBound(lifecycleOwner, EntryPointOwner.class);
            return new ViewModelComponentImpl(appComponent, parentComponent, savedStateHandle, lifecycleOwner);
        }

    }

}
