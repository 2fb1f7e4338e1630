/*
 * Builds and wires the app's object graph with Dagger and Hilt. A root AppComponentImpl holds the
 * app-wide Provider fields, and small builders create the nested activity-retained, activity and
 * view-model components, each handed that same root. The root's objects are made through
 * SwitchingProvider, which maps an integer id to one construction step and pulls each dependency
 * through accessor methods on the root, so one class serves every binding. The activity and
 * view-model builders both take an ActivityRetainedCImpl as parent, so that component has to exist
 * first. The densest chain is networking: Context feeds preferences and files, those feed
 * interceptors and the OkHttpClient, that feeds Retrofit, and Retrofit feeds most remote sources,
 * with the auth repository reached lazily inside that chain.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import androidx.lifecycle.SavedStateHandle;

import auth.AuthManager;
import com.bazaarvoice.bvandroidsdk.BVConversationsClient;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import app.preferences.ConfigurationSharedPreferencesDataSource;
import credentials.CredentialsMapper;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CartDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.LoginApiService;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ProductListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchResultsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreDetailsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreListStockCheckDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UpdateUserNewsletterDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UserDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.WishListUpdateDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.hybrishealth.HybrisHealthyCheckDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.LocalCache;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.reminders.ReminderDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.LocalWishlistDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AuthResponseMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.AuthRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.LanguageRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.StoreRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.CartRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.ReminderHelper;
import de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule;
import de.lorbevik.business.android.aldi_at_ahead.di.ApplicationContextFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.AssetManagerFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.AuthManagerFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.CredentialCryptoFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.FilesDirFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.FirebaseMessagingFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.PlacesClientFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.PreferenceStoreFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.PushMessagingFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.SchedulerFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.SharedPreferencesFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.AddressApiFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.AssetConfigurationDataSourceFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.AssetInterceptorFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.AssetJsonDataSourceFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.AssetTranslationsFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.AuthInterceptorFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.BVConversationsClientFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.BrochuresApiFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.CachedConfigurationDataSourceFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.CampaignApiFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.CartDataSourceFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.CategoriesApiFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.ClockFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.ConfigurationPreferencesFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.ConsentApiFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.ContentApiFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.DefaultConfigurationDataSourceFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.EncryptedFileStoreFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.EnvironmentSettingsFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.FeedbackApiFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.GsonFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.HttpCacheFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.HttpLoggingInterceptorFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.LocalCacheFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.LocalContentCacheFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.LocalProductCacheFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.LocalWishlistDataSourceFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.LocationSettingsFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.LoginApiServiceFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.MyListDataSourceFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.NotificationsApiFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.OffersApiFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.OkHttpClientFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.OrdersApiFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.PaymentApiFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.PlacesDataSourceFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.ProductDetailsApiFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.ProductListDataSourceFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.ProductReviewsDataSourceFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.RecentSearchesStoreFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.RecipesApiFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.ReminderDataSourceFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.RemoteApiFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.RemoteConfigurationDataSourceFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.RequestInterceptorFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.RetrofitFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.SearchResultsDataSourceFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.StoreDefaultsFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.StoreDetailsDataSourceFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.StoreListDataSourceFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.StoreServicesDataSourceFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.StoreStockCheckDataSourceFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.StoredConfigurationFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.TokenAuthenticatorFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.TokenStoreFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.UpdateUserNewsletterDataSourceFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.UserDataSourceFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.UserSettingsFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.VouchersApiFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.WishListUpdateDataSourceFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.modules.WishlistDataSourceFactory;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemCounter;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshManager;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityHelper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CredentialCrypto;
import events.EventDispatcher;
import remote.RemoteApi;
import session.SessionListener;
import session.SessionStore;
import session.TokenStore;
import state.AppStateHolder;
import user.UserSessionHandler;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Holds the root component and its builders as private static nested classes; outside code deals
 * with them through the AppComponent type and the Builder interfaces they implement.
 */
