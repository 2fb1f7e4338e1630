/*
 * Builds MyListSearchInteractor instances from twelve providers, resolving each one per get() call
 * and forwarding them through create() to the constructor in a fixed order. Unlike the other
 * factories here, the DisposableBag comes fourth, after the scheduler provider, a
 * LoadConfigUseCase and the suggestions use case. Arguments therefore cannot be copied
 * positionally from a neighbouring factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config2.LoadConfigUseCase;
import app.config2.SetLastUpdateTimeUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartEntryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListFreeTextUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListPageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SaveProductToMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import disposable.DisposableBag;
import app.scheduler.SchedulerProvider;
import app.usecase2.MyListSuggestionsUseCase;

import javax.inject.Provider;

public final class MyListSearchInteractorFactory implements Provider {
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  /**
   * Named countCartUseCaseProvider but supplies LoadConfigUseCase, the type other factories here
   * hold as loadConfigUseCaseProvider.
   */
  private final Provider<LoadConfigUseCase> countCartUseCaseProvider;
  private final Provider<MyListSuggestionsUseCase> myListSuggestionsUseCaseProvider;
  /**
   * The DisposableBag provider, fourth in every parameter list of this class.
   */
  private final Provider<DisposableBag> sessionRepositoryProvider;
  /**
   * UpdateCartEntryUseCase and UpdateListItemUseCase appear together in this order here, in
   * MyListInteractorFactory and in WishlistInteractorFactory.
   */
  private final Provider<UpdateCartEntryUseCase> updateCartEntryUseCaseProvider;
  private final Provider<UpdateListItemUseCase> updateListItemUseCaseProvider;
  private final Provider<SaveProductToMyListUseCase> saveProductToMyListUseCaseProvider;
  /**
   * myListUseCaseProvider supplies MyListPageUseCase, the same naming used in
   * MyListInteractorFactory and WishlistInteractorFactory.
   */
  private final Provider<MyListPageUseCase> myListUseCaseProvider;
  /**
   * The first-long, last-update and second-long trio keeps the order used in the other list
   * factories.
   */
  private final Provider<GetFirstLongConfigUseCase> getFirstLongConfigUseCaseProvider;
  private final Provider<SetLastUpdateTimeUseCase> setLastUpdateTimeUseCaseProvider;
  private final Provider<GetSecondLongConfigUseCase> getSecondLongConfigUseCaseProvider;
  private final Provider<MyListFreeTextUseCase> myListFreeTextUseCaseProvider;

  /**
   * The constructor, get() and create() all share one order of twelve. All twelve types differ, so
   * a misplaced argument is a compile error.
   */
  public MyListSearchInteractorFactory(
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<LoadConfigUseCase> countCartUseCaseProvider,
      Provider<MyListSuggestionsUseCase> myListSuggestionsUseCaseProvider,
      Provider<DisposableBag> sessionRepositoryProvider,
      Provider<UpdateCartEntryUseCase> updateCartEntryUseCaseProvider,
      Provider<UpdateListItemUseCase> updateListItemUseCaseProvider,
      Provider<SaveProductToMyListUseCase> saveProductToMyListUseCaseProvider,
      Provider<MyListPageUseCase> myListUseCaseProvider,
      Provider<GetFirstLongConfigUseCase> getFirstLongConfigUseCaseProvider,
      Provider<SetLastUpdateTimeUseCase> setLastUpdateTimeUseCaseProvider,
      Provider<GetSecondLongConfigUseCase> getSecondLongConfigUseCaseProvider,
      Provider<MyListFreeTextUseCase> myListFreeTextUseCaseProvider) {
    // Plain field stores; nothing is resolved until get().
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.countCartUseCaseProvider = countCartUseCaseProvider;
    this.myListSuggestionsUseCaseProvider = myListSuggestionsUseCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.updateCartEntryUseCaseProvider = updateCartEntryUseCaseProvider;
    this.updateListItemUseCaseProvider = updateListItemUseCaseProvider;
    this.saveProductToMyListUseCaseProvider = saveProductToMyListUseCaseProvider;
    this.myListUseCaseProvider = myListUseCaseProvider;
    this.getFirstLongConfigUseCaseProvider = getFirstLongConfigUseCaseProvider;
    this.setLastUpdateTimeUseCaseProvider = setLastUpdateTimeUseCaseProvider;
    this.getSecondLongConfigUseCaseProvider = getSecondLongConfigUseCaseProvider;
    this.myListFreeTextUseCaseProvider = myListFreeTextUseCaseProvider;
  }

  @Override
  public MyListSearchInteractor get() {
    // Calls get() on each provider once per call, so repeated calls return separate interactors.
    return create(
        schedulerProviderProvider.get(),
        countCartUseCaseProvider.get(),
        myListSuggestionsUseCaseProvider.get(),
        sessionRepositoryProvider.get(),
        updateCartEntryUseCaseProvider.get(),
        updateListItemUseCaseProvider.get(),
        saveProductToMyListUseCaseProvider.get(),
        myListUseCaseProvider.get(),
        getFirstLongConfigUseCaseProvider.get(),
        setLastUpdateTimeUseCaseProvider.get(),
        getSecondLongConfigUseCaseProvider.get(),
        myListFreeTextUseCaseProvider.get());
  }

  /**
   * Static entry for building from ready instances. The LoadConfigUseCase travels as
   * countCartUseCase all the way to the constructor.
   */
  public static MyListSearchInteractor create(
      SchedulerProvider schedulerProvider,
      LoadConfigUseCase countCartUseCase,
      MyListSuggestionsUseCase myListSuggestionsUseCase,
      DisposableBag sessionRepository,
      UpdateCartEntryUseCase updateCartEntryUseCase,
      UpdateListItemUseCase updateListItemUseCase,
      SaveProductToMyListUseCase saveProductToMyListUseCase,
      MyListPageUseCase myListUseCase,
      GetFirstLongConfigUseCase getFirstLongConfigUseCase,
      SetLastUpdateTimeUseCase setLastUpdateTimeUseCase,
      GetSecondLongConfigUseCase getSecondLongConfigUseCase,
      MyListFreeTextUseCase myListFreeTextUseCase) {
    // Forwards the twelve values unchanged. Among the factories here, SaveProductToMyListUseCase
    // and MyListSuggestionsUseCase appear only in this one.
    return new MyListSearchInteractor(
        schedulerProvider,
        countCartUseCase,
        myListSuggestionsUseCase,
        sessionRepository,
        updateCartEntryUseCase,
        updateListItemUseCase,
        saveProductToMyListUseCase,
        myListUseCase,
        getFirstLongConfigUseCase,
        setLastUpdateTimeUseCase,
        getSecondLongConfigUseCase,
        myListFreeTextUseCase);
  }
}
