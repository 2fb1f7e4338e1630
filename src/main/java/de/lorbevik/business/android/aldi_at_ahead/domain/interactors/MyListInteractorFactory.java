/*
 * Produces MyListInteractor instances for the dependency graph from twenty-four providers. First
 * come the scheduler provider and the disposable bag. Then come use cases for shopping-list
 * additions, tooltips, short URLs, cart and list item updates, offline wishlist saving, two long
 * config values with a last-update setter, config loading, list loading, language, favourites, app
 * info, free-text entries, and clearing, counting and updating the list. The constructor only
 * stores the providers. Each get() reads every provider once, in parameter order, and forwards the
 * values to create(), which calls the interactor constructor in that same order.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config2.LoadConfigUseCase;
import app.config2.SetLastUpdateTimeUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppInfoUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsTooltipShownUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveWishlistOfflineUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ShortUrlUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartEntryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.ProductFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.ClearMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetFreeTextEntriesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GuestMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListFreeTextUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListLoadUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListPageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.UpdateMyListCountUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.UpdateMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.UpdateMyListUseCase2;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import disposable.DisposableBag;
import app.scheduler.SchedulerProvider;
import shoppinglist.AddProductsToShoppingListUseCase;

import javax.inject.Provider;

/**
 * Yields a MyListInteractor from twenty-four providers.
 */
public final class MyListInteractorFactory implements Provider {
  /**
   * Every factory in this package except MyListSearchInteractorFactory takes the scheduler
   * provider first and a DisposableBag second, and this one keeps that pattern.
   */
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  private final Provider<DisposableBag> sessionRepositoryProvider;
  private final Provider<AddProductsToShoppingListUseCase> addProductsToShoppingListUseCaseProvider;
  /**
   * The providers from AddProductsToShoppingListUseCase to SaveWishlistOfflineUseCase sit between
   * the bag and the config trio. UpdateCartEntryUseCase and UpdateListItemUseCase also lead the
   * use-case arguments of WishlistInteractor, which passes them to its base class.
   */
  private final Provider<IsTooltipShownUseCase> isTooltipShownUseCaseProvider;
  private final Provider<ShortUrlUseCase> shortUrlUseCaseProvider;
  private final Provider<UpdateCartEntryUseCase> updateCartEntryUseCaseProvider;
  private final Provider<UpdateListItemUseCase> updateListItemUseCaseProvider;
  private final Provider<SaveWishlistOfflineUseCase> saveWishlistOfflineUseCaseProvider;
  /**
   * GetFirstLongConfigUseCase, SetLastUpdateTimeUseCase and GetSecondLongConfigUseCase come as a
   * trio, in the same order here as in MyListSearchInteractorFactory and
   * WishlistInteractorFactory. In WishlistInteractor the three back getExpiry, refresh and
   * getLastUpdate.
   */
  private final Provider<GetFirstLongConfigUseCase> getFirstLongConfigUseCaseProvider;
  private final Provider<SetLastUpdateTimeUseCase> setLastUpdateTimeUseCaseProvider;
  private final Provider<GetSecondLongConfigUseCase> getSecondLongConfigUseCaseProvider;
  private final Provider<LoadConfigUseCase> loadConfigUseCaseProvider;
  /**
   * MyListLoadUseCase, MyListPageUseCase and GetFreeTextEntriesUseCase are three different types
   * despite their similar names, and each has its own provider.
   */
  private final Provider<MyListLoadUseCase> myListLoadUseCaseProvider;
  /**
   * GetLanguageUseCase is also taken by WishlistInteractor, which stores it in an inherited field
   * rather than one of its own.
   */
  private final Provider<GetLanguageUseCase> getLanguageUseCaseProvider;
  private final Provider<ProductFavouritesUseCase> productFavouritesUseCaseProvider;
  private final Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider;
  private final Provider<GetFreeTextEntriesUseCase> getFreeTextEntriesUseCaseProvider;
  private final Provider<ClearMyListUseCase> clearMyListUseCaseProvider;
  /**
   * UpdateMyListCountUseCase is also written into BaseInteractor by InteractorMembersInjector, so
   * the graph must be able to supply it to both.
   */
  private final Provider<UpdateMyListCountUseCase> updateMyListCountUseCaseProvider;
  /**
   * Named myListUseCaseProvider but typed MyListPageUseCase from the usecase package. It is not
   * the MyListUseCase from the mylist package that WishlistInteractorFactory injects.
   */
  private final Provider<MyListPageUseCase> myListUseCaseProvider;
  /**
   * UpdateMyListUseCase and UpdateMyListUseCase2 are separate types, so create() cannot swap them
   * without a compile error.
   */
  private final Provider<UpdateMyListUseCase> updateMyListUseCaseProvider;
  private final Provider<GuestMyListUseCase> guestMyListUseCaseProvider;
  /**
   * MyListFreeTextUseCase is also one of the values WishlistInteractor hands to its base class.
   */
  private final Provider<MyListFreeTextUseCase> myListFreeTextUseCaseProvider;
  private final Provider<UpdateMyListUseCase2> updateMyListUseCase2Provider;

