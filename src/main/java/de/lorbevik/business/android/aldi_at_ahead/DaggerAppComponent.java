/*
 * Builds and holds the application's dependency graph. A builder takes the application context
 * module, and AppComponentImpl sets up one lazily evaluated provider per binding in its
 * constructor; most of these are wrapped so each object is created on the first get() and reused
 * afterwards. Nested builders create the activity-retained, activity and view-model child
 * components, and each passes the same AppComponentImpl down so children resolve app-wide bindings
 * from the same providers. Mappers and repositories that need no caching come from private factory
 * methods that construct new objects on every call, around the cached data sources.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import analytics2.AnalyticsTracker;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import androidx.lifecycle.SavedStateHandle;

import cart.CartStore;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import configuration.ConfigurationManager;

import content.ContentService;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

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
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageCacheDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.hybrishealth.HybrisHealthyCheckDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.LocalCache;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListStorage;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.reminders.ReminderDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.shorturl.ShortUrlDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistLocalDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CategoryMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.DepositInformationMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.PriceMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.StockMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.SubcategoryMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.AemScreenMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.PlatformDescriptionMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.PreiskickListDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.BadgeDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.CatalogDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.CatalogItemDetailsMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.ItemDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.LinkDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.preiskick.PreiskickEntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.preiskick.PreiskickItemMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.preiskick.PreiskickListMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.AuthRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.CatalogItemDetailsPageRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.LanguageRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.PreiskickListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ProductListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.StoreRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.CartRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PdfDownloader;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.ReminderManager;
import de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemCounter;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshManager;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker;
import de.lorbevik.business.android.aldi_at_ahead.utils.CredentialCrypto;

import device.DeviceInfo;

import health.HybrisHealthMonitor;

import java.io.File;

import javax.inject.Provider;

import location.LocationService;

import logging.FileLogger;

import product.mapping.ProductMapper;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import pages.AemScreenRepository;
import pages.PlatformPageRepository;

import places.PlacesService;

import messaging.PushMessagingManager;

import reminders.ReminderScheduler;

import retrofit2.Retrofit;

import security.CredentialStore;

import services.DeliveryService;
import services.GoLiveService;
import services.RegistrationService;
import services.ReviewService;
import services.SessionService;
import services.VoucherService;

import social.SocialLoginManager;

/**
 * Holds no state of its own, and the private constructor blocks instantiation, so builder() is the
 * only way in.
 */
public final class DaggerAppComponent {

  /**
   * Collects the two values a view-model child component needs. Both setters must be called before
   * build(), in any order, and calling a setter again replaces the stored value.
   */
  private static final class ViewModelComponentBuilder
      implements ViewModelSubcomponent.Builder {
    /**
     * The same component instance is handed to every child component built here, so all of them
     * resolve app-wide bindings from one set of cached providers.
     */
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponent parentComponent;

    private SavedStateHandle savedStateHandle;

    /**
     * Null until setOwner is called; build() refuses to continue while this or savedStateHandle is
     * still null.
     */
    private ViewModelLifecycle lifecycleOwner;

    private ViewModelComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponent parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
    }

    @Override
    public ViewModelComponentBuilder setSavedStateHandle(SavedStateHandle handle) {
      // checkNotNull throws NullPointerException when the handle is null, so a null value is
      // rejected here and never reaches build().
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder setOwner(ViewModelLifecycle owner) {
      // Rejected on null the same way as the saved state handle, so the only null build() can meet
      // is a setter that was never called.
      this.lifecycleOwner = Preconditions.checkNotNull(owner);
      return this;
    }

    @Override
    public ViewModelSubcomponent build() {

      // Throws IllegalStateException if setSavedStateHandle was never called; the owner is checked
      // next in the same way, so a builder missing either value cannot produce a component.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);

      Preconditions.checkBuilderRequirement(lifecycleOwner, ViewModelLifecycle.class);

      // Each build() call returns a new component, and the builder keeps its fields, so calling
      // build() twice gives the same handle and owner to two separate components.
      return new ViewModelComponentImpl(appComponent, parentComponent, savedStateHandle, lifecycleOwner);
    }
  }

  /**
   * Builds one activity-level child component for a given Activity; setActivity is its only
   * required input.
   */
  private static final class ActivityComponentBuilder
      implements ActivitySubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponent activityRetainedComponent;

