/*
 * Fills twenty-one non-private fields of an already constructed BaseInteractor, which means code
 * in its constructor runs before any of them is set. Whoever creates the instance must call
 * injectMembers before the interactor uses these collaborators. Each provider is read only inside
 * injectMembers, once per field per call. Every public static inject method writes exactly one
 * field, so the same assignment can also be made by hand, for example in a test, without a
 * provider. Method and parameter names do not follow the field names, so trace a dependency by its
 * type.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import dagger.MembersInjector;

import auth.LogoutUseCase;
import app.config2.SendAnalyticsUpdateUseCase;
import config.SetConfigFlagUseCase;
import app.config2.SetDisplaySearchStoreUseCase;
import app.config2.SetSavedUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetProductsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.HasSessionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsEnabledUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsLoggedInUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveTrackingUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ScreenContentUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.TileListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeOfflineToOnlineMyListItemsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.UpdateMyListCountUseCase;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker;
import facebook.UpdateFacebookEventUseCase;
import app.preferences.ConfigurationSharedPreferencesDataSource;
import app.usecase.GetDefaultAddressUseCase;

import javax.inject.Provider;

public final class InteractorMembersInjector implements MembersInjector<BaseInteractor> {
  /**
   * Each provider field is named after the BaseInteractor field it feeds, not after the type it
   * supplies. For example, the provider of IsLoggedInUseCase fills a field whose name says nothing
   * about login.
   */
  private final Provider<ConfigurationSharedPreferencesDataSource> configurationDataSourceProvider;
  private final Provider<ConnectionChecker> connectionCheckerProvider;
  private final Provider<GetConfigUseCase> getHybrisHealthyCheckUseCaseProvider;
  private final Provider<IsLoggedInUseCase> getLocalHybrisHealthyUseCaseProvider;
  private final Provider<GetProductsUseCase> mboxTargetConfigurationUseCaseProvider;
  private final Provider<IsEnabledUseCase> getMassiveApiCallStatusUseCaseProvider;
  private final Provider<GetAppConfigFlagUseCase> multiLanguageEnabledUseCaseProvider;
  private final Provider<HasSessionUseCase> getOfflineSyncNeededStatusUseCaseProvider;
  private final Provider<GetDefaultAddressUseCase> loadUserDataProvider;
  private final Provider<LogoutUseCase> logoutUseCaseProvider;
  private final Provider<MergeOfflineToOnlineMyListItemsUseCase>
      mergeOfflineToOnlineMyListItemsUseCaseProvider;
  private final Provider<SaveTrackingUseCase> trackTargetWishListUseCaseProvider;
  private final Provider<TileListUseCase> transformCarouselContentUseCaseProvider;
  private final Provider<ScreenContentUseCase> transformMBoxContentUseCaseProvider;
  private final Provider<SendAnalyticsUpdateUseCase> updateAnalyticsTrackerProvider;
  private final Provider<SetConfigFlagUseCase> setFlagUseCaseProvider;
  private final Provider<UpdateFacebookEventUseCase> updateFacebookEventUseCaseProvider;
  private final Provider<UpdateMyListCountUseCase> updateMyListCountUseCaseProvider;
  private final Provider<SetSavedUseCase> setSavedUseCaseProvider;
  private final Provider<SetDisplaySearchStoreUseCase> setDisplaySearchStoreUseCaseProvider;
  private final Provider<IsAuthenticatedUseCase> verifyAuthenticationUseCaseProvider;

  /**
   * The argument order matches the field list and the call order in injectMembers. All twenty-one
   * types differ, so a misplaced argument fails to compile.
   */
  public InteractorMembersInjector(
      Provider<ConfigurationSharedPreferencesDataSource> configurationDataSourceProvider,
      Provider<ConnectionChecker> connectionCheckerProvider,
      Provider<GetConfigUseCase> getHybrisHealthyCheckUseCaseProvider,
      Provider<IsLoggedInUseCase> getLocalHybrisHealthyUseCaseProvider,
      Provider<GetProductsUseCase> mboxTargetConfigurationUseCaseProvider,
      Provider<IsEnabledUseCase> getMassiveApiCallStatusUseCaseProvider,
      Provider<GetAppConfigFlagUseCase> multiLanguageEnabledUseCaseProvider,
      Provider<HasSessionUseCase> getOfflineSyncNeededStatusUseCaseProvider,
      Provider<GetDefaultAddressUseCase> loadUserDataProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<MergeOfflineToOnlineMyListItemsUseCase>
          mergeOfflineToOnlineMyListItemsUseCaseProvider,
      Provider<SaveTrackingUseCase> trackTargetWishListUseCaseProvider,
      Provider<TileListUseCase> transformCarouselContentUseCaseProvider,
      Provider<ScreenContentUseCase> transformMBoxContentUseCaseProvider,
      Provider<SendAnalyticsUpdateUseCase> updateAnalyticsTrackerProvider,
      Provider<SetConfigFlagUseCase> setFlagUseCaseProvider,
      Provider<UpdateFacebookEventUseCase> updateFacebookEventUseCaseProvider,
      Provider<UpdateMyListCountUseCase> updateMyListCountUseCaseProvider,
      Provider<SetSavedUseCase> setSavedUseCaseProvider,
      Provider<SetDisplaySearchStoreUseCase> setDisplaySearchStoreUseCaseProvider,
      Provider<IsAuthenticatedUseCase> verifyAuthenticationUseCaseProvider) {
    this.configurationDataSourceProvider = configurationDataSourceProvider;
    this.connectionCheckerProvider = connectionCheckerProvider;
    this.getHybrisHealthyCheckUseCaseProvider = getHybrisHealthyCheckUseCaseProvider;
    this.getLocalHybrisHealthyUseCaseProvider = getLocalHybrisHealthyUseCaseProvider;
    this.mboxTargetConfigurationUseCaseProvider = mboxTargetConfigurationUseCaseProvider;
    this.getMassiveApiCallStatusUseCaseProvider = getMassiveApiCallStatusUseCaseProvider;
    this.multiLanguageEnabledUseCaseProvider = multiLanguageEnabledUseCaseProvider;
    this.getOfflineSyncNeededStatusUseCaseProvider = getOfflineSyncNeededStatusUseCaseProvider;
    this.loadUserDataProvider = loadUserDataProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.mergeOfflineToOnlineMyListItemsUseCaseProvider =
        mergeOfflineToOnlineMyListItemsUseCaseProvider;
    this.trackTargetWishListUseCaseProvider = trackTargetWishListUseCaseProvider;
    this.transformCarouselContentUseCaseProvider = transformCarouselContentUseCaseProvider;
    this.transformMBoxContentUseCaseProvider = transformMBoxContentUseCaseProvider;
    this.updateAnalyticsTrackerProvider = updateAnalyticsTrackerProvider;
    this.setFlagUseCaseProvider = setFlagUseCaseProvider;
    this.updateFacebookEventUseCaseProvider = updateFacebookEventUseCaseProvider;
    this.updateMyListCountUseCaseProvider = updateMyListCountUseCaseProvider;
    this.setSavedUseCaseProvider = setSavedUseCaseProvider;
    this.setDisplaySearchStoreUseCaseProvider = setDisplaySearchStoreUseCaseProvider;
    this.verifyAuthenticationUseCaseProvider = verifyAuthenticationUseCaseProvider;
  }

  /**
   * Runs the twenty-one setters in a fixed order, each with a fresh get() from its provider. The
   * order does not change the result because every setter writes a different field. Calling this
   * twice on one instance overwrites each field with whatever the providers return the second
   * time.
   */
  @Override
  public void injectMembers(BaseInteractor instance) {
    injectUserSession(instance, configurationDataSourceProvider.get());
    injectResources(instance, connectionCheckerProvider.get());
    injectCountryRepo(instance, getHybrisHealthyCheckUseCaseProvider.get());
    injectConfigStore(instance, getLocalHybrisHealthyUseCaseProvider.get());
    injectPriceUseCase(instance, mboxTargetConfigurationUseCaseProvider.get());
    injectCartUseCase(instance, getMassiveApiCallStatusUseCaseProvider.get());
    injectCheckoutUseCase(instance, multiLanguageEnabledUseCaseProvider.get());
    injectStoreUseCase(instance, getOfflineSyncNeededStatusUseCaseProvider.get());
    injectSearchRepo(instance, loadUserDataProvider.get());
    injectLocale(instance, logoutUseCaseProvider.get());
    injectMyListUseCase(instance, mergeOfflineToOnlineMyListItemsUseCaseProvider.get());
    injectOrderUseCase(instance, trackTargetWishListUseCaseProvider.get());
    injectAccountUseCase(instance, transformCarouselContentUseCaseProvider.get());
    injectLoginUseCase(instance, transformMBoxContentUseCaseProvider.get());
    injectAnalyticsUseCase(instance, updateAnalyticsTrackerProvider.get());
    injectPaymentUseCase(instance, setFlagUseCaseProvider.get());
    injectImageLoader(instance, updateFacebookEventUseCaseProvider.get());
    injectMyListRepo(instance, updateMyListCountUseCaseProvider.get());
    injectBasketRepo(instance, setSavedUseCaseProvider.get());
    injectWishlistRepo(instance, setDisplaySearchStoreUseCaseProvider.get());
    injectEventBus(instance, verifyAuthenticationUseCaseProvider.get());
  }

  /**
   * Stores the ConfigurationSharedPreferencesDataSource in configurationDataSource. The
   * userSession name belongs only to the parameter; neither the type nor the field refers to a
   * session.
   */
  public static void injectUserSession(
      BaseInteractor instance, ConfigurationSharedPreferencesDataSource userSession) {
    instance.configurationDataSource = userSession;
  }

  /**
   * The ConnectionChecker lands in connectionChecker, even though the method and parameter speak
   * of resources.
   */
  public static void injectResources(BaseInteractor instance, ConnectionChecker resources) {
    instance.connectionChecker = resources;
  }

  /**
   * Writes the GetConfigUseCase to the base field named for a health check, despite the
   * countryRepo parameter name.
   */
  public static void injectCountryRepo(BaseInteractor instance, GetConfigUseCase countryRepo) {
    instance.getHybrisHealthyCheckUseCase = countryRepo;
  }

  /**
   * Takes an IsLoggedInUseCase despite the configStore name. It is the fourth dependency applied
   * in injectMembers.
   */
  public static void injectConfigStore(BaseInteractor instance, IsLoggedInUseCase configStore) {
    instance.getLocalHybrisHealthyUseCase = configStore;
  }

  /**
   * Receives a GetProductsUseCase under the priceUseCase name and stores it in the field fed by
   * the fifth provider.
   */
  public static void injectPriceUseCase(
      BaseInteractor instance, GetProductsUseCase priceUseCase) {
    instance.mboxTargetConfigurationUseCase = priceUseCase;
  }

  /**
   * The cartUseCase parameter is an IsEnabledUseCase and fills getMassiveApiCallStatusUseCase; no
   * cart type is involved.
   */
  public static void injectCartUseCase(
      BaseInteractor instance, IsEnabledUseCase cartUseCase) {
    instance.getMassiveApiCallStatusUseCase = cartUseCase;
  }

  /**
   * Takes a GetAppConfigFlagUseCase and fills multiLanguageEnabledUseCase. The checkout name
   * appears only in the method and parameter.
   */
  public static void injectCheckoutUseCase(
      BaseInteractor instance, GetAppConfigFlagUseCase checkoutUseCase) {
    instance.multiLanguageEnabledUseCase = checkoutUseCase;
  }

  /**
   * Stores a HasSessionUseCase in getOfflineSyncNeededStatusUseCase; storeUseCase is only the
   * parameter label.
   */
  public static void injectStoreUseCase(
      BaseInteractor instance, HasSessionUseCase storeUseCase) {
    instance.getOfflineSyncNeededStatusUseCase = storeUseCase;
  }

  /**
   * The GetDefaultAddressUseCase passed here becomes loadUserData, even though the method name
   * mentions search.
   */
  public static void injectSearchRepo(
      BaseInteractor instance, GetDefaultAddressUseCase searchRepo) {
    instance.loadUserData = searchRepo;
  }

  /**
   * Writes the LogoutUseCase to logoutUseCase. The method and parameter call it a locale, which
   * its type does not support.
   */
  public static void injectLocale(BaseInteractor instance, LogoutUseCase locale) {
    instance.logoutUseCase = locale;
  }

  /**
   * Stores the offline-to-online merge use case. Code in BaseInteractor reaches it through
   * mergeOfflineToOnlineMyListItemsUseCase.
   */
  public static void injectMyListUseCase(
      BaseInteractor instance,
      MergeOfflineToOnlineMyListItemsUseCase myListUseCase) {
    instance.mergeOfflineToOnlineMyListItemsUseCase = myListUseCase;
  }

  /**
   * A SaveTrackingUseCase, despite the orderUseCase name, fills trackTargetWishListUseCase.
   */
  public static void injectOrderUseCase(
      BaseInteractor instance, SaveTrackingUseCase orderUseCase) {
    instance.trackTargetWishListUseCase = orderUseCase;
  }

  /**
   * Writes a TileListUseCase to transformCarouselContentUseCase; the account naming says nothing
   * about the type.
   */
  public static void injectAccountUseCase(
      BaseInteractor instance, TileListUseCase accountUseCase) {
    instance.transformCarouselContentUseCase = accountUseCase;
  }

  /**
   * Writes a ScreenContentUseCase, labelled loginUseCase, to the content-transform field next to
   * transformCarouselContentUseCase.
   */
  public static void injectLoginUseCase(
      BaseInteractor instance, ScreenContentUseCase loginUseCase) {
    instance.transformMBoxContentUseCase = loginUseCase;
  }

  /**
   * Sets updateAnalyticsTracker from a SendAnalyticsUpdateUseCase, one of the few places where the
   * method name and the type agree.
   */
  public static void injectAnalyticsUseCase(
      BaseInteractor instance, SendAnalyticsUpdateUseCase analyticsUseCase) {
    instance.updateAnalyticsTracker = analyticsUseCase;
  }

  /**
   * Writes setFlagUseCase, a SetConfigFlagUseCase, while injectWishlistRepo writes
   * setDisplaySearchStoreUseCase, a SetDisplaySearchStoreUseCase.
   */
  public static void injectPaymentUseCase(
      BaseInteractor instance, SetConfigFlagUseCase paymentUseCase) {
    // The value comes from the sixteenth provider read in injectMembers. The payment naming has
    // nothing to do with the SetConfigFlagUseCase type.
    instance.setFlagUseCase = paymentUseCase;
  }

  public static void injectImageLoader(
      BaseInteractor instance, UpdateFacebookEventUseCase imageLoader) {
    // An event-update use case arrives as imageLoader and is stored in the field that shares its
    // type's name; no image-loading type is involved.
    instance.updateFacebookEventUseCase = imageLoader;
  }

  public static void injectMyListRepo(
      BaseInteractor instance, UpdateMyListCountUseCase myListRepo) {
    // Sets updateMyListCountUseCase. The same UpdateMyListCountUseCase type is also a constructor
    // dependency in MyListInteractorFactory.
    instance.updateMyListCountUseCase = myListRepo;
  }

  public static void injectBasketRepo(
      BaseInteractor instance, SetSavedUseCase basketRepo) {
    // A SetSavedUseCase, called basketRepo, fills setSavedUseCase.
    instance.setSavedUseCase = basketRepo;
  }

  public static void injectWishlistRepo(
      BaseInteractor instance, SetDisplaySearchStoreUseCase wishlistRepo) {
    // Stores the SetDisplaySearchStoreUseCase in setDisplaySearchStoreUseCase; the wishlist label
    // comes only from the method name.
    instance.setDisplaySearchStoreUseCase = wishlistRepo;
  }

  public static void injectEventBus(
      BaseInteractor instance, IsAuthenticatedUseCase eventBus) {
    // The IsAuthenticatedUseCase named eventBus fills verifyAuthenticationUseCase. This is the
    // last assignment injectMembers makes.
    instance.verifyAuthenticationUseCase = eventBus;
  }
}