  /**
   * Parameters follow the field order. Keep the constructor, get() and create() in step when
   * adding a twenty-fifth dependency.
   */
  public MyListInteractorFactory(
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<DisposableBag> sessionRepositoryProvider,
      Provider<AddProductsToShoppingListUseCase> addProductsToShoppingListUseCaseProvider,
      Provider<IsTooltipShownUseCase> isTooltipShownUseCaseProvider,
      Provider<ShortUrlUseCase> shortUrlUseCaseProvider,
      Provider<UpdateCartEntryUseCase> updateCartEntryUseCaseProvider,
      Provider<UpdateListItemUseCase> updateListItemUseCaseProvider,
      Provider<SaveWishlistOfflineUseCase> saveWishlistOfflineUseCaseProvider,
      Provider<GetFirstLongConfigUseCase> getFirstLongConfigUseCaseProvider,
      Provider<SetLastUpdateTimeUseCase> setLastUpdateTimeUseCaseProvider,
      Provider<GetSecondLongConfigUseCase> getSecondLongConfigUseCaseProvider,
      Provider<LoadConfigUseCase> loadConfigUseCaseProvider,
      Provider<MyListLoadUseCase> myListLoadUseCaseProvider,
      Provider<GetLanguageUseCase> getLanguageUseCaseProvider,
      Provider<ProductFavouritesUseCase> productFavouritesUseCaseProvider,
      Provider<GetAppInfoUseCase> getAppInfoUseCaseProvider,
      Provider<GetFreeTextEntriesUseCase> getFreeTextEntriesUseCaseProvider,
      Provider<ClearMyListUseCase> clearMyListUseCaseProvider,
      Provider<UpdateMyListCountUseCase> updateMyListCountUseCaseProvider,
      Provider<MyListPageUseCase> myListUseCaseProvider,
      Provider<UpdateMyListUseCase> updateMyListUseCaseProvider,
      Provider<GuestMyListUseCase> guestMyListUseCaseProvider,
      Provider<MyListFreeTextUseCase> myListFreeTextUseCaseProvider,
      Provider<UpdateMyListUseCase2> updateMyListUseCase2Provider) {
    // Assignments only; nothing is resolved here, so a provider that cannot produce its value
    // fails later, inside get().
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.addProductsToShoppingListUseCaseProvider = addProductsToShoppingListUseCaseProvider;
    this.isTooltipShownUseCaseProvider = isTooltipShownUseCaseProvider;
    this.shortUrlUseCaseProvider = shortUrlUseCaseProvider;
    this.updateCartEntryUseCaseProvider = updateCartEntryUseCaseProvider;
    this.updateListItemUseCaseProvider = updateListItemUseCaseProvider;
    this.saveWishlistOfflineUseCaseProvider = saveWishlistOfflineUseCaseProvider;
    this.getFirstLongConfigUseCaseProvider = getFirstLongConfigUseCaseProvider;
    this.setLastUpdateTimeUseCaseProvider = setLastUpdateTimeUseCaseProvider;
    this.getSecondLongConfigUseCaseProvider = getSecondLongConfigUseCaseProvider;
    this.loadConfigUseCaseProvider = loadConfigUseCaseProvider;
    this.myListLoadUseCaseProvider = myListLoadUseCaseProvider;
    this.getLanguageUseCaseProvider = getLanguageUseCaseProvider;
    this.productFavouritesUseCaseProvider = productFavouritesUseCaseProvider;
    this.getAppInfoUseCaseProvider = getAppInfoUseCaseProvider;
    this.getFreeTextEntriesUseCaseProvider = getFreeTextEntriesUseCaseProvider;
    this.clearMyListUseCaseProvider = clearMyListUseCaseProvider;
    this.updateMyListCountUseCaseProvider = updateMyListCountUseCaseProvider;
    this.myListUseCaseProvider = myListUseCaseProvider;
    this.updateMyListUseCaseProvider = updateMyListUseCaseProvider;
    this.guestMyListUseCaseProvider = guestMyListUseCaseProvider;
    this.myListFreeTextUseCaseProvider = myListFreeTextUseCaseProvider;
    this.updateMyListUseCase2Provider = updateMyListUseCase2Provider;
  }