    /**
     * Null until setActivity is called; build() checks it before creating the component.
     */
    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponent activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder setActivity(Activity activity) {
      // A null activity fails here with NullPointerException instead of later inside build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivitySubcomponent build() {

      // Throws IllegalStateException if setActivity was never called on this builder.
      Preconditions.checkBuilderRequirement(activity, Activity.class);

      // A fresh ActivityModule is created on every build, so no module object is shared between
      // two activity components.
      return new ActivityComponentImpl(appComponent, activityRetainedComponent, new ActivityModule(), activity);
    }
  }

  /**
   * Needs nothing beyond the app component, so its build() performs no precondition checks.
   */
  private static final class ActivityRetainedComponentBuilder
      implements ActivityRetainedSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedSubcomponent build() {

      // Every call creates a separate retained component; nothing here caches or reuses a previous
      // one.
      return new ActivityRetainedComponent(appComponent);
    }
  }

  private DaggerAppComponent() {
  }

  /**
   * Returns a new, empty builder on each call; setModule must be called on it before build().
   */
  public static ApplicationComponentBuilder builder() {
    return new ApplicationComponentBuilder();
  }

  public static final class ApplicationComponentBuilder {
    /**
     * Null until setModule is called; build() refuses to proceed while it stays null.
     */
    private ApplicationContextModule module;

    private ApplicationComponentBuilder() {
    }

    public AppComponent build() {

      // Throws IllegalStateException if setModule was not called, because the context module is
      // the one input the graph cannot create itself.
      Preconditions.checkBuilderRequirement(module, ApplicationContextModule.class);

      return new AppComponentImpl(module);
    }

    public ApplicationComponentBuilder setModule(ApplicationContextModule module) {
      // Rejects null at once with NullPointerException; calling setModule again overwrites the
      // earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Owns every app-wide provider. The fields stay null until initialize() assigns them during
   * construction, so no provider is usable before the constructor returns.
   */
  private static final class AppComponentImpl extends AppComponent {
    private Provider<AssetManager> assetManagerProvider;

    private Provider<ReviewService> reviewServiceProvider;

    /**
     * One of three Interceptor providers (this one, interceptorProvider and
     * authInterceptorProvider). They share a type, so only the field and the id passed to its
     * SwitchingProvider tell them apart.
     */
    private Provider<Interceptor> assetInterceptorProvider;

    private Provider<BVDataSource> bVDataSourceProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<RecipeListDataSource> recipeListDataSourceProvider;

    private Provider<Gson> gsonProvider;

    private Provider<StoreListDataSource> storeListDataSourceProvider;

    /**
     * Four AppConfigurationDataSource providers exist (the unnumbered one and numbers 2 to 4),
     * built with ids 9, 10, 29 and 30. Each is wrapped separately, so each yields its own cached
     * instance, not one shared object.
     */
    private Provider<AppConfigurationDataSource> appConfigurationDataSourceProvider2;

    private Provider<StoreDetailsDataSource> storeDetailsDataSourceProvider;

    private Provider<AppConfigurationDataSource> appConfigurationDataSourceProvider3;

    /**
     * Built with id 80, while storeDetailsDataSourceProvider uses 79, so the two fields cache two
     * different StoreDetailsDataSource instances.
     */
    private Provider<StoreDetailsDataSource> storeDetailsDataSourceProvider2;

    private Provider<AppConfigurationDataSource> appConfigurationDataSourceProvider4;

    private Provider<StoreListStockCheckDataSource> storeListStockCheckDataSourceProvider;

    private Provider<ConfigurationManager> configurationManagerProvider;

    private Provider<StoreRepositoryImpl> storeRepositoryImplProvider;

    private Provider<SearchResultsDataSource> searchResultsDataSourceProvider;

    private Provider<ZenneTixConfigurationDataSource> zenneTixConfigurationDataSourceProvider;

    private Provider<WishlistDataSource> wishlistDataSourceProvider;

    private Provider<MyListStorage> myListStorageProvider;

    private Provider<WishlistLocalDataSource> wishlistLocalDataSourceProvider;

    private Provider<MyListDataSource> myListDataSourceProvider;

    private Provider<MyListItemCounter> myListItemCounterProvider;

    private Provider<CartDataSource> cartDataSourceProvider;

    /**
     * Left unwrapped, so each get() here creates a new CartRepository. The same provider object is
     * also wrapped into cartStoreProvider, which caches a single instance.
     */
    private Provider<CartRepository> cartRepositoryProvider;

    private Provider<CartStore> cartStoreProvider;

    private Provider<HybrisHealthyCheckDataSource> hybrisHealthyCheckDataSourceProvider;

    private Provider<HybrisHealthMonitor> hybrisHealthMonitorProvider;

    private Provider<WishListUpdateDataSource> wishListUpdateDataSourceProvider;

    private Provider<ReminderDataSource> reminderDataSourceProvider;

    /**
     * Unwrapped like cartRepositoryProvider: each get() creates a new ReminderManager, while
     * reminderSchedulerProvider caches one object built from the same provider.
     */
    private Provider<ReminderManager> reminderManagerProvider;

    private Provider<ReminderScheduler> reminderSchedulerProvider;

    private Provider<VoucherService> voucherServiceProvider;

    private Provider<RedeemVoucherDataSource> redeemVoucherDataSourceProvider;

    private Provider<GoLiveDataSource> goLiveDataSourceProvider;

    private Provider<GoLiveService> goLiveServiceProvider;

    private Provider<com.twitter.sdk.android.core.identity.TwitterAuthClient> twitterIdentityClientProvider;

    private Provider<Context> contextProvider;

    private Provider<SocialLoginManager> socialLoginManagerProvider;

    private Provider<File> filesDirProvider;

    private Provider<ErrorHandlingDataSource> errorHandlingDataSourceProvider;

    private Provider<FileLogger> fileLoggerProvider;

    private Provider<CreateUserApiService> createUserApiServiceProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<RegistrationService> registrationServiceProvider;

    private Provider<PreferenceStore> preferenceStoreProvider;

    private Provider<SearchSuggestionDataSource> searchSuggestionDataSourceProvider;

    /**
     * Not cached: each get() on this field yields a new LanguageRepositoryImpl.
     */
    private Provider<LanguageRepositoryImpl> languageRepositoryImplProvider;

    private Provider<PlacesClient> placesClientProvider;

    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    private Provider<PlacesService> placesServiceProvider;

    private Provider<ConnectionChecker> connectionCheckerProvider;

    private Provider<LocationService> locationServiceProvider;

    private Provider<DeviceInfo> deviceInfoProvider;

    /**
     * One of four DeliveryAndReturnsDataSource providers, built with ids 58 to 61; each caches its
     * own instance.
     */
    private Provider<DeliveryAndReturnsDataSource> deliveryAndReturnsDataSourceProvider;

    private Provider<AppConfigurationDataSource> appConfigurationDataSourceProvider;

    private Provider<DeliveryAndReturnsDataSource> deliveryAndReturnsDataSourceProvider2;

    private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    private Provider<DeliveryAndReturnsDataSource> deliveryAndReturnsDataSourceProvider3;

    private Provider<Interceptor> interceptorProvider;

    private Provider<DeliveryAndReturnsDataSource> deliveryAndReturnsDataSourceProvider4;

    private Provider<CredentialCrypto> credentialCryptoProvider;

    private Provider<DeliveryService> deliveryServiceProvider;

    private Provider<CredentialStore> credentialStoreProvider;

    private Provider<ContentService> contentServiceProvider;

    private Provider<SessionService> sessionServiceProvider;

    private Provider<PageServiceDataSource> pageServiceDataSourceProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<CategoryDataSource> categoryDataSourceProvider;

    private Provider<LoginApiService> loginApiServiceProvider;

    private Provider<ShortUrlDataSource> shortUrlDataSourceProvider;

    private Provider<LocalCache> localCacheProvider;

    private Provider<PdfDataSource> pdfDataSourceProvider;

    private Provider<RefreshManager> refreshManagerProvider;

    private Provider<PreiskickListConfigurationDataSource> preiskickListConfigurationDataSourceProvider;

    private Provider<UserDataSource> userDataSourceProvider;

    private Provider<CatalogItemDetailsPageDataSource> catalogItemDetailsPageDataSourceProvider;

    private Provider<UpdateUserNewsletterDataSource> updateUserNewsletterDataSourceProvider;

    private Provider<FirebaseMessaging> firebaseMessagingProvider;

    /**
     * Not cached, so every consumer that calls get() receives a separate AuthRepositoryImpl.
     */
    private Provider<AuthRepositoryImpl> authRepositoryImplProvider;

    private Provider<PushMessagingManager> pushMessagingManagerProvider;

    private Provider<Interceptor> authInterceptorProvider;

    private Provider<ProductListDataSource> productListDataSourceProvider;

    private Provider<Authenticator> authenticatorProvider;

    private Provider<BVConversationsClient> bVConversationsClientProvider;

    /**
     * Passed, together with an integer id, to every SwitchingProvider in initialize(). The
     * component reference is the same for all of them, so the id is the only argument that differs
     * between providers.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Set before initialize() runs and kept for the lifetime of the component.
     */
    private final ApplicationContextModule appModule;

    private AppComponentImpl(ApplicationContextModule appModule) {
      this.appModule = appModule;

      // Runs after appModule is assigned, so the field is never seen unset by anything set up
      // here.
      initialize(appModule);
    }

    private void initialize(ApplicationContextModule appModuleParam) {
      // DoubleCheck.provider makes the first get() create the object and every later get() return
      // that same instance, with creation synchronized across threads. Creating a wrapper does not
      // call get(), so these assignments build no objects yet.
      contextProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 2));
      filesDirProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 1));
      fileLoggerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 0));
      sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 5));
      preferenceStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 4));
      // Deliberately left without a DoubleCheck wrapper, unlike its neighbours, so this binding is
      // created anew on each get().
      languageRepositoryImplProvider = new SwitchingProvider<>(appComponentImpl, 3);
      analyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 6));
      connectionCheckerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 7));
      deviceInfoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 8));
      appConfigurationDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 9));
      httpLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 13));
      interceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 14));
      credentialCryptoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 19));
      credentialStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 18));
      sessionServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 17));
      // Retrofit is bound through a delegate so that a dependency cycle can be resolved.
      retrofitProvider = new DelegateFactory<>();
      loginApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 20));
      localCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 21));
      refreshManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 22));
      userDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 23));
      updateUserNewsletterDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 24));
      // No caching wrapper here either, so each get() yields a new AuthRepositoryImpl.
      authRepositoryImplProvider = new SwitchingProvider<>(appComponentImpl, 16);
      authInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 15));
      authenticatorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 25));
      assetManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 27));
      assetInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 26));
      // Ids do not follow field or line order (id 12 comes after 25, 27 and 26), so a provider's
      // id can't be worked out from its position; read the id passed on each line.
      okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 12));
      gsonProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 28));
      // Fills the DelegateFactory placeholder created earlier with the real cached Retrofit
      // provider. A get() on retrofitProvider before this line would throw IllegalStateException,
      // and setDelegate may be called only once per DelegateFactory.
      DelegateFactory.setDelegate(retrofitProvider, DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 11)));
      appConfigurationDataSourceProvider2 = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 10));
      appConfigurationDataSourceProvider3 = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 29));
      appConfigurationDataSourceProvider4 = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 30));
      configurationManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 31));
      searchResultsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 32));
      wishlistDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 33));
      myListStorageProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 34));
      wishlistLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 35));
      myListDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 36));
      myListItemCounterProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 37));
      cartDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 39));
      // The inner assignment stores the unwrapped id 38 provider in cartRepositoryProvider. The
      // raw Provider cast lets that same object back the CartStore binding, this time wrapped so
      // it caches.
      cartStoreProvider = DoubleCheck.provider((Provider) (cartRepositoryProvider = new SwitchingProvider<>(appComponentImpl, 38)));
      hybrisHealthyCheckDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 40));
      hybrisHealthMonitorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 41));
      wishListUpdateDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 42));
      reminderDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 44));
      // Same pattern as the cart providers: id 43 backs an uncached reminderManagerProvider and a
      // cached reminderSchedulerProvider.
      reminderSchedulerProvider = DoubleCheck.provider((Provider) (reminderManagerProvider = new SwitchingProvider<>(appComponentImpl, 43)));
      voucherServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 45));
      redeemVoucherDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 46));
      goLiveDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 47));
      goLiveServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 48));
      twitterIdentityClientProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 49));
      socialLoginManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 50));
      errorHandlingDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 51));
      createUserApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 52));
      registrationServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 53));
      searchSuggestionDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 54));
      placesClientProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 56));
      placesServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 55));
      locationServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 57));
      deliveryAndReturnsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 58));
      deliveryAndReturnsDataSourceProvider2 = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 59));
      deliveryAndReturnsDataSourceProvider3 = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 60));
      deliveryAndReturnsDataSourceProvider4 = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 61));
      deliveryServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 62));
      contentServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 63));
      pageServiceDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 64));
      categoryDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 65));
      shortUrlDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 66));
      pdfDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 67));
      preiskickListConfigurationDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 68));
      catalogItemDetailsPageDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 69));
      firebaseMessagingProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 71));
      pushMessagingManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 70));
      productListDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 72));
      bVConversationsClientProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 74));
      reviewServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 73));
      bVDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 75));
      recipeListDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 76));
      storeListDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 78));
      storeDetailsDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 79));
      storeDetailsDataSourceProvider2 = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 80));
      storeListStockCheckDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 81));
      storeRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 77));
      // After this last assignment every provider field above is non-null, and each id from 0
      // through 82 has been used in exactly one SwitchingProvider. Ids 38 and 43 are each shared
      // by two fields.
      zenneTixConfigurationDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 82));
    }

    private AldiBaseApplication injectAldiBaseApplication(AldiBaseApplication instance) {
      // fileLoggerProvider is cached, so the application gets the same FileLogger as every other
      // consumer; languageRepositoryImplProvider is not, so the application gets a fresh instance.
      AldiBaseApplication_MembersInjector.injectFileLogger(instance, fileLoggerProvider.get());
      AldiBaseApplication_MembersInjector.injectLanguageRepository(instance, languageRepositoryImplProvider.get());
      // Returns the object it was given after setting its two fields.
      return instance;
    }

    private AemScreenRepository aemScreenRepository() {
      // A new AemScreenRepository and a new AemScreenMapper are built on each call. Only the page
      // service data source is shared, while pageCacheDataSource() supplies a new cache wrapper.
      return new AemScreenRepository(new AemScreenMapper(), pageServiceDataSourceProvider.get(), pageCacheDataSource());
    }

    private PageCacheDataSource pageCacheDataSource() {
      // Builds a new PageCacheDataSource per call, but over the cached PreferenceStore and Gson.
      // Two repositories therefore hold separate cache objects that wrap the same PreferenceStore
      // and Gson instances.
      return new PageCacheDataSource(preferenceStoreProvider.get(), gsonProvider.get());
    }

    private PdfDownloader pdfDownloader() {
      // filesDirProvider is cached, so every PdfDownloader receives the same File, paired with the
      // shared PdfDataSource.
      return new PdfDownloader(filesDirProvider.get(), pdfDataSourceProvider.get());
    }

    private PreiskickListDataMapper preiskickListDataMapper() {
      // Builds a chain of three fresh objects per call: this mapper wraps a new
      // PreiskickEntityMapper, which in turn wraps a new PreiskickItemMapper.
      return new PreiskickListDataMapper(preiskickEntityMapper());
    }

    private PreiskickListMapper preiskickListMapper() {
      // productMapper() builds its own CategoryMapper, BadgeDataMapper and PriceMapper, so each
      // PreiskickListMapper carries a separate mapper tree.
      return new PreiskickListMapper(productMapper());
    }

    private PreiskickEntityMapper preiskickEntityMapper() {
      return new PreiskickEntityMapper(new PreiskickItemMapper());
    }

    private PreiskickListRepositoryImpl preiskickListRepositoryImpl() {
      // Pairs the cached configuration data source with a new mapper tree. Nothing at this level
      // is cached, so each call returns a distinct repository.
      return new PreiskickListRepositoryImpl(preiskickListConfigurationDataSourceProvider.get(), preiskickListMapper());
    }

    private PlatformPageRepository platformPageRepository() {
      // Built like aemScreenRepository() but with a PlatformDescriptionMapper. Both share the
      // cached page service data source, while each gets its own PageCacheDataSource.
      return new PlatformPageRepository(new PlatformDescriptionMapper(),
          pageServiceDataSourceProvider.get(), pageCacheDataSource());
    }

    private CategoryMapper categoryMapper() {
      // Each CategoryMapper gets its own new SubcategoryMapper.
      return new CategoryMapper(new SubcategoryMapper());
    }

    private ProductListRepositoryImpl productListRepositoryImpl() {
      // Pairs the cached product list data source with a mapper that productListMapper() builds
      // anew on each call.
      return new ProductListRepositoryImpl(productListDataSourceProvider.get(), productListMapper());
    }

    private ProductMapper productMapper() {
      // Calling categoryMapper() here means every ProductMapper also creates a new
      // SubcategoryMapper, three levels deep.
      return new ProductMapper(categoryMapper(), new BadgeDataMapper(), new PriceMapper());
    }

    private CatalogItemDetailsMapper catalogItemDetailsMapper() {
      // Traced through the calls: categoryMapper() here and again inside productMapper() yields
      // two distinct CategoryMapper objects. BadgeDataMapper and PriceMapper are each created
      // twice, once directly and once inside productMapper().
      return new CatalogItemDetailsMapper(new ItemDataMapper(), new LinkDataMapper(), categoryMapper(),
          new PriceMapper(), new CatalogDataMapper(), new BadgeDataMapper(), recipeMapper(), new StockMapper(),
          availabilityMapper(), variantMapper(), productMapper(), productPriceMapper(), new DepositInformationMapper(),
          wishlistRepository());
    }

    private CatalogItemDetailsPageRepositoryImpl catalogItemDetailsPageRepositoryImpl() {
      // Each call builds a complete new CatalogItemDetailsMapper tree around the one cached page
      // data source, so repeated calls allocate a fresh set of mapper objects every time.
      return new CatalogItemDetailsPageRepositoryImpl(catalogItemDetailsPageDataSourceProvider.get(), catalogItemDetailsMapper());
    }
  }
}