public final class DaggerAppComponent {
  /**
   * Collects the saved-state handle and the owner for one ViewModel component. build passes each
   * stored value to Preconditions.checkBuilderRequirement together with its class before constructing, so both setters are meant
   * to run first.
   */
  private static final class ViewModelComponentBuilder implements ViewModelSubcomponent.Builder {
    /**
     * Root component passed on unchanged to every ViewModelComponentImpl this builder creates, so
     * view models draw app-wide bindings from the same instance.
     */
    private final AppComponentImpl appComponent;

    /**
     * Activity-retained parent under which each view-model component built here lives.
     */
    private final ActivityRetainedCImpl parentComponent;

    /**
     * Stays null until setSavedStateHandle runs; a null argument is never stored because the
     * setter rejects it first.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Follows the same null-until-set rule as savedStateHandle and is filled only by setOwner.
     */
    private dagger.hilt.android.ViewModelLifecycle lifecycleOwner;

    private ViewModelComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedCImpl parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
    }

    @Override
    public ViewModelComponentBuilder setSavedStateHandle(SavedStateHandle handle) {
      // checkNotNull throws NullPointerException at this call, so a null handle fails here rather
      // than in build; calling again replaces the earlier handle, and returning this lets the
      // calls chain.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder setOwner(dagger.hilt.android.ViewModelLifecycle owner) {
      // The two setters can run in either order, because build is the only place that checks both
      // fields.
      this.lifecycleOwner = Preconditions.checkNotNull(owner);
      return this;
    }

