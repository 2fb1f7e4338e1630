/*
 * Builds the list of header items for a wish list and stores a count of its unselected items in
 * the repository. executeWith may first block on a summary read and run a merge, then loadItems
 * picks a path by login state. Logged-out users get the full response: its unselected free-text
 * and product items are mapped by the offline mapper. Logged-in users get a fetched page: all its
 * free-text and wishlist entries are mapped by the grouping mapper. Both paths call setLimit after
 * a successful load.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.FavListGroupingModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistResponse as MyListUserResponse
import entity.FreeTextEntryEntity
import entity.WishListEntryUpdate
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import javax.inject.Inject
import wishlist.mapping.OfflineGroupingMapper
import wishlist.mapping.WishlistGroupingMapper
import request.ConfigRequest
import mylist.HeaderItemModel
import model.MyListFreeTextItemModel
import model.MyListProductItemModel
import model.OfflineGroupingModel
import repository.WishlistRepository
import app.usecase3.SingleWithParamUseCase

/**
 * Implements the single-with-parameter use case, so callers get one Single per ConfigRequest and
 * nothing loads until it is subscribed, except the blocking reads in executeWith.
 */
class MyListLoadUseCase @Inject constructor(
    private val repository: WishlistRepository,
    private val myListDataMapper: WishlistGroupingMapper,
    private val getMyListMergeRequestUseCase: FetchMyListUseCase,
    private val updateGuestToLoginMyListUseCase: MergeMyListUseCase,
    private val myListOfflineDataMapper: OfflineGroupingMapper,
    private val myListOfflineSyncUpUseCase: MergeOfflineToOnlineMyListItemsUseCase
) : SingleWithParamUseCase<ConfigRequest, List<HeaderItemModel>> {

    /**
     * Used with filterNot, so the count passed to setLimit covers only headers whose isSelected()
     * is false.
     */
    object OfflineSelectedItemPredicate {
        operator fun invoke(item: HeaderItemModel) = item.isSelected()
    }

    /**
     * Same test as OfflineSelectedItemPredicate, applied to headers built on the logged-in page
     * path.
     */
    object FavSelectedItemPredicate {

        operator fun invoke(item: HeaderItemModel) = item.isSelected()
    }
    override fun executeWith(param: ConfigRequest): Single<List<HeaderItemModel>> {

        // The blockingGet calls run on the caller's thread when executeWith is called, before any
        // subscription. The merge runs only when the summary holds at least one free-text entry.
        return if (repository.getWishlistSummary().blockingGet().freeTextEntryModelList.isNotEmpty()) {
            val myListRequestParameter = getMyListMergeRequestUseCase.execute().blockingGet()
            // andThen subscribes to loadItems only after the merge completes. A merge error ends
            // the Single without loading anything.
            updateGuestToLoginMyListUseCase.executeWith(myListRequestParameter).andThen(loadItems(param))
        } else {
            loadItems(param)
        }
    }

    private fun loadItems(param: ConfigRequest): Single<List<HeaderItemModel>> =
        when {
            !param.isLoggedIn() -> {
                Single.defer { this.fetchRemoteItems() }
            }
            // A failing offline sync is turned into a string and dropped, so the page load still
            // runs. The string produced here is never read by flatMap.
            param.isLoggedIn() && repository.isWishlistEmpty() -> { myListOfflineSyncUpUseCase.execute().toSingleDefault("").onErrorReturn { extractMessage(it).orEmpty() }.flatMap { fetchItemsDeferred(param) } }
            else -> fetchItemsDeferred(param)
        }

    private fun extractMessage(throwable: Throwable) = throwable.message

    /**
     * setLimit receives the number of headers whose isSelected() is false. For example, 5 headers
     * with 2 selected store 3.
     */
    private fun fetchRemoteItems(): SingleSource<List<HeaderItemModel>> {
        val fetchWishList = repository.getWishlistResponse()
        // Stores how many of the loaded items are selected.
        return fetchWishList.flatMap { offlineGroupsOf(Single.just(it)) }
            .doOnSuccess { repository.setLimit(Stream.of(it).filterNot(OfflineSelectedItemPredicate::invoke).toList().size) }
    }

    /**
     * defer postpones fetchPage until subscription, so each subscriber triggers its own request.
     */
    private fun fetchItemsDeferred(myListOfflineItemsRequestParameter: ConfigRequest): Single<List<HeaderItemModel>> =
        Single.defer {
            fetchOfflineItems(myListOfflineItemsRequestParameter)
        }

    private fun fetchOfflineItems(myListOfflineItemsRequestParameter: ConfigRequest): SingleSource<List<HeaderItemModel>> {

        // The ConfigRequest is passed to fetchPage unchanged, along with its login state.
        val fetchWishListPage = repository.fetchPage(myListOfflineItemsRequestParameter)

        return fetchWishListPage.flatMap { favGroupsOf(Single.just(it)) }.doOnSuccess { repository.setLimit(Stream.of(it).filterNot(FavSelectedItemPredicate::invoke).toList().size) }
    }

    /**
     * A failed response becomes an empty MyListUserResponse, so this path emits a mapped (possibly
     * empty) list instead of an error. Free-text groups come first and product groups follow.
     */
    private val offlineGroupsOf: (Single<MyListUserResponse>) -> Single<List<HeaderItemModel>> =
        {
            it.onErrorReturnItem(MyListUserResponse())
                .flatMap(FreeTextGroupMapper::invoke)
                .toObservable()
                .flatMapIterable { it }
                .flatMap { o -> Observable.just(myListOfflineDataMapper.map(o)) }
                .toList()
        }

    /**
     * Same error fallback as offlineGroupsOf, but every entry is kept, with no selection filter.
     * Free-text entries come before wishlist entries.
     */
    private val favGroupsOf: (Single<MyListUserResponse>) -> Single<List<HeaderItemModel>> =
        {
            it.onErrorReturnItem(MyListUserResponse())
                .flatMap(WishlistGroupMapper::invoke)
                .toObservable()
                .flatMapIterable(FavGroupListUnwrapper::invoke)
                .flatMap { o -> Observable.just(myListDataMapper.map(o)) }
                .toList()
        }

    /**
     * Wraps each unselected free-text item in its own OfflineGroupingModel. ProductGroupMapper
     * then appends the unselected products. For example, 2 free-text items with 1 selected and 3
     * products with 1 selected give 3 models: 1 free-text, then 2 products.
     */
    object FreeTextGroupMapper {

        operator fun invoke(user: MyListUserResponse): SingleSource<List<OfflineGroupingModel>> {
            return Observable.just(user.getFreeTextItems())
                .onErrorReturn(EmptyListOnError::invoke)
                .flatMapIterable(FreeTextListUnwrapper::invoke)
                .filter(UnselectedFreeTextFilter::invoke)
                .flatMap(FreeTextToGroupModel::invoke)
                .toList()
                .flatMap(ProductGroupMapper(user)::invoke)
        }

        /**
         * Fallback that gives the free-text stream an empty list on error.
         */
        private object EmptyListOnError {

            operator fun invoke(it: Throwable) = ArrayList<MyListFreeTextItemModel>()
        }

        private object FreeTextListUnwrapper {

            operator fun invoke(freeTextEntryEntities: List<MyListFreeTextItemModel>): Iterable<MyListFreeTextItemModel> {
                return freeTextEntryEntities
            }
        }

        private object UnselectedFreeTextFilter {

            operator fun invoke(myListFreeTextItemModel: MyListFreeTextItemModel) = !myListFreeTextItemModel.isSelected()
        }

        /**
         * Each grouping model carries exactly one free-text item.
         */
        object FreeTextToGroupModel {

            operator fun invoke(freeTextEntryEntity: MyListFreeTextItemModel): ObservableSource<out OfflineGroupingModel> {
                val groupModel = OfflineGroupingModel().apply { setFreeTextItem(freeTextEntryEntity) }
                return Observable.just(groupModel)
            }
        }

        /**
         * Holds the response so that the products are read only after the free-text list is built.
         */
        class ProductGroupMapper(private val user: MyListUserResponse) {

            operator fun invoke(listOfflineGroupingModels: MutableList<OfflineGroupingModel>): SingleSource<List<OfflineGroupingModel>> {
                return Observable.just(user.getProductItems())
                    .onErrorReturn(EmptyListOnProductError::invoke)
                    .flatMapIterable(ProductListUnwrapper::invoke)
                    .filter(UnselectedProductFilter::invoke)
                    .flatMap(ProductToGroupModel::invoke)
                    .toList()
                    .flatMap { productList ->
                        listOfflineGroupingModels.addAll(productList)
                        // Returns the same mutable list it received, now extended with product
                        // groups, instead of a new list.
                        Single.just(listOfflineGroupingModels)
                    }
            }

            /**
             * Product counterpart of EmptyListOnError, so the product stream falls back to an
             * empty list on error.
             */
            private object EmptyListOnProductError {

                operator fun invoke(it: Throwable) = ArrayList<MyListProductItemModel>()
            }

            private object ProductListUnwrapper {
                operator fun invoke(myListProductItemModels: List<MyListProductItemModel>): Iterable<MyListProductItemModel> = myListProductItemModels
            }

            private object UnselectedProductFilter {
                operator fun invoke(myListProductItemModel: MyListProductItemModel) = !myListProductItemModel.isSelected()
            }

            /**
             * Each grouping model carries exactly one product item.
             */
            object ProductToGroupModel {
                operator fun invoke(myListProductItemModel: MyListProductItemModel): ObservableSource<out OfflineGroupingModel> {
                    val groupModel = OfflineGroupingModel().apply { setProductItem(myListProductItemModel) }
                    return Observable.just(groupModel)
                }
            }
        }
    }

    /**
     * Builds one FavListGroupingModel per free-text entry, then one per wishlist entry, and merges
     * them into the first list.
     */
    object WishlistGroupMapper {

        operator fun invoke(myListUserResponseModel: MyListUserResponse): SingleSource<List<FavListGroupingModel>> {
            return Observable.just(myListUserResponseModel.getFreeTextEntries())
                .onErrorReturn { ArrayList<FreeTextEntryEntity>() }
                .flatMapIterable { it }
                .flatMap { freeTextEntryEntity -> Observable.just(FavListGroupingModel().apply { setFreeTextEntry(freeTextEntryEntity) }) }
                .toList()
                .flatMap { myFavListGroupingModels: MutableList<FavListGroupingModel> ->
                    Observable.just(myListUserResponseModel.getWishlistEntries())
                        .onErrorReturn { ArrayList<WishListEntryUpdate>() }
                        .flatMapIterable { it }
                        .flatMap { wishlistEntryEntity -> Observable.just(FavListGroupingModel().apply { setWishlistEntry(wishlistEntryEntity) }) }
                        .toList()
                        .flatMap { favListGroupingModels ->
                            myFavListGroupingModels.addAll(favListGroupingModels)
                            // The returned list is the free-text list with the wishlist groups
                            // added at its end.
                            Single.just(myFavListGroupingModels)
                        }
                }
        }
    }

    /**
     * Identity function that lets flatMapIterable turn the grouped list into single items for
     * myListDataMapper.
     */
    object FavGroupListUnwrapper {

        operator fun invoke(myFavListGroupingModels: List<FavListGroupingModel>): Iterable<FavListGroupingModel> {
            return myFavListGroupingModels
        }
    }
}
