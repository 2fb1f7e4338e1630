/*
 * Serves the my-list search screen: it fetches suggestions for a search parameter and saves a
 * chosen suggestion to the guest list, each by handing a use case, the parameter and callbacks to
 * an execute helper inherited from BaseMyListInteractor. Suggestions pass through a
 * caller-supplied Function, so onSuccess receives List<T>. refresh and getLastUpdate call
 * timestamp use cases directly, and getLastUpdate waits for its value with blockingGet.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.config2.LoadConfigUseCase
import app.config2.SetLastUpdateTimeUseCase
import app.scheduler.SchedulerProvider
import app.usecase2.MyListSuggestionsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListPageUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartEntryUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListFreeTextUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SaveProductToMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase
import disposable.DisposableBag
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import javax.inject.Inject
import mylist.MyListSuggestion as ListItemModel
import mylist.MyListSuggestionParameter as ListRequestModel
import suggestions.MyListSuggestionViewModel

/**
 * The injector supplies twelve dependencies: six go to the base constructor, four are private val
 * constructor properties, and two are copied to fields in init.
 */
class MyListSearchInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    retriveAppConfiguration: LoadConfigUseCase,
    getMyListProductSearchSuggestions: MyListSuggestionsUseCase,
    disposables: DisposableBag,
    updateCartEntry: UpdateCartEntryUseCase,
    updateFavouriteUseCase: UpdateListItemUseCase,
    private val updateGuestMyListUseCase: SaveProductToMyListUseCase,
    isWishListWithInGuestLimitUseCase: MyListPageUseCase,
    private val appUpdateTimeStamp: GetFirstLongConfigUseCase,
    private val rateAppTimestamp: SetLastUpdateTimeUseCase,
    private val appTimeStamp: GetSecondLongConfigUseCase,
    getGuestMyListOfflineUseCase: MyListFreeTextUseCase,
) : BaseMyListInteractor(
    schedulerProvider,
    disposables,
    updateCartEntry,
    updateFavouriteUseCase,
    isWishListWithInGuestLimitUseCase,
    getGuestMyListOfflineUseCase
) {
    /**
     * Both get their only value in init below; Kotlin requires that before construction ends.
     */
    private val getMyListProductSearchSuggestions: MyListSuggestionsUseCase
    private val retriveAppConfiguration: LoadConfigUseCase

    init {
        this.getMyListProductSearchSuggestions = getMyListProductSearchSuggestions
        this.retriveAppConfiguration = retriveAppConfiguration
    }

    /**
     * Unlike the loaders in MyListInteractor, transformation is the last parameter here; it maps
     * each List<ListItemModel> to List<T> before onSuccess runs.
     */
    fun <T> getMyListSuggestions(
        requestModel: ListRequestModel,
        onSuccess: Consumer<List<T>>,
        onError: Consumer<Throwable>,
        transformation: Function<List<ListItemModel>, List<T>>
    ) {
        executeParamSingleMapped(
            getMyListProductSearchSuggestions,
            requestModel, onSuccess, onError, transformation
        )
    }


    /**
     * The MyListSuggestionViewModel goes to the save use case as its parameter; success is
     * reported only as completion through the Action.
     */
    fun updateGuestMyList(
        viewModel: MyListSuggestionViewModel,
        onSuccess: Action,
        onError: Consumer<Throwable>
    ) {
        executeParamCompletable(
            updateGuestMyListUseCase,
            viewModel, onSuccess, onError
        )
    }

    /**
     * Records the last update time by calling rateAppTimestamp directly, as MyListInteractor does,
     * with no callbacks.
     */
    override fun refresh() {
        rateAppTimestamp.execute()
    }

    /**
     * Declares a non-null Long, where MyListInteractor declares Long?, and blocks the calling
     * thread until appTimeStamp emits.
     */
    override fun getLastUpdate(): Long {
        return appTimeStamp.execute().blockingGet()
    }
}
