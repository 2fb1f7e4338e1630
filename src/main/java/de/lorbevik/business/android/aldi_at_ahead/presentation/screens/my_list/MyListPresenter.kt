package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list

import configuration.ConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.MyListInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistType
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import entries.ListEntry
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import model.ListUpdateRequest
import mylist.HeaderItemModel
import mylist.ItemModel
import mylist.MyListItemViewMapper
import request.ConfigRequest
import shorturl.ShortUrlModel
import timber.log.Timber
import javax.inject.Inject

/**
 * The shopping list screen: loads the list (the user's list when logged in, the guest list on the
 * device otherwise), ticks rows off, renames free texts, changes quantities, removes rows and
 * shares the list.
 */
class MyListPresenter @Inject constructor(
    view: MyListView,
    interactor: MyListInteractor,
    private val itemViewMapper: MyListItemViewMapper
) : BasePresenter<MyListView, MyListInteractor>(view, interactor) {

    /**
     * The pages of the screen's flipper, in the order of its children.
     */
    enum class ListState { LOADING, LIST, EMPTY }

    private var items: MutableList<ItemModel> = mutableListOf()
    private var configuration: ConfigurationModel? = null

    /** The free-text row being renamed, or -1. */
    private var editingPosition: Int = -1

    /** The codes of the product rows, so the search screen can mark them as already on the list. */
    val productCodes: List<String>
        get() = items.filter { it.contentType.equals(TYPE_PRODUCT, true) }.map { it.code }

    /** Whether a user is signed in (the presenters' isOnline is the session's state). */
    val isLoggedIn: Boolean
        get() = isOnline()

    /**
     * True while the list can be changed and shared, that is while the device is online. When it
     * is false the screen shows the offline dialogs instead.
     */
    val isOfflineList: Boolean
        get() = interactor.isConnected()

    fun loadConfig() {
        interactor.fetchAppConfiguration("", Consumer { configuration = it }, Consumer { Timber.e(it) })
    }

    /**
     * Loads the list. The first load shows the loading page; later ones replace the rows quietly.
     */
    fun loadMyList(firstTime: Boolean) {
        if (firstTime) {
            withView { setScreenState(ListState.LOADING) }
        }
        val toRows = Function<List<HeaderItemModel>, List<ItemModel>> { rows -> toItems(rows) }
        val onLoaded = Consumer<List<ItemModel>> { render(it) }
        val onFailed = Consumer<Throwable> {
            Timber.e(it)
            withView {
                setProgressVisible(false)
                showErrorDialog()
            }
        }
        if (isLoggedIn) {
            interactor.getMyListItems(ConfigRequest(isOnline(), true), toRows, onLoaded, onFailed)
        } else {
            interactor.getGuestMyListItems(configuration?.showShoppingList ?: true, toRows, onLoaded, onFailed)
        }
    }

    fun refreshListView() {
        loadMyList(false)
    }

    private fun toItems(rows: List<HeaderItemModel>): List<ItemModel> {
        val mapped = itemViewMapper.mapItems(rows)
        // The view rows keep the tick of the row they come from.
        mapped.forEachIndexed { index, item -> item.isTickedOff = rows[index].isSelected() }
        return mapped
    }

    private fun render(list: List<ItemModel>) {
        items = list.toMutableList()
        updateCount()
        withView {
            if (items.isEmpty()) {
                clearAdapter()
                showEmptyList()
            } else {
                setProgressVisible(false)
                setProducts(items)
                enableToolbarActions()
                onRefreshed()
            }
        }
    }

    /** The list tab counts the rows not ticked off yet. */
    private fun updateCount() {
        loadBasketPage(items.count { !it.isTickedOff })
    }

    /** Sends the changed rows; a failure reloads the list so the screen shows what was stored. */
    private fun saveItems(changed: List<ItemModel>) {
        interactor.updateMyListItems(
            ListUpdateRequest(changed, ""),
            Action { },
            Consumer {
                Timber.e(it)
                refreshListView()
            }
        )
    }

    fun deleteItem(position: Int, item: ItemModel) {
        if (position !in items.indices) return
        items.removeAt(position)
        updateCount()
        track {
            if (item.contentType.equals(TYPE_PRODUCT, true)) trackProductView(item.code, SCREEN_NAME)
            else trackFreeTextDelete(item.freeTextValue ?: "")
        }
        // The screen's adapter holds a copy of the rows, so it gets the remaining rows.
        withView {
            if (items.isEmpty()) {
                clearAdapter()
                showEmptyList()
            } else {
                setProducts(items)
            }
        }
        interactor.deleteMyListEntries(
            ListUpdateRequest(listOf(item), ""),
            Action { },
            Consumer {
                Timber.e(it)
                refreshListView()
            }
        )
    }

    fun setSelectedItem(position: Int, isChecked: Boolean, item: ItemModel) {
        item.isTickedOff = isChecked
        // Unticking puts the row back on the list.
        if (!isChecked) {
            track {
                if (item.contentType.equals(TYPE_PRODUCT, true)) trackProductId(item.code)
                else trackFreeTextRename(item.freeTextValue ?: "")
            }
        }
        withView { updateProduct(position, item) }
        updateCount()
        saveItems(listOf(item))
    }

    /** A free-text row was tapped: its text goes into the edit field. */
    fun onFreeTextSelected(position: Int, item: ItemModel) {
        editingPosition = position
        withView { onSearchTextChanged(item.freeTextValue ?: "") }
    }

    /** The edited text of the free-text row being renamed. Blank text leaves the row as it was. */
    fun submitTypedText(text: String) {
        val position = editingPosition
        editingPosition = -1
        if (position !in items.indices || text.isBlank()) return
        val item = items[position]
        if (item.freeTextValue == text) return
        // A free text is kept under its text: the old text leaves the list, then the new one joins it.
        val old = ItemModel(item.id, item.position, item.contentType, item.code, item.freeTextValue)
        item.freeTextValue = text
        withView { updateProduct(position, item) }
        interactor.deleteMyListEntries(ListUpdateRequest(listOf(old), ""), Action {
            interactor.updateFavourite(WishlistType(item.code, position, TYPE_FREETEXT, true, text, null, 1, false, ""),
                {}, { Timber.e(it); refreshListView() }, {})
        }, Consumer {
            Timber.e(it)
            refreshListView()
        })
    }

    fun updateQuantity(position: Int, quantity: Int, increase: Boolean) {
        if (position !in items.indices) return
        val item = items[position]
        val product = item.product
        // Quantities stay between the product's order limits.
        if (product != null && product.maxOrderQuantity > 0 && quantity > product.maxOrderQuantity) {
            withView { showMaxQuantityReached(position) }
            return
        }
        if (product != null && !increase && quantity < product.minOrderQuantity) {
            withView { showMinOrderQuantity(product.minOrderQuantity, position) }
            return
        }
        item.updateQuantity(quantity)
        withView { updateProduct(position, item) }
        saveItems(listOf(item))
    }

    fun increaseQuantity(position: Int, increase: Boolean, quantity: Int) {
        updateQuantity(position, quantity, increase)
    }

    fun decreaseQuantity(position: Int, increase: Boolean, quantity: Int) {
        updateQuantity(position, quantity, increase)
    }

    /** Shows a tooltip of the given type. */
    fun requestAction(type: String) {
        withView { showTooltip(type) }
    }

    /** The tooltip's action was tapped: the tooltip is shown again for the same type. */
    fun showTooltipFor(type: String) {
        requestAction(type)
    }

    /** Opens the energy label image of the product row. */
    fun showEnergySheet(position: Int) {
        val image = items.getOrNull(position)?.product?.energyLabelImage
        if (!image.isNullOrEmpty()) {
            withView { openImageViewer(image) }
        }
    }

    /** Opens the product page of the product row. */
    fun onEnergySheetClick(position: Int) {
        val item = items.getOrNull(position) ?: return
        if (item.contentType.equals(TYPE_PRODUCT, true)) {
            withView { onProductSelected(item.code) }
        }
    }

    /** Opens the energy data sheet of the product row. */
    fun loadEnergyLabel(position: Int) {
        val link = items.getOrNull(position)?.product?.energyRatingSheetLink
        if (!link.isNullOrEmpty()) {
            withView { openEnergyLabel(link) }
        }
    }

    fun closeOnScreen() {
        withView { dismissSheets() }
    }

    /** The remove sheet was confirmed: the whole list is cleared. */
    fun onResume() {
        withView { dismissSheets() }
        interactor.deleteAllMyList(
            Action {
                track { trackDismiss() }
                items.clear()
                updateCount()
                withView {
                    clearAdapter()
                    showEmptyList()
                }
            },
            Consumer {
                Timber.e(it)
                withView { showErrorDialog() }
            }
        )
    }

    /**
     * The remove icon: with rows ticked off, the sheet that also offers removing just those;
     * otherwise the sheet that asks to confirm removing every row.
     */
    fun removeAllItems() {
        if (items.any { it.isTickedOff }) {
            withView { showRemoveSheetAlt() }
        } else {
            withView { showRemoveSheet() }
        }
    }

    /** The remove sheet's "ticked off" action: the ticked-off rows leave the list. */
    fun removeTickedItems() {
        withView { dismissSheets() }
        val ticked = items.filter { it.isTickedOff }
        if (ticked.isEmpty()) return
        render(items.filter { !it.isTickedOff })
        interactor.deleteMyListEntries(
            ListUpdateRequest(ticked, ""),
            Action { },
            Consumer {
                Timber.e(it)
                refreshListView()
            }
        )
    }

    fun onEmptyStateAction() {
        withView { openEntryScreen(true, true) }
    }

    /**
     * Shares the list: the product rows with their short links, then the free texts.
     */
    fun shareList() {
        val products = items.filter { it.contentType.equals(TYPE_PRODUCT, true) }
        val freeTexts = items.filter { !it.contentType.equals(TYPE_PRODUCT, true) }
            .mapNotNull { it.freeTextValue }
        if (products.isEmpty()) {
            withView { shareWishlist(emptyList<ListEntry>(), freeTexts) }
            return
        }
        interactor.getProductsByIds(
            products.map { it.code },
            Function<List<ShortUrlModel>, List<ListEntry>> { urls ->
                // The short links come back in the order of the codes asked for.
                urls.mapIndexed { index, url ->
                    ListEntry(products.getOrNull(index)?.product?.name ?: "", url.shortUrl)
                }
            },
            Consumer { entries -> withView { shareWishlist(entries, freeTexts) } },
            Consumer {
                Timber.e(it)
                withView { showRetryDialog() }
            }
        )
    }

    fun onRetryClicked() {
        shareList()
    }

    fun onShareCompleted() {
        Timber.d("Shopping list shared")
    }

    /** Tracking goes to the screen, which implements MyListAlerts. */
    private inline fun track(action: MyListAlerts.() -> Unit) {
        (view as? MyListAlerts)?.action()
    }

    private companion object {
        const val TYPE_PRODUCT = "PRODUCT"
        const val TYPE_FREETEXT = "FREETEXT"
        const val SCREEN_NAME = "myList"
    }

    /** Runs the action on the view while one is attached. */
    private inline fun withView(crossinline action: MyListView.() -> Unit) {
        applyToView { it.action() }
    }
}
