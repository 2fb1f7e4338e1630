/*
 * Drives a store screen that shows a configured offer listing and reacts to taps on its tiles.
 * loadData starts two interactor calls: one reads the app configuration to set showAll, the other
 * maps the offer model through the detail mapper and then either stores it in viewModel and shows
 * content or shows the empty state. The tap handlers read entries from that stored viewModel by
 * position. When theme configuration is enabled they fetch a category and send it to a dialog or
 * an entry list; otherwise they open the entry directly. Every view call here runs inside an
 * applyToView or applyIfTrue lambda.
 */
package app.base

import calendar.CalendarEntry
import configuration.ConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.HomeDataInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CatalogRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.ContentState
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel as CategoryTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CategoryDetailViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CategoryViewMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import app.store2.CategoryModel
import zennetix.ZenneTixConfigurationModel
import timber.log.Timber
import viewmodels.ZenneTixConfigurationViewModel
import java.util.AbstractMap
import javax.inject.Inject

class ZenneTixPresenter @Inject constructor(
        view: StoreView,
        interactor: HomeDataInteractor,
        private val zenneTixConfigurationViewMapper: CategoryDetailViewMapper,
        private val tracker: Dismissable,
        private val categoryViewMapper: CategoryViewMapper
) : BasePresenter<StoreView, HomeDataInteractor>(view, interactor) {

    /**
     * Set only by handleViewModel when a non-null model arrives; the click handlers index into its
     * lists, so they depend on a successful loadData.
     */
    private lateinit var viewModel: ZenneTixConfigurationViewModel
    /**
     * Stays false until the configuration loads, then mirrors showPrices. It is copied onto
     * fetched categories and passed along when an entry is opened.
     */
    private var showAll = false
    private val themeKey = "theme"
    private val themesKey = "themes"

    /**
     * Id of the last tapped tile, used for the category request; a null id becomes the empty
     * string.
     */
    private var selectedCode = ""

    /**
     * Dismisses the tracker before rendering LOADING and reloading; retry does the same reload
     * without the dismiss.
     */
    fun refresh() {
        tracker.dismiss()
        applyToView { showLoadingView(it) }
        loadData()
    }
    fun retry() {
        applyToView { showLoadingCategories(it) }
        loadData()
    }

    /**
     * The element at position is cast to the tile type. A leaf opens a dialog with no payload; a
     * non-leaf opens an entry list under themesKey with one theme parameter. A null code shows
     * nothing in either case.
     */
    fun onCategoryClicked(position: Int) {
        val code = viewModel.categories[position] as CategoryTileViewModel
        if (code.isLeaf) {
            applyToView { showSubcategoryPage(code, it) }
        } else {
            applyToView { showSubcategoryWithParams(code, it) }
        }
    }

    fun onSubcategoryClicked(position: Int) {
        // LOADING is rendered before the isInitialized check, and the request is sent only when
        // viewModel exists.
        if (interactor.isThemeConfigEnabled) {
            applyToView { showLoadingSubcategories(it) }
            if (::viewModel.isInitialized) {
                selectedCode = viewModel.comingSoon[position].id ?: ""
                interactor.getCategory(CatalogRequest("", "", selectedCode),
                        { onSubcategoryLoaded(it) },
                        { onSubcategoryError(it) },
                        { mapSubcategory(it) }
                )
            }
        } else {
            // Without theme configuration, the coming-soon entry is opened directly with the
            // current showAll flag and the interactor locale.
            applyIfTrue(::viewModel.isInitialized) { openProductAt(position, it) }
        }
        // Tracking runs after either branch whenever viewModel exists, whether or not a request
        // was sent.
        applyIfTrue(::viewModel.isInitialized) { trackTileClick(position, it) }
    }

    private fun mapSubcategory(category: CategoryModel): CategoryViewModel {
        return categoryViewMapper.map(category)
    }

    /**
     * Same flow as onSubcategoryClicked, but it reads from onSaleNow and routes the result through
     * the product callbacks.
     */
    fun onProductClicked(position: Int) {
        if (interactor.isThemeConfigEnabled) {
            applyToView { showLoadingProducts(it) }
            if (::viewModel.isInitialized) {
                selectedCode = viewModel.onSaleNow[position].id ?: ""
                interactor.getCategory(CatalogRequest("", "", selectedCode),
                        { onProductsLoaded(it) },
                        { onProductsError(it) },
                        { mapProductCategory(it) }
                )
            }
        } else {
            applyIfTrue(::viewModel.isInitialized) { openProductFromList(position, it) }
        }
        applyIfTrue(::viewModel.isInitialized) { trackProductTileClick(position, it) }
    }

    private fun mapProductCategory(category: CategoryModel): CategoryViewModel {
        return categoryViewMapper.map(category)
    }

    private fun showLoadingView(view: StoreView) {
        view.renderState(ContentState.LOADING)
    }
    private fun showLoadingCategories(view: StoreView) {
        view.renderState(ContentState.LOADING)
    }

    /**
     * isNotLoggedIn is read once, before both calls, and handed to handleViewModel, so the offers
     * are shown with the login state from the moment loading began.
     */
    fun loadData() {
        val userIsNotLoggedIn = interactor.isNotLoggedIn
        // A configuration failure is dropped, so showAll keeps its previous value (false on first
        // load).
        interactor.loadAppConfiguration({ onModelLoaded(it) }, { ignoreError(it) })
        // The arguments are the mapper from the raw model to the view model, the success handler
        // and the error handler, in that order.
        interactor.getZenneTix({ mapSpecialBuyModel(it) }, { handleViewModel(it, userIsNotLoggedIn) }, { onError(it) })
    }

    private fun onModelLoaded(model: ConfigurationModel) = applyModel(model)

    private fun ignoreError(it: Throwable?) {
        // ignore
    }

    private fun mapSpecialBuyModel(model: ZenneTixConfigurationModel): ZenneTixConfigurationViewModel {
        return zenneTixConfigurationViewMapper.map(model)
    }

    /**
     * A null model renders EMPTY and leaves viewModel unchanged, so data from an earlier load
     * stays available to the click handlers.
     */
    private fun handleViewModel(model: ZenneTixConfigurationViewModel?, isNotLoggedIn: Boolean) {
        if (model != null) {
            viewModel = model
            applyToView { showViewModel(model, isNotLoggedIn, it) }
        } else {
            applyToView { showEmptyView(it) }
        }
    }

    private fun showViewModel(model: ZenneTixConfigurationViewModel, isNotLoggedIn: Boolean, view: StoreView) {
        view.renderState(ContentState.CONTENT)
        view.showOffers(model, isNotLoggedIn)
    }

    private fun showEmptyView(view: StoreView) {
        view.renderState(ContentState.EMPTY)
    }

    /**
     * Logs the message and renders EMPTY, the same state a null model produces.
     */
    private fun onError(throwable: Throwable) {
        Timber.e(throwable.message)
        applyToView { showEmptyError(it) }
    }

    private fun showEmptyError(view: StoreView) {
        view.renderState(ContentState.EMPTY)
    }

    /**
     * Returns a one-entry set keyed by themeKey; for example, id "42" gives {theme=42}.
     */
    private fun buildParams(subcategoryId: String): Set<Map.Entry<String, String>> {
        val themes = HashSet<Map.Entry<String, String>>()
        themes.add(AbstractMap.SimpleEntry(themeKey, subcategoryId))
        return themes
    }

    /**
     * The tile name is the dialog title, and the null third argument means no category payload is
     * passed.
     */
    private fun showSubcategoryPage(subcategory: CategoryTileViewModel, view: StoreView) {
        subcategory.code?.let {
            view.showDialog(it, subcategory.name, null)
        }
    }

    private fun showSubcategoryWithParams(subcategory: CategoryTileViewModel, view: StoreView) {
        subcategory.code?.let {
            view.showEntries(themesKey, it, buildParams(it))
        }
    }

    private fun showLoadingSubcategories(view: StoreView) {
        view.renderState(ContentState.LOADING)
    }

    /**
     * CONTENT is rendered first and showAll is copied onto the category. Non-empty subcategories
     * open a dialog that carries the whole model; otherwise an entry list titled with the category
     * name gets a theme parameter holding its id.
     */
    private fun onSubcategoryLoaded(subcategory: CategoryViewModel) {
        applyToView { showContentSubcategories(it) }
        subcategory.showAll = showAll
        if (CollectionUtils.isNotEmpty(subcategory.subcategories)) {
            applyToView { showSubcategoryItem(subcategory, it) }
        } else {
            applyToView { showSubcategoryList(subcategory, it) }
        }
    }

    private fun showContentSubcategories(view: StoreView) {
        view.renderState(ContentState.CONTENT)
    }

    private fun showSubcategoryItem(subcategory: CategoryViewModel, view: StoreView) {
        view.showDialog(subcategory.id, subcategory.name, subcategory)
    }

    private fun showSubcategoryList(subcategory: CategoryViewModel, view: StoreView) {
        view.showEntries(themesKey, subcategory.name, buildParams(subcategory.id))
    }

    /**
     * The throwable is not logged; only the EMPTY state is shown.
     */
    private fun onSubcategoryError(throwable: Throwable) {
        applyToView { showEmptySubcategory(it) }
    }

    private fun showEmptySubcategory(view: StoreView) {
        view.renderState(ContentState.EMPTY)
    }

    private fun openProductAt(position: Int, view: StoreView) {
        // The coming-soon element is cast to CalendarEntry before it is passed on.
        view.showCountry(viewModel.comingSoon[position] as CalendarEntry, showAll, interactor.locale)
    }

    /**
     * Reports the tapped coming-soon tile's id and title together with fixed label strings.
     */
    private fun trackTileClick(position: Int, view: StoreView) {
        val productId = viewModel.comingSoon[position].id
        view.showSummary(productId, "special_buy_calendar_tile", viewModel.comingSoon[position].getTitle(), "product_listing_page")
    }

    private fun openProductFromList(position: Int, view: StoreView) {
        view.showCountry(viewModel.onSaleNow[position] as CalendarEntry, showAll, interactor.locale)
    }

    /**
     * Same report as trackTileClick, but it takes the id and title from onSaleNow.
     */
    private fun trackProductTileClick(position: Int, view: StoreView) {
        val productId = viewModel.onSaleNow[position].id
        view.showSummary(productId, "special_buy_calendar_tile", viewModel.onSaleNow[position].getTitle(), "product_listing_page")
    }

    private fun showLoadingProducts(view: StoreView) {
        view.renderState(ContentState.LOADING)
    }

    /**
     * Mirrors onSubcategoryLoaded for tiles tapped in the onSaleNow list.
     */
    private fun onProductsLoaded(subcategory: CategoryViewModel) {
        applyToView { showContentProducts(it) }
        subcategory.showAll = showAll
        if (CollectionUtils.isNotEmpty(subcategory.subcategories)) {
            applyToView { showProductItem(subcategory, it) }
        } else {
            applyToView { showProductList(subcategory, it) }
        }
    }

    private fun showContentProducts(view: StoreView) {
        view.renderState(ContentState.CONTENT)
    }

    private fun showProductItem(subcategory: CategoryViewModel, view: StoreView) {
        view.showDialog(subcategory.id, subcategory.name, subcategory)
    }

    private fun showProductList(subcategory: CategoryViewModel, view: StoreView) {
        view.showEntries(themesKey, subcategory.name, buildParams(subcategory.id))
    }

    /**
     * Like onSubcategoryError, the throwable is dropped and EMPTY is rendered.
     */
    private fun onProductsError(throwable: Throwable) {
        applyToView { showEmptyProducts(it) }
    }

    private fun showEmptyProducts(view: StoreView) {
        view.renderState(ContentState.EMPTY)
    }

    /**
     * Only the showPrices flag is taken from the configuration; it affects entries opened or
     * fetched after this point.
     */
    private fun applyModel(model: ConfigurationModel) {
        showAll = model.showPrices
    }
}