    @Override
    public ViewModelSubcomponent build() {
      // The checks run in this order, so when neither setter ran, the IllegalStateException names
      // SavedStateHandle and the owner check is never reached.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(lifecycleOwner, dagger.hilt.android.ViewModelLifecycle.class);
      // Each build call makes a fresh ViewModelComponentImpl; the builder keeps its fields, so a
      // second build reuses the same handle and owner.
      return new ViewModelComponentImpl(appComponent, parentComponent, savedStateHandle, lifecycleOwner);
    }
  }

  /**
   * Builds a per-activity component. It takes the app root and the activity-retained parent at
   * construction and the Activity through setActivity, which must run before build.
   */
  private static final class ActivityComponentBuilder implements ActivitySubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    /**
     * Null until setActivity runs; build refuses to continue while it is.
     */
    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedCImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder setActivity(Activity activity) {
      // Rejects null right away with NullPointerException and returns this so the call can chain
      // into build.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivitySubcomponent build() {
      // Throws IllegalStateException if setActivity never ran.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // A new ActivityModule is made on each build, so no module instance is shared between two
      // activity components.
      return new ActivityComponentImpl(appComponent, activityRetainedComponent, new ActivityModule(), activity);
    }
  }

  /**
   * Needs no caller input. Each build returns a new ActivityRetainedCImpl tied to the same root,
   * and that instance is what the activity and view-model builders take as parent.
   */
  private static final class ActivityRetainedComponentBuilder implements ActivityRetainedSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedSubcomponent build() {
      return new ActivityRetainedCImpl(appComponent);
    }
  }

  /**
   * Root component of the graph. Its only construction input is the ApplicationContextModule; the
   * Provider fields below have no initializers and this constructor leaves them null, so each must
   * be assigned before an accessor reads it.
   */
  private static final class AppComponentImpl extends AppComponent {
    /**
     * Points back at this same instance.
     */
    private final AppComponentImpl applicationComponentImpl = this;

    /**
     * The construction-time module that case 2 of SwitchingProvider turns into the application
     * Context.
     */
    private final dagger.hilt.android.internal.modules.ApplicationContextModule appModule;

    private Provider<AssetManager> assetManagerProvider;

    /**
     * One of three Provider<Interceptor> fields, with requestInterceptorProvider and
     * authInterceptorProvider; the compiler cannot tell them apart, so each must stay paired with
     * its own factory.
     */
    private Provider<Interceptor> assetInterceptorProvider;

    /**
     * The OkHttpClient underlies the Retrofit instance that most remote data sources are created
     * from.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Four fields share Provider<AppConfigurationDataSource>: remote, asset, default and cached.
     * Passing one where another is meant still compiles, so keep each matched to its factory.
     */
    private Provider<AppConfigurationDataSource> remoteConfigurationDataSourceProvider;

    private Provider<AppConfigurationDataSource> assetConfigurationDataSourceProvider;

    private Provider<AppConfigurationDataSource> defaultConfigurationDataSourceProvider;

    private Provider<StoreListStockCheckDataSource> storeListStockCheckDataSourceProvider;

    private Provider<SearchResultsDataSource> searchResultsDataSourceProvider;

    private Provider<WishlistDataSource> wishlistDataSourceProvider;

    private Provider<LocalWishlistDataSource> localWishlistDataSourceProvider;

    private Provider<MyListDataSource> myListDataSourceProvider;

    private Provider<MyListItemCounter> myListItemCounterProvider;

    private Provider<CartDataSource> cartDataSourceProvider;

    private Provider<CartRepository> cartRepositoryProvider;

    private Provider<RemoteApi> remoteApiProvider;

    private Provider<HybrisHealthyCheckDataSource> hybrisHealthyCheckDataSourceProvider;

    private Provider<WishListUpdateDataSource> wishListUpdateDataSourceProvider;

    private Provider<ReminderDataSource> reminderDataSourceProvider;

    private Provider<SessionStore> sessionStoreProvider;

    private Provider<SessionListener> sessionListenerProvider;

    private Provider<UserSessionHandler> userSessionHandlerProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<PreferenceStore> preferenceStoreProvider;

    private Provider<AppConfigurationDataSource> cachedConfigurationDataSourceProvider;

    private Provider<Interceptor> requestInterceptorProvider;

    private Provider<CredentialCrypto> credentialCryptoProvider;

    private Provider<AuthManager> authManagerProvider;

    private Provider<TokenStore> tokenStoreProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<LoginApiService> loginApiServiceProvider;

    private Provider<LocalCache> localCacheProvider;

    private Provider<UserDataSource> userDataSourceProvider;

    private Provider<UpdateUserNewsletterDataSource> updateUserNewsletterDataSourceProvider;

    /**
     * Cases 15 and 25 hand this provider to DoubleCheck.lazy instead of calling get() on it.
     */
    private Provider<AuthRepositoryImpl> authRepositoryProvider;

    private Provider<Interceptor> authInterceptorProvider;

    private Provider<ProductListDataSource> productListDataSourceProvider;

    /**
     * The OkHttp Authenticator that OkHttpClientFactory receives next to the interceptors.
     */
    private Provider<Authenticator> authenticatorProvider;

    /**
     * Stores only the module; no provider is built here.
     */
    private AppComponentImpl(
        dagger.hilt.android.internal.modules.ApplicationContextModule appModuleParam) {
      this.appModule = appModuleParam;
    }

    // Creates each binding by its id, reading the component's providers on demand.
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * The root whose accessor methods supply every dependency a case needs.
       */
      private final AppComponentImpl appComponent;

      /**
       * Selects the branch in get. It must match the Provider's type argument, because the (T)
       * casts are unchecked and a mismatch only shows up as a ClassCastException where the caller
       * uses the result.
       */
      private final int id;

      SwitchingProvider(AppComponentImpl appComponent, int id) {
        this.appComponent = appComponent;
        this.id = id;
      }

      /**
       * Builds a new object on every call and caches nothing itself, so whether callers share one
       * instance depends on how they wrap this provider, as cases 14, 15 and 25 do with
       * DoubleCheck.lazy.
       */
      @Override
      public T get() {
        // Ids run without gaps from 0 to 82; any other id falls through to the default branch.
        switch (id) {
          case 0:
            // The HTTP cache goes under the File from filesDirProviderOf, the same source that
            // cases 9, 34, 35, 36, 53, 58 and 62 read.
            return (T) HttpCacheFactory.provide((File) AppComponentImpl.filesDirProviderOf(appComponent).get());
          case 1:
            // The files directory is derived from the Context, which makes Context the start of
            // both the file-based and the preference-based bindings.
            return (T) FilesDirFactory.provide((Context) AppComponentImpl.contextProviderOf(appComponent).get());
          case 2:
            // The only case that reads the construction-time module instead of a Provider field:
            // the module's context factory extracts the Context, and
            // ApplicationContextFactory.provide receives it.
            return (T) ApplicationContextFactory.provide(
                dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.applicationContextModuleOf(appComponent)));
          case 3:
            // Built with new rather than a factory, and it takes only the PreferenceStore.
            return (T) new LanguageRepositoryImpl(
                (PreferenceStore) AppComponentImpl.preferenceStoreProviderOf(appComponent).get());
          case 4:
            // Sits on top of SharedPreferences. Cases 3, 8, 17, 21, 31, 45, 57 and 63 all take
            // this PreferenceStore.
            return (T) PreferenceStoreFactory.provide(
                (SharedPreferences) AppComponentImpl.sharedPreferencesProviderOf(appComponent).get());
          case 5:
            // SharedPreferences come from the Context. Besides the PreferenceStore, case 19 reads
            // them directly for the credential crypto.
            return (T) SharedPreferencesFactory.provide((Context) AppComponentImpl.contextProviderOf(appComponent).get());
          case 6:
            // Has no dependencies, so this branch never calls into the root.
            return (T) new EventDispatcher();
          case 7:
            return (T) new ConnectivityHelper((Context) AppComponentImpl.contextProviderOf(appComponent).get());
          case 8:
            return (T) EnvironmentSettingsFactory.provide(
                (PreferenceStore) AppComponentImpl.preferenceStoreProviderOf(appComponent).get());
          case 9:
            // The only one of the four configuration sources that is built from the files
            // directory.
            return (T) CachedConfigurationDataSourceFactory.provide(
                (File) AppComponentImpl.filesDirProviderOf(appComponent).get());
          case 10:
            // The remote configuration needs Retrofit, so resolving it pulls in the OkHttpClient
            // chain of case 12.
            return (T) RemoteConfigurationDataSourceFactory.provide(
                (Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 11:
            // Combines the OkHttpClient with the Gson from gsonProviderOf; many cases below read
            // their service from this Retrofit.
            return (T) RetrofitFactory.provide((OkHttpClient) AppComponentImpl.okHttpClientProviderOf(appComponent)
                .get(), (Gson) AppComponentImpl.gsonProviderOf(appComponent).get());
          case 12:
            // The arguments go by position: logging interceptor, request interceptor, auth
            // interceptor, authenticator, asset interceptor, Context. Three of them share the
            // Interceptor type, so swapping two still compiles without error.
            return (T) OkHttpClientFactory.provide(
                (HttpLoggingInterceptor) AppComponentImpl.httpLoggingInterceptorProviderOf(appComponent).get(),
                (Interceptor) AppComponentImpl.requestInterceptorProviderOf(appComponent).get(),
                (Interceptor) AppComponentImpl.authInterceptorProviderOf(appComponent).get(),
                (Authenticator) AppComponentImpl.authenticatorProviderOf(appComponent).get(),
                (Interceptor) AppComponentImpl.assetInterceptorProviderOf(appComponent).get(),
                (Context) AppComponentImpl.contextProviderOf(appComponent).get());
          case 13:
            // Needs no inputs.
            return (T) HttpLoggingInterceptorFactory.provide();
          // Each DoubleCheck.lazy call creates its own Lazy. That Lazy resolves the wrapped
          // provider on its first get() and returns the same object afterwards.
          case 14:
            // The request dependency provider is handed to DoubleCheck.lazy rather than resolved with get().
            // Building this interceptor therefore does not build that dependency at this point.
            return (T) RequestInterceptorFactory.provide(
                DoubleCheck.lazy(AppComponentImpl.lazyRequestDependencyProviderOf(appComponent)));
          case 15:
            // The repository provider goes to DoubleCheck.lazy without get() being called here.
            // AuthRepositoryImpl (case 16) needs LoginApiService (20), which needs Retrofit (11),
            // which needs OkHttpClient (12), which needs this interceptor. Calling get() at this
            // point would start that chain again from its own beginning.
            return (T) AuthInterceptorFactory.provide(DoubleCheck.lazy(AppComponentImpl.authRepositoryProviderOf(appComponent)));
          // TokenStore, LoginApiService, LocalCache and RefreshManager are resolved eagerly, so
          // getting the repository also resolves Retrofit and, through it, the OkHttpClient. Both
          // mappers are new on each call, and userRepositoryOf is called directly rather than
          // through a Provider field.
          case 16:
            return (T) new AuthRepositoryImpl((TokenStore) AppComponentImpl.tokenStoreProviderOf(appComponent).get(),
                (LoginApiService) AppComponentImpl.loginApiServiceProviderOf(appComponent).get(),
                (LocalCache) AppComponentImpl.localCacheProviderOf(appComponent).get(),
                (RefreshManager) AppComponentImpl.refreshManagerProviderOf(appComponent).get(),
                new AuthResponseMapper(), new CredentialsMapper(),
                AppComponentImpl.userRepositoryOf(appComponent));
          case 17:
            // TokenStore needs the AuthManager, which needs CredentialCrypto, which needs
            // SharedPreferences; cases 17, 18 and 19 form that chain without touching Retrofit.
            return (T) TokenStoreFactory.provide(
                (PreferenceStore) AppComponentImpl.preferenceStoreProviderOf(appComponent).get(),
                (AuthManager) AppComponentImpl.authManagerProviderOf(appComponent).get());
          case 18:
            return (T) AuthManagerFactory.provide(
                (CredentialCrypto) AppComponentImpl.credentialCryptoProviderOf(appComponent).get());
          case 19:
            return (T) CredentialCryptoFactory.provide(
                (SharedPreferences) AppComponentImpl.sharedPreferencesProviderOf(appComponent).get());
          case 20:
            // LoginApiService is created from Retrofit; this is the link that makes the auth
            // repository depend on the OkHttpClient.
            return (T) LoginApiServiceFactory.provide((Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 21:
            // LocalCache is built on the PreferenceStore, and CartRepository in case 38 takes it
            // as well as the auth repository.
            return (T) LocalCacheFactory.provide(
                (PreferenceStore) AppComponentImpl.preferenceStoreProviderOf(appComponent).get());
          case 22:
            // RefreshManager has no inputs; cases 16 and 38 take it.
            return (T) new RefreshManager();
          case 23:
            return (T) UserDataSourceFactory.provide((Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 24:
            return (T) UpdateUserNewsletterDataSourceFactory.provide(
                (Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 25:
            // Wrapped like the auth interceptor in case 15, because this Authenticator is also an
            // OkHttpClient argument. Each case creates its own Lazy, so the interceptor and the
            // authenticator resolve the repository provider separately on first use.
            return (T) TokenAuthenticatorFactory.provide(
                DoubleCheck.lazy(AppComponentImpl.authRepositoryProviderOf(appComponent)));
          case 26:
            // The asset interceptor is another OkHttpClient argument, but it depends only on the
            // AssetManager and not on Retrofit.
            return (T) AssetInterceptorFactory.provide((AssetManager) AppComponentImpl.assetManagerProviderOf(appComponent)
                .get());
          case 27:
            // The AssetManager comes from the Context; cases 26, 29, 48 and 60 read it.
            return (T) AssetManagerFactory.provide((Context) AppComponentImpl.contextProviderOf(appComponent).get());
          case 28:
            // Needs no inputs. Gson goes to Retrofit in case 11 and to the asset JSON source in
            // case 60.
            return (T) GsonFactory.provide();
          case 29:
            // This configuration source is built from the AssetManager alone, with no network
            // dependency.
            return (T) AssetConfigurationDataSourceFactory.provide(
                (AssetManager) AppComponentImpl.assetManagerProviderOf(appComponent).get());
          case 30:
            // The default configuration source needs no inputs at all.
            return (T) DefaultConfigurationDataSourceFactory.provide();
          case 31:
            return (T) StoredConfigurationFactory.provide(
                (PreferenceStore) AppComponentImpl.preferenceStoreProviderOf(appComponent).get());
          case 32:
            return (T) SearchResultsDataSourceFactory.provide(
                (Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 33:
            return (T) WishlistDataSourceFactory.provide(
                (Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 34:
            // Takes the files directory, the key store from encryptionKeyStoreOf and the Context;
            // case 35 takes the same three in the same order.
            return (T) EncryptedFileStoreFactory.provide((File) AppComponentImpl.filesDirProviderOf(appComponent).get(),
                AppComponentImpl.encryptionKeyStoreOf(appComponent),
                (Context) AppComponentImpl.contextProviderOf(appComponent).get());
          case 35:
            return (T) LocalWishlistDataSourceFactory.provide(
                (File) AppComponentImpl.filesDirProviderOf(appComponent).get(),
                AppComponentImpl.encryptionKeyStoreOf(appComponent),
                (Context) AppComponentImpl.contextProviderOf(appComponent).get());
          case 36:
            return (T) MyListDataSourceFactory.provide((File) AppComponentImpl.filesDirProviderOf(appComponent).get());
          case 37:
            return (T) new MyListItemCounter();
          case 38:
            // Mixes four Provider reads with two direct accessor calls, sessionListenerOf and
            // userSessionHandlerOf, so getting a CartRepository also resolves the cart data source
            // and, with it, Retrofit.
            return (T) new CartRepository((CartDataSource) AppComponentImpl.cartDataSourceProviderOf(appComponent)
                .get(),
                (LocalCache) AppComponentImpl.localCacheProviderOf(appComponent).get(),
                (TokenStore) AppComponentImpl.tokenStoreProviderOf(appComponent).get(),
                (RefreshManager) AppComponentImpl.refreshManagerProviderOf(appComponent).get(),
                AppComponentImpl.sessionListenerOf(appComponent), AppComponentImpl.userSessionHandlerOf(appComponent));
          case 39:
            return (T) CartDataSourceFactory.provide((Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 40:
            return (T) RemoteApiFactory.provide((Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 41:
            // AppStateHolder has no inputs.
            return (T) new AppStateHolder();
          case 42:
            return (T) WishListUpdateDataSourceFactory.provide(
                (Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 43:
            // ReminderHelper receives the Retrofit-based ReminderDataSource of case 44.
            return (T) new ReminderHelper(
                (ReminderDataSource) AppComponentImpl.reminderDataSourceProviderOf(appComponent).get());
          case 44:
            return (T) ReminderDataSourceFactory.provide(
                (Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 45:
            // Case 50 reads this result again as a ConfigurationSharedPreferencesDataSource.
            return (T) ConfigurationPreferencesFactory.provide(
                (PreferenceStore) AppComponentImpl.preferenceStoreProviderOf(appComponent).get());
          case 46:
            return (T) BrochuresApiFactory.provide((Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 47:
            return (T) ProductListDataSourceFactory.provide(
                (Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 48:
            return (T) AssetTranslationsFactory.provide((AssetManager) AppComponentImpl.assetManagerProviderOf(appComponent)
                .get());
          case 49:
            return (T) SchedulerFactory.provide();
          case 50:
            // Takes the configuration preferences, the TokenStore and the result of
            // userDataUseCaseOf, which is called directly rather than through a Provider.
            return (T) new UserSessionHandler(
                (ConfigurationSharedPreferencesDataSource) AppComponentImpl.configurationPreferencesProviderOf(appComponent)
                    .get(),
                (TokenStore) AppComponentImpl.tokenStoreProviderOf(appComponent).get(),
                AppComponentImpl.userDataUseCaseOf(appComponent));
          case 51:
            return (T) ProductDetailsApiFactory.provide(
                (Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 52:
            return (T) CampaignApiFactory.provide((Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 53:
            return (T) LocalProductCacheFactory.provide((File) AppComponentImpl.filesDirProviderOf(appComponent).get());
          case 54:
            return (T) CategoriesApiFactory.provide((Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 55:
            // The Places data source receives the PlacesClient of case 56.
            return (T) PlacesDataSourceFactory.provide((PlacesClient) AppComponentImpl.placesClientProviderOf(appComponent)
                .get());
          case 56:
            // The PlacesClient depends only on the Context.
            return (T) PlacesClientFactory.provide((Context) AppComponentImpl.contextProviderOf(appComponent).get());
          case 57:
            return (T) LocationSettingsFactory.provide(
                (PreferenceStore) AppComponentImpl.preferenceStoreProviderOf(appComponent).get());
          case 58:
            return (T) RecentSearchesStoreFactory.provide((File) AppComponentImpl.filesDirProviderOf(appComponent).get());
          case 59:
            return (T) OffersApiFactory.provide((Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 60:
            // Combines the AssetManager with the same Gson source that Retrofit uses.
            return (T) AssetJsonDataSourceFactory.provide((AssetManager) AppComponentImpl.assetManagerProviderOf(appComponent)
                .get(), (Gson) AppComponentImpl.gsonProviderOf(appComponent).get());
          case 61:
            return (T) ClockFactory.provide();
          case 62:
            return (T) LocalContentCacheFactory.provide((File) AppComponentImpl.filesDirProviderOf(appComponent).get());
          case 63:
            return (T) UserSettingsFactory.provide(
                (PreferenceStore) AppComponentImpl.preferenceStoreProviderOf(appComponent).get());
          case 64:
            // Cases 64 to 69 each build one API from the shared Retrofit and need nothing else.
            return (T) RecipesApiFactory.provide((Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 65:
            return (T) VouchersApiFactory.provide((Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 66:
            return (T) OrdersApiFactory.provide((Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 67:
            return (T) AddressApiFactory.provide((Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 68:
            return (T) PaymentApiFactory.provide((Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 69:
            return (T) ConsentApiFactory.provide((Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 70:
            // Push messaging receives the FirebaseMessaging of case 71, which
            // FirebaseMessagingFactory supplies with no inputs.
            return (T) PushMessagingFactory.provide(
                (FirebaseMessaging) AppComponentImpl.firebaseMessagingProviderOf(appComponent).get());
          case 71:
            return (T) FirebaseMessagingFactory.provide();
          case 72:
            return (T) NotificationsApiFactory.provide((Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 73:
            // ProductReviewsDataSourceFactory receives the BVConversationsClient of case 74
            // instead of Retrofit.
            return (T) ProductReviewsDataSourceFactory.provide(
                (BVConversationsClient) AppComponentImpl.bvConversationsClientProviderOf(appComponent).get());
          case 74:
            return (T) BVConversationsClientFactory.provide();
          case 75:
            return (T) ContentApiFactory.provide((Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 76:
            return (T) FeedbackApiFactory.provide((Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 77:
            // The third and fourth arguments are both cast to StoreDetailsDataSource, one from
            // storeDetailsDataSourceProviderOf and one from storeServicesDataSourceProviderOf, so
            // only their position keeps them apart. storeMapperOf is called directly.
            return (T) new StoreRepositoryImpl(
                (StoreListDataSource) AppComponentImpl.storeListDataSourceProviderOf(appComponent).get(),
                AppComponentImpl.storeMapperOf(appComponent),
                (StoreDetailsDataSource) AppComponentImpl.storeDetailsDataSourceProviderOf(appComponent).get(),
                (StoreDetailsDataSource) AppComponentImpl.storeServicesDataSourceProviderOf(appComponent).get(),
                (StoreListStockCheckDataSource) AppComponentImpl.storeListStockCheckDataSourceProviderOf(appComponent)
                    .get());
          case 78:
            return (T) StoreListDataSourceFactory.provide(
                (Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 79:
            // Needs no inputs.
            return (T) StoreDefaultsFactory.provide();
          case 80:
            return (T) StoreDetailsDataSourceFactory.provide(
                (Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 81:
            return (T) StoreServicesDataSourceFactory.provide(
                (Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          case 82:
            return (T) StoreStockCheckDataSourceFactory.provide(
                (Retrofit) AppComponentImpl.retrofitProviderOf(appComponent).get());
          default:
            // The AssertionError carries the unknown id, so a SwitchingProvider built with a bad
            // id fails on its first get() rather than when it is constructed.
            throw new AssertionError(id);
        }
      }
    }
  }
}
