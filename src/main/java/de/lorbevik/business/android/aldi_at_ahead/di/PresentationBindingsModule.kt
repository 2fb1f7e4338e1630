/*
 * Dagger module that maps screen fragments onto the view, navigator, callback and tracker
 * interfaces, so that a request for one of these interfaces receives the matching fragment. The
 * abstract @Binds methods in the interface each alias one fragment to one interface. The
 * companion's @Provides methods do the same for trackers under @Named qualifiers. Two of those
 * trackers, Preiskick and ProductListPage, return the same ProductListTracker type and could not
 * coexist without the names. Each fragment must itself be bound in the component graph for these
 * aliases to resolve.
 */
package de.lorbevik.business.android.aldi_at_ahead.di

import app.storelocator.ScreenView
import app.storelocator.StoreLocatorFragment
import app.store.StoreSettingsCallbacks
import app.store.StoreSettingsFragment
import app.more.MoreFragment
import app.more.MoreNavigator
import app.base.Dismissable
import app.base.ZenneTixFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketItemsView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesMessageView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeRefreshView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListAlerts
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.MyListSearchFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.SearchMessages
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsView
import productlist.ProductListPageFragment
import productlist.ProductListTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsNavigator
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListNavigator
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopCallback
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment
import javax.inject.Named

@Module
interface PresentationBindingsModule {
    @Binds
    fun bindRecipeListPage(recipeListFragment: RecipeListFragment): RecipeListNavigator

    @Binds
    fun bindMyList(myListFragment: MyListFragment): MyListAlerts

    @Binds
    fun bindBasket(basketFragment: BasketFragment): BasketItemsView

    @Binds
    fun bindRecipes(recipesFragment: RecipesFragment): RecipesView

    /**
     * RecipesFragment is bound twice, as RecipesView and as RecipesTracker, and both delegate to
     * the one RecipesFragment binding. RecipesTracker is written fully qualified because it is not
     * imported.
     */
    @Binds
    fun bindRecipesTracker(recipesFragment: RecipesFragment): de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesTracker

    @Binds
    fun bindHome(homeFragment: HomeFragment): HomeRefreshView

    @Binds
    fun bindPerformSearchTabs(searchTabFragment: SearchTabFragment): SearchTabView

    @Binds
    fun bindProductDetails(productDetailsFragment: ProductDetailsFragment): ProductDetailsView

    /**
     * A component allows only one unqualified binding per type. Binding a second class to
     * ScreenView, or to any other interface here, in the same component fails with a duplicate
     * binding error.
     */
    @Binds
    fun bindStoreLocator(storeLocatorFragment: StoreLocatorFragment): ScreenView

    @Binds
    fun bindStoreSettings(storeSettingsFragment: StoreSettingsFragment): StoreSettingsCallbacks

    @Binds
    fun bindShop(shopFragment: ShopFragment): ShopCallback

    @Binds
    fun bindMore(moreFragment: MoreFragment): MoreNavigator

    @Binds
    fun bindMyListSearch(myListSearchFragment: MyListSearchFragment): SearchMessages

    @Binds
    fun bindRecipeDetails(recipeDetailsPageFragment: RecipeDetailsPageFragment): RecipeDetailsNavigator

    @Binds
    fun bindFavouriteRecipes(favouriteRecipesFragment: FavouriteRecipesFragment): FavouriteRecipesMessageView

    /**
     * Every Dismissable injected from this component resolves to ZenneTixFragment.
     */
    @Binds
    fun bindZenneTix(zenneTixFragment: ZenneTixFragment): Dismissable

    /**
     * Dagger's processor runs in javac only, so the factories of these Kotlin providers are kept
     * as sources beside this module: PresentationBindingsModule_TrackerProvidersModule_ProvidePerformSearchTrackerFactory,
     * PresentationBindingsModule_TrackerProvidersModule_ProvidePreiskickTrackerFactory and
     * PresentationBindingsModule_TrackerProvidersModule_ProvideProductListPageTrackerFactory.
     * A provider added here needs its factory written there too.
     */
    companion object TrackerProvidersModule {
        @Provides
        @Named("PerformSearchFragmentTracker")
        fun providePerformSearchTracker(performSearchFragment: PerformSearchFragment): PerformSearchTracker {
            return performSearchFragment
        }

        @Provides
        @Named("PreiskickFragmentTracker")
        fun providePreiskickTracker(preiskickFragment: PreiskickFragment): ProductListTracker {
            return preiskickFragment
        }

        @Provides
        @Named("ProductListPageFragmentTracker")
        fun provideProductListPageTracker(productListPageFragment: ProductListPageFragment): ProductListTracker {
            // Returning the fragment unchanged gives the same result a @Binds alias would, but
            // written as a companion @Provides.
            return productListPageFragment
        }
    }
}
