/*
 * Builds ProductInteractor instances from fourteen providers, one per constructor parameter,
 * resolving all of them on each get() and forwarding them through create() in the constructor's
 * order. Several provider names describe something other than the type they supply, so trace which
 * provider backs which ProductInteractor method by type. For example, the LoginWithFallbackUseCase
 * provider is named loginUseCaseProvider and ends up behind updateAddress.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config2.ClearConfigUseCase;
import app.config2.LoadConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartNotEmptyUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppSettingsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LoginWithFallbackUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RemoveItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SetFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SyncCatalogUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeMyListUseCase;
import disposable.DisposableBag;
import app.scheduler.SchedulerProvider;
import app.auth.LoginUseCase;
import app.usecase.GetUserDataUseCase;

import javax.inject.Provider;

public final class ProductInteractorFactory implements Provider {
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  /**
   * Here the DisposableBag comes from productRepositoryProvider, while sessionRepositoryProvider
   * supplies the social LoginUseCase. Other factories use the latter name for the bag, so do not copy
   * wiring between them by name.
   */
  private final Provider<DisposableBag> productRepositoryProvider;
  /**
   * GetAppSettingsUseCase, behind loadStoreInfo.
   */
  private final Provider<GetAppSettingsUseCase> getAppSettingsUseCaseProvider;
  /**
   * Supplies the domain SetFlagUseCase that scheduleSync runs. It is a different type from the
   * SetConfigFlagUseCase that InteractorMembersInjector writes into BaseInteractor.
   */
  private final Provider<SetFlagUseCase> setFlagUseCaseProvider;
  /**
   * Typed LoginUseCase; in ProductInteractor it becomes sessionRepo and serves
   * fetchProductDetails.
   */
  private final Provider<LoginUseCase> sessionRepositoryProvider;
  /**
   * Supplies LoginWithFallbackUseCase, which ProductInteractor stores as updateUseCase and runs in
   * updateAddress.
   */
  private final Provider<LoginWithFallbackUseCase> loginUseCaseProvider;
  /**
   * GetUserDataUseCase, behind loadPreferences.
   */
  private final Provider<GetUserDataUseCase> getUserDataUseCaseProvider;
  /**
   * ClearConfigUseCase, behind removeAddress.
   */
  private final Provider<ClearConfigUseCase> clearConfigUseCaseProvider;
  /**
   * SyncCatalogUseCase, run by resetSession.
   */
  private final Provider<SyncCatalogUseCase> refreshCatalogUseCaseProvider;
  /**
   * RemoveItemUseCase, behind removeItem.
   */
  private final Provider<RemoveItemUseCase> removeItemUseCaseProvider;
  /**
   * Supplies CartNotEmptyUseCase, behind loadOffers.
   */
  private final Provider<CartNotEmptyUseCase> isCartEmptyUseCaseProvider;
  /**
   * LoadConfigUseCase, run by loadCartItems with an empty-string parameter.
   */
  private final Provider<LoadConfigUseCase> loadConfigUseCaseProvider;
  /**
   * FetchMyListUseCase feeds loadFavourites; mergeMyListUseCaseProvider below feeds
   * updateWishlist.
   */
  private final Provider<FetchMyListUseCase> loadMyListUseCaseProvider;
  private final Provider<MergeMyListUseCase> mergeMyListUseCaseProvider;

  /**
   * get() and create() copy this parameter order exactly. The fourteen types are distinct, so a
   * swap is caught at compile time.
   */
  public ProductInteractorFactory(
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<DisposableBag> productRepositoryProvider,
      Provider<GetAppSettingsUseCase> getAppSettingsUseCaseProvider,
      Provider<SetFlagUseCase> setFlagUseCaseProvider,
      Provider<LoginUseCase> sessionRepositoryProvider,
      Provider<LoginWithFallbackUseCase> loginUseCaseProvider,
      Provider<GetUserDataUseCase> getUserDataUseCaseProvider,
      Provider<ClearConfigUseCase> clearConfigUseCaseProvider,
      Provider<SyncCatalogUseCase> refreshCatalogUseCaseProvider,
      Provider<RemoveItemUseCase> removeItemUseCaseProvider,
      Provider<CartNotEmptyUseCase> isCartEmptyUseCaseProvider,
      Provider<LoadConfigUseCase> loadConfigUseCaseProvider,
      Provider<FetchMyListUseCase> loadMyListUseCaseProvider,
      Provider<MergeMyListUseCase> mergeMyListUseCaseProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.getAppSettingsUseCaseProvider = getAppSettingsUseCaseProvider;
    this.setFlagUseCaseProvider = setFlagUseCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.getUserDataUseCaseProvider = getUserDataUseCaseProvider;
    this.clearConfigUseCaseProvider = clearConfigUseCaseProvider;
    this.refreshCatalogUseCaseProvider = refreshCatalogUseCaseProvider;
    this.removeItemUseCaseProvider = removeItemUseCaseProvider;
    this.isCartEmptyUseCaseProvider = isCartEmptyUseCaseProvider;
    this.loadConfigUseCaseProvider = loadConfigUseCaseProvider;
    this.loadMyListUseCaseProvider = loadMyListUseCaseProvider;
    this.mergeMyListUseCaseProvider = mergeMyListUseCaseProvider;
  }

  @Override
  public ProductInteractor get() {
    // Each call resolves every provider again and yields a new interactor.
    return create(
        schedulerProviderProvider.get(),
        productRepositoryProvider.get(),
        getAppSettingsUseCaseProvider.get(),
        setFlagUseCaseProvider.get(),
        sessionRepositoryProvider.get(),
        loginUseCaseProvider.get(),
        getUserDataUseCaseProvider.get(),
        clearConfigUseCaseProvider.get(),
        refreshCatalogUseCaseProvider.get(),
        removeItemUseCaseProvider.get(),
        isCartEmptyUseCaseProvider.get(),
        loadConfigUseCaseProvider.get(),
        loadMyListUseCaseProvider.get(),
        mergeMyListUseCaseProvider.get());
  }

  /**
   * Public and static, which gives code outside the package a way to build the interactor despite
   * its package-private constructor.
   */
  public static ProductInteractor create(
      SchedulerProvider schedulerProvider,
      DisposableBag productRepository,
      GetAppSettingsUseCase getAppSettingsUseCase,
      SetFlagUseCase setFlagUseCase,
      LoginUseCase sessionRepository,
      LoginWithFallbackUseCase loginUseCase,
      GetUserDataUseCase getUserDataUseCase,
      ClearConfigUseCase clearConfigUseCase,
      SyncCatalogUseCase refreshCatalogUseCase,
      RemoveItemUseCase removeItemUseCase,
      CartNotEmptyUseCase isCartEmptyUseCase,
      LoadConfigUseCase loadConfigUseCase,
      FetchMyListUseCase loadMyListUseCase,
      MergeMyListUseCase mergeMyListUseCase) {
    // Forwards the fourteen values in order: the bag goes second as productRepository and the
    // LoginUseCase fifth as sessionRepository.
    return new ProductInteractor(
        schedulerProvider,
        productRepository,
        getAppSettingsUseCase,
        setFlagUseCase,
        sessionRepository,
        loginUseCase,
        getUserDataUseCase,
        clearConfigUseCase,
        refreshCatalogUseCase,
        removeItemUseCase,
        isCartEmptyUseCase,
        loadConfigUseCase,
        loadMyListUseCase,
        mergeMyListUseCase);
  }
}
