/*
 * Keeps the favourite recipes for its view and drives loading, removal and tooltip checks through
 * the interactor. start asks for configuration, hands the view the shared recipes list, then calls
 * loadRecipes, which passes updateRecipes as the success callback. The same list object is changed
 * in place and passed to the view on each update. isError decides what onRefresh does: when set it
 * reloads, otherwise it asks the view for the empty state.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.FavouriteRecipesInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsTooltipShownUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveStringUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.ContentState
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PlaceholderListingItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import mappers.AttributeMapper
import configuration.ConfigurationModel
import timber.log.Timber
import javax.inject.Inject

class FavouriteRecipesPresenter @Inject constructor(
    favouriteRecipesView: FavouriteRecipesView,
    favouriteRecipesInteractor: FavouriteRecipesInteractor,
    private val favouriteRecipesTracker: FavouriteRecipesMessageView,
    private val checkIsTooltipShown: IsTooltipShownUseCase,
    private val markTooltipAsShown: SaveStringUseCase,
    private val recipeListItemViewMapper: AttributeMapper
) : BasePresenter<FavouriteRecipesView, FavouriteRecipesInteractor>(favouriteRecipesView, favouriteRecipesInteractor) {

    /**
     * Built on first access by RecipeListFactory and kept for the presenter's life; clear, addAll
     * and removeAt all change this one instance.
     */
    private val recipes: MutableList<PlaceholderListingItem> by lazy(RecipeListFactory)

    // Set when loading failed, so that a refresh loads the recipes again
    private var isError = false
    private var isConfigEnabled = false
    private var screenName = ""

    private fun loadRecipes() {
        // LOADING is rendered before the request, and updateRecipes later replaces it with EMPTY
        // or CONTENT.
        applyToView { it.renderState(ContentState.LOADING) }
        // The first argument is the negation of isOnline(), the second maps fetched data through
        // recipeListItemViewMapper, and the error callback gives handleRetry to
        // handleErrorWithAction as its action.
        interactor.retrieveFavouriteRecipes(
            !isOnline(),
            { recipeListItemViewMapper.map(it) },
            { updateRecipes(it) },
            { handleErrorWithAction(it) { handleRetry() } }
        )
    }

    private fun handleRetry() {
        isError = true
        applyToView { it.showLoading() }
    }

    private fun updateRecipes(newList: List<PlaceholderListingItem>) {
        // A null or empty result renders EMPTY and leaves the current list as it was.
        if (CollectionUtils.isNullOrEmpty(newList)) {
            applyToView { it.renderState(ContentState.EMPTY) }
        } else {
            // Both sizes are taken before clear so the view gets the old and new counts, e.g. 3
            // old and 5 new items give showRecipes(3, 5, list).
            val currentListSize = recipes.size
            val newListSize = newList.size
            recipes.clear()
            recipes.addAll(newList)

            applyToView {
                it.showRecipes(currentListSize, newListSize, recipes)
                it.showRecipeCount(recipes.size)
                it.renderState(ContentState.CONTENT)
            }

            // The tooltip check runs only after a non-empty result has been shown.
            checkTooltipShown("FAVOURITES_RECIPES")
        }
    }

    private fun updateConfiguration(configurationModel: ConfigurationModel) {
        this.screenName = interactor.getScreenName()
        this.isConfigEnabled = configurationModel.recipesLive
    }

    /**
     * position must be a valid index, or removeAt throws. The view is told that one item was
     * removed at that position.
     */
    private fun removeRecipe(position: Int) {
        recipes.removeAt(position)
        applyToView {
            it.removeRecipes(position, 1, recipes)
            it.showRecipeCount(recipes.size)
        }

        // Removing the last item clears isError, so a later onRefresh shows the empty state
        // instead of reloading.
        if (CollectionUtils.isNullOrEmpty(recipes)) {
            isError = false
            applyToView { it.hideLoading() }
        }
    }

    fun checkTooltipShown(type: String) {
        interactor.executeParamSingle(checkIsTooltipShown,
                type,
                {
                    applyIfTrue(!it) {
                        it.showNoConnection()
                    }
                },
                { Timber.e(it) })
    }

    fun markTooltipShown(key: String) {
        // The completion callback does nothing; only failures are logged, by their message.
        interactor.executeParamCompletable(markTooltipAsShown,
                key,
                {},
                { Timber.e(it.message) })
    }

    fun onRefresh() {
        // isError is set by handleRetry and cleared when removal empties the list.
        if (isError) {
            loadRecipes()
        } else {
            applyToView { it.showEmptyState() }
        }
    }

    /**
     * The recipe is read at click time. On success that recipe is removed wherever it now stands
     * in the list.
     */
    fun onRecipeClick(position: Int) {
        // An out-of-range position throws IndexOutOfBoundsException before anything is tracked or
        // shown.
        val recipe: ProductItemViewModel = this.recipes[position]
        favouriteRecipesTracker.showMessage(recipe.code)
        applyToView { it.showOverlay() }
        applyToView { it.setRefreshing(true) }
        // The match is by identity (===), so an equal but different object is kept, and if
        // updateRecipes has since replaced the list the index is -1 and nothing is removed.
        interactor.searchProducts(
            recipe.code,
            recipe.contentType,
            isAdded = false,
            viewModel = recipe,
            onSuccess = { recipes.indexOfFirst { item -> item === recipe }.takeIf { index -> index >= 0 }?.let { index -> removeRecipe(index) } },
            onError = { handleError(it) },
            doFinally = { applyToView { it.hideOverlay() } })
    }

    fun onRecipeCodeClick(position: Int) {
        val recipe: ProductItemViewModel = this.recipes[position]
        applyToView { it.showToast(recipe.code) }
    }

    fun start(screenTitle: String) {
        // Configuration is requested without waiting, errors go to an empty callback, and the view
        // setup and loading below go ahead either way.
        interactor.retrieveConfiguration(
            { updateConfiguration(it) },
            {})
        applyToView {
            it.showError(screenTitle)
            // The view receives the live list here, so later in-place changes reach the same
            // object it holds.
            it.showFavouriteRecipes(recipes)
        }
        loadRecipes()
        favouriteRecipesTracker.hideMessage()
    }
}
