/*
 * Supplies the app's data layer to Dagger through static @Provides methods, all marked @Singleton,
 * so each component creates one instance per binding. Most methods turn the single injected
 * Retrofit into an implementation of an annotated API interface. The rest build local stores over
 * the @Named("filesDir") directory, the shared PreferenceStore or the AssetManager, or wrap a
 * third-party client such as PlacesClient or BVConversationsClient. AppConfigurationDataSource and
 * DeliveryAndReturnsDataSource each have four bindings told apart only by @Named ("local",
 * "cache", "assets", "remote"), so consumers must request them with the matching qualifier.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.Gson;

import dagger.Provides;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.BVDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CartDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CatalogItemDetailsPageDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CategoryDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CreateUserApiService;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ErrorHandlingDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.GoLiveDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.LoginApiService;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.PdfDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.PreiskickListConfigurationDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ProductListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.RecipeListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.RedeemVoucherDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchResultsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchSuggestionDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ZenneTixConfigurationDataSource;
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
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.LocalCache;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.LocalCacheImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.LocalCartRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.LocalListingCallback;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.LocalProductStore;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.localappconfiguration.FileAppConfigDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListFileDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListOfflineRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListOfflineDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.shorturl.ShortUrlDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistLocalStore;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistLocalDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.reminders.ReminderDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferencesStorage;

import auth.AuthManager;
import encryption.RsaEncryptionProvider;

import app.contract.CartRepository;
import app.contract.ListingCallback;
import app.contract.ProductLoader;
import app.contract.ProductStore;
import app.contract.StoreLookup;

import app.places.PlaceService;
import places.PlaceServiceImpl;

import preferences.AssetConfigurationDataSource;
import preferences.CacheAppConfigurationDataSource;
import app.preferences.ConfigurationSharedPreferencesDataSource;
import preferences.LocalAppConfigurationDataSource;

import debug.DebugDataSource;
import debug.FileBackedDebugDataSource;

import reviews.BazaarVoiceProductLoader;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

import storage.AssetDeliveryAndReturnsSource;
import storage.CacheDeliveryAndReturnsSource;
import storage.LocalDeliveryAndReturnsDataSource;
import storage.LocalUserSession;
import session.UserSession;

import healthcheck.LocalHybrisHealthyCheckDataSource;
import healthcheck.LocalHybrisHealthyCheckDataSourceImpl;

import retrofit2.Retrofit;

import marketing.MarketingConsentService;
import marketing.MarketingConsentServiceImpl;

@dagger.Module
public interface AppProvidersModule {

    /**
     * Returns LocalHybrisHealthyCheckDataSourceImpl over PreferenceStore. Dagger matches providers
     * by return type and qualifier, so the method name plays no part in injection, here or
     * anywhere else in this module.
     */
    @Singleton
    @Provides
    static LocalHybrisHealthyCheckDataSource provideLocalCacheStore(@NonNull PreferenceStore localStore) {
        return new LocalHybrisHealthyCheckDataSourceImpl(localStore);
    }

    @Singleton
    @Provides
    static LoginApiService provideLoginApiService(@NonNull Retrofit retrofit) {
        // Retrofit.create builds a dynamic proxy whose calls follow the interface's annotations.
        // Base URL, HTTP client and converter all come from the injected Retrofit, so this binding
        // and every other retrofit.create binding here share one network stack.
        return retrofit.create(LoginApiService.class);
    }

    @Singleton
    @Provides
    static StoreDetailsDataSource provideStoreDetailsDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(StoreDetailsDataSource.class);
    }

    @Singleton
    @Provides
    static GoLiveDataSource provideGoLiveDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(GoLiveDataSource.class);
    }

    @Singleton
    @Provides
    static CategoryDataSource provideCategoryDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(CategoryDataSource.class);
    }

    @Singleton
    @Provides
    static SearchResultsDataSource provideSearchResultsDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(SearchResultsDataSource.class);
    }

    @Singleton
    @Provides
    static PdfDataSource providePdfDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(PdfDataSource.class);
    }

    @Singleton
    @Provides
    static CatalogItemDetailsPageDataSource provideCatalogItemDetailsPageDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(CatalogItemDetailsPageDataSource.class);
    }

    @Singleton
    @Provides
    static HybrisHealthyCheckDataSource provideHybrisHealthyCheckDataSource(@NonNull Retrofit retrofit) {
        // This is the remote health-check interface, a separate type from the local store provided
        // at the top, so each is injected through its own interface.
        return retrofit.create(HybrisHealthyCheckDataSource.class);
    }

    @Singleton
    @Provides
    @Named("local")
    static AppConfigurationDataSource provideLocalAppConfiguration(@Named("filesDir") @NonNull File dataSource) {
        return new LocalAppConfigurationDataSource(dataSource);
    }

    /**
     * The cache variant takes no dependencies. Because it is a singleton, whatever it holds lives
     * as long as the component.
     */
    @Named("cache")
    @Singleton
    @Provides
    static AppConfigurationDataSource provideCacheAppConfiguration() {
        return new CacheAppConfigurationDataSource();
    }

    /**
     * Built over the files directory, the RSA provider and the Context. The MyListDataSource
     * provided further down is a second, separate singleton over the same directory.
     */
    @Singleton
    @Provides
    static MyListOfflineRepository provideMyListDataSource(@Named("filesDir") @NonNull File file, @NonNull RsaEncryptionProvider rsaEncryptionProvider, @NonNull Context context) {
        return new MyListOfflineDataSource(file, rsaEncryptionProvider, context);
    }

    /**
     * WishlistLocalStore is bound only under "local", so an unqualified WishlistLocalStore request
     * finds no binding in this module.
     */
    @Singleton
    @Provides
    @Named("local")
    static WishlistLocalStore provideLocalWishlistDataSource(@Named("filesDir") @NonNull File jsonFile, @NonNull RsaEncryptionProvider encryptionProvider, @NonNull Context context) {
        return new WishlistLocalDataSource(jsonFile, encryptionProvider, context);
    }

    @Singleton
    @Provides
    static UserDataSource provideUserDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(UserDataSource.class);
    }

    @Singleton
    @Provides
    static PageServiceDataSource providePageServiceDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(PageServiceDataSource.class);
    }

    @Singleton
    @Provides
    static CartDataSource provideCartDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(CartDataSource.class);
    }

    /**
     * PreferenceStore feeds five providers in this module: health check, session, product store,
     * cache and consent; the configuration one takes its PreferencesStorage implementation.
     * Changing its binding affects all of them.
     */
    @Singleton
    @Provides
    static ConfigurationSharedPreferencesDataSource provideConfigurationSharedPreferencesDataSource(@NonNull PreferencesStorage preferenceStore) {
        // The return type is written fully qualified because the simple name PreferenceStore in
        // this file already means the imported data.utils class, and the two are different types.
        return new app.preferences.PreferenceStore(preferenceStore);
    }

    /**
     * This CartRepository is the app.contract interface, a different type from the app.repository
     * and app.cart.repository CartRepository interfaces bound in RepositoryBindingsModule.
     */
    @Singleton
    @Provides
    static CartRepository provideLocalCartRepository(@Named("filesDir") File file) {
        return new LocalCartRepository(file);
    }

    @Singleton
    @Provides
    static MyListDataSource provideLocalMyListStore(@Named("filesDir") @NonNull File jsonFile) {
        return new MyListFileDataSource(jsonFile);
    }

    @Singleton
    @Provides
    static StoreListStockCheckDataSource provideStoreListStockCheckDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(StoreListStockCheckDataSource.class);
    }

    @Singleton
    @Provides
    static StoreListDataSource provideStoreListDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(StoreListDataSource.class);
    }

    /**
     * FileBackedDebugDataSource gets the same shared files directory as the other file-based
     * stores here.
     */
    @Singleton
    @Provides
    static DebugDataSource provideBackingFileStore(@Named("filesDir") File folder) {
        return new FileBackedDebugDataSource(folder);
    }

    @Singleton
    @Provides
    static UserSession provideSearchHistoryStore(@NonNull PreferenceStore store) {
        return new LocalUserSession(store);
    }

    @Singleton
    @Provides
    static WishlistDataSource provideWishlistDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(WishlistDataSource.class);
    }

    @Singleton
    @Provides
    static ProductListDataSource provideProductListDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(ProductListDataSource.class);
    }

    @Singleton
    @Provides
    static RecipeListDataSource provideRecipeListDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(RecipeListDataSource.class);
    }

    @Singleton
    @Provides
    static SearchSuggestionDataSource provideSearchSuggestionDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(SearchSuggestionDataSource.class);
    }

    @Singleton
    @Provides
    static CreateUserApiService provideCreateUserApiService(@NonNull Retrofit retrofit) {
        return retrofit.create(CreateUserApiService.class);
    }

    @Singleton
    @Provides
    static BVDataSource provideBVDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(BVDataSource.class);
    }

    @Singleton
    @Provides
    static WishListUpdateDataSource provideWishListUpdateDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(WishListUpdateDataSource.class);
    }

    @Singleton
    @Provides
    static UpdateUserNewsletterDataSource provideUpdateUserNewsletterDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(UpdateUserNewsletterDataSource.class);
    }

    /**
     * Wraps the injected PlacesClient in PlaceServiceImpl, so callers depend on the PlaceService
     * interface rather than on the SDK type.
     */
    @Singleton
    @Provides
    static PlaceService providePlacesClientDataSource(@NonNull PlacesClient placesClient) {
        return new PlaceServiceImpl(placesClient);
    }

    @Singleton
    @Provides
    static ErrorHandlingDataSource provideErrorHandlingDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(ErrorHandlingDataSource.class);
    }

    /**
     * Besides PreferenceStore, this provider takes AuthManager, the only provider in this module
     * with that dependency.
     */
    @Singleton
    @Provides
    static ProductStore provideLocalDataSource(@NonNull PreferenceStore store, @NonNull AuthManager authManager) {
        return new LocalProductStore(store, authManager);
    }

    @Singleton
    @Provides
    static ListingCallback provideLocalFileStore(@Named("filesDir") File folder) {
        return new LocalListingCallback(folder);
    }

    @Named("cache")
    @Singleton
    @Provides
    static DeliveryAndReturnsDataSource provideCacheDeliveryAndReturns() {
        return new CacheDeliveryAndReturnsSource();
    }

    /**
     * The same interface is the Retrofit service definition here and is implemented by hand in the
     * cache, local and assets variants, so changing its method signatures affects all four.
     */
    @Singleton
    @Provides
    @Named("remote")
    static DeliveryAndReturnsDataSource provideRemoteDeliveryAndReturnsDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(DeliveryAndReturnsDataSource.class);
    }

    @Singleton
    @Provides
    @Named("local")
    static DeliveryAndReturnsDataSource provideLocalDeliveryAndReturnsDataSource(@Named("filesDir") @NonNull File dataSource) {
        return new LocalDeliveryAndReturnsDataSource(dataSource);
    }

    /**
     * Asset-backed configuration reads through the AssetManager. Together with the local, cache
     * and remote bindings, it makes up the four AppConfigurationDataSource variants.
     */
    @Named("assets")
    @Singleton
    @Provides
    static AppConfigurationDataSource provideAssetAppConfiguration(@NonNull AssetManager assetManager) {
        return new AssetConfigurationDataSource(assetManager);
    }

    /**
     * Adapts BVConversationsClient to the ProductLoader interface through
     * BazaarVoiceProductLoader.
     */
    @Singleton
    @Provides
    static ProductLoader provideBazaarVoiceClient(@NonNull BVConversationsClient bvConversationsClient) {
        return new BazaarVoiceProductLoader(bvConversationsClient);
    }

    @Singleton
    @Provides
    static ShortUrlDataSource provideShortUrlDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(ShortUrlDataSource.class);
    }

    /**
     * StoreLookup is served by FileAppConfigDataSource, which receives the AssetManager rather
     * than the files directory.
     */
    @Singleton
    @Provides
    static StoreLookup provideLocalAppConfigurationAssets(@NonNull AssetManager dataSource) {
        return new FileAppConfigDataSource(dataSource);
    }

    /**
     * As with delivery and returns, AppConfigurationDataSource is both a Retrofit service
     * definition and an interface implemented by three classes, so any signature change must suit
     * all four.
     */
    @Singleton
    @Provides
    @Named("remote")
    static AppConfigurationDataSource provideRemoteAppConfiguration(@NonNull Retrofit retrofit) {
        return retrofit.create(AppConfigurationDataSource.class);
    }

    @Singleton
    @Provides
    static ReminderDataSource provideReminderDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(ReminderDataSource.class);
    }

    @Singleton
    @Provides
    static LocalCache provideLocalStore(@NonNull PreferenceStore localStore) {
        return new LocalCacheImpl(localStore);
    }

    /**
     * MarketingConsentServiceImpl is built over the same PreferenceStore singleton as the other
     * preference-backed providers.
     */
    @Singleton
    @Provides
    static MarketingConsentService provideLocalUtilityStore(@NonNull PreferenceStore localStore) {
        return new MarketingConsentServiceImpl(localStore);
    }

    @Singleton
    @Provides
    static ZenneTixConfigurationDataSource provideZenneTixConfigurationDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(ZenneTixConfigurationDataSource.class);
    }

    @Singleton
    @Provides
    static RedeemVoucherDataSource provideRedeemVoucherDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(RedeemVoucherDataSource.class);
    }

    /**
     * This is the only provider here that takes Gson, which AssetDeliveryAndReturnsSource receives
     * alongside the AssetManager.
     */
    @Named("assets")
    @Singleton
    @Provides
    static DeliveryAndReturnsDataSource provideAssetDeliveryAndReturns(@NonNull AssetManager assetManager, @NonNull Gson gson) {
        return new AssetDeliveryAndReturnsSource(assetManager, gson);
    }

    @Singleton
    @Provides
    static PreiskickListConfigurationDataSource providePreiskickListConfigurationDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(PreiskickListConfigurationDataSource.class);
    }
}
