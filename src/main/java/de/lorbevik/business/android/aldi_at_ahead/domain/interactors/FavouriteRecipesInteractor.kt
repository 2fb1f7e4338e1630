/*
 * Loads favourite recipes and the app configuration through the inherited execute helpers of
 * BaseMyListInteractor. retrieveFavouriteRecipes runs RecipeFavouritesUseCase with a
 * load-from-server flag and maps the whole RecipeItem list through the caller's transformation.
 * retrieveConfiguration delivers the ConfigurationModel unmapped. init copies the language use
 * case into an inherited property, which getScreenName reads with a blocking call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import androidx.annotation.NonNull
import app.config2.LoadConfigUseCase
import configuration.ConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListPageUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartEntryUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.RecipeFavouritesUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListFreeTextUseCase
import disposable.DisposableBag
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import javax.inject.Inject
import recipe.RecipeItem
import app.scheduler.SchedulerProvider

class FavouriteRecipesInteractor @Inject constructor(
    updateFavouriteUseCase: UpdateListItemUseCase,
    updateCartEntry: UpdateCartEntryUseCase,
    schedulerProvider: SchedulerProvider,
    disposables: DisposableBag,
    getFavouriteRecipesUseCase: RecipeFavouritesUseCase,
    retrieveSelectedLanguageUseCase: GetLanguageUseCase,
    retrieveAppConfiguration: LoadConfigUseCase,
    isWishListWithInGuestLimitUseCase: MyListPageUseCase,
    getGuestMyListOfflineUseCase: MyListFreeTextUseCase
)  :BaseMyListInteractor(schedulerProvider, disposables, updateCartEntry, updateFavouriteUseCase, isWishListWithInGuestLimitUseCase, getGuestMyListOfflineUseCase){

    private var favouriteRecipesUseCase = getFavouriteRecipesUseCase
    private var appConfigurationUseCase = retrieveAppConfiguration

    init {
        this.retrieveSelectedLanguageUseCase = retrieveSelectedLanguageUseCase
    }

    fun <T> retrieveFavouriteRecipes(
        shouldLoadFromServer: Boolean,
        @NonNull transformation: Function<List<RecipeItem>, List<T>>,
        @NonNull onSuccess: Consumer<List<T>>,
        @NonNull onError: Consumer<Throwable>
    ) {
        // transformation maps the list as a whole, List<RecipeItem> to List<T>, rather than one
        // item at a time. shouldLoadFromServer is the use case's only parameter.
        executeParamSingleMapped(
            favouriteRecipesUseCase,
            shouldLoadFromServer,
            onSuccess,
            onError,
            transformation
        )
    }

    fun retrieveConfiguration(
        @NonNull onSuccess: Consumer<ConfigurationModel>,
        @NonNull onError: Consumer<Throwable>
    ) {
        // Passes the same empty-string argument each time, and onSuccess receives the
        // ConfigurationModel as loaded.
        executeParamSingle(appConfigurationUseCase, "", onSuccess, onError)
    }

    @NonNull
    override fun getScreenName(): String {
        // Blocks until GetLanguageUseCase emits, and an error is rethrown. The @NonNull return
        // holds only because a null or non-String result makes the cast throw first.
        val result = retrieveSelectedLanguageUseCase.execute().blockingGet()
        return result as String
    }
}