  @Override
  public MyListInteractor get() {
    // Reads the twenty-four providers in parameter order and builds a new interactor on each call.
    // This factory caches no provider value.
    return create(
        schedulerProviderProvider.get(),
        sessionRepositoryProvider.get(),
        addProductsToShoppingListUseCaseProvider.get(),
        isTooltipShownUseCaseProvider.get(),
        shortUrlUseCaseProvider.get(),
        updateCartEntryUseCaseProvider.get(),
        updateListItemUseCaseProvider.get(),
        saveWishlistOfflineUseCaseProvider.get(),
        getFirstLongConfigUseCaseProvider.get(),
        setLastUpdateTimeUseCaseProvider.get(),
        getSecondLongConfigUseCaseProvider.get(),
        loadConfigUseCaseProvider.get(),
        myListLoadUseCaseProvider.get(),
        getLanguageUseCaseProvider.get(),
        productFavouritesUseCaseProvider.get(),
        getAppInfoUseCaseProvider.get(),
        getFreeTextEntriesUseCaseProvider.get(),
        clearMyListUseCaseProvider.get(),
        updateMyListCountUseCaseProvider.get(),
        myListUseCaseProvider.get(),
        updateMyListUseCaseProvider.get(),
        guestMyListUseCaseProvider.get(),
        myListFreeTextUseCaseProvider.get(),
        updateMyListUseCase2Provider.get());
  }

  /**
   * Static, so a graph or a test can build the interactor from ready instances. Every parameter
   * type differs, so a misordered call fails to compile instead of wiring the wrong use case.
   */
  public static MyListInteractor create(
      SchedulerProvider schedulerProvider,
      DisposableBag sessionRepository,
      AddProductsToShoppingListUseCase addProductsToShoppingListUseCase,
      IsTooltipShownUseCase isTooltipShownUseCase,
      ShortUrlUseCase shortUrlUseCase,
      UpdateCartEntryUseCase updateCartEntryUseCase,
      UpdateListItemUseCase updateListItemUseCase,
      SaveWishlistOfflineUseCase saveWishlistOfflineUseCase,
      GetFirstLongConfigUseCase getFirstLongConfigUseCase,
      SetLastUpdateTimeUseCase setLastUpdateTimeUseCase,
      GetSecondLongConfigUseCase getSecondLongConfigUseCase,
      LoadConfigUseCase loadConfigUseCase,
      MyListLoadUseCase myListLoadUseCase,
      GetLanguageUseCase getLanguageUseCase,
      ProductFavouritesUseCase productFavouritesUseCase,
      GetAppInfoUseCase getAppInfoUseCase,
      GetFreeTextEntriesUseCase getFreeTextEntriesUseCase,
      ClearMyListUseCase clearMyListUseCase,
      UpdateMyListCountUseCase updateMyListCountUseCase,
      MyListPageUseCase myListUseCase,
      UpdateMyListUseCase updateMyListUseCase,
      GuestMyListUseCase guestMyListUseCase,
      MyListFreeTextUseCase myListFreeTextUseCase,
      UpdateMyListUseCase2 updateMyListUseCase2) {
    // Passes the arguments on in the same order, which must match the MyListInteractor
    // constructor's parameter order.
    return new MyListInteractor(
        schedulerProvider,
        sessionRepository,
        addProductsToShoppingListUseCase,
        isTooltipShownUseCase,
        shortUrlUseCase,
        updateCartEntryUseCase,
        updateListItemUseCase,
        saveWishlistOfflineUseCase,
        getFirstLongConfigUseCase,
        setLastUpdateTimeUseCase,
        getSecondLongConfigUseCase,
        loadConfigUseCase,
        myListLoadUseCase,
        getLanguageUseCase,
        productFavouritesUseCase,
        getAppInfoUseCase,
        getFreeTextEntriesUseCase,
        clearMyListUseCase,
        updateMyListCountUseCase,
        myListUseCase,
        updateMyListUseCase,
        guestMyListUseCase,
        myListFreeTextUseCase,
        updateMyListUseCase2);
  }
}
