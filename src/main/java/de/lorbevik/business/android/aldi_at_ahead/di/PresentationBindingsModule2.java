/*
 * Maps fragment-level screen interfaces to the fragments that implement them with Dagger @Binds
 * aliases, the fragment counterpart of ActivityBindingsModule: a presenter asks for an interface
 * such as HomeView and receives the fragment object the graph already holds. The fragment types
 * themselves come from other bindings, for example the FragmentModule-backed providers for
 * MyListFragment, NewsPermissionFragment, ProductWarrantyFragment, WriteRatingFragment and
 * MyAccountFragment. Most keys are view interfaces, but some are trackers or other roles
 * (SearchTabTracker, RetrieveListParameter, CatalogType), and ProductListPageFragment sits behind
 * two keys. Each return type may be bound only once per component.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import account.MyAccountFragment;
import app.account.AccountView;

import category.ui.CategoryFragment;
import category.ui.MabeView;

import dagger.Binds;
import dagger.Module;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugInformationFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugInformationView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.MyListSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.MyListSearchView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail.ChangeEmailFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail.ChangeEmailView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateAccountFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateAccountView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivatePasswordView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.PasswordConfirmationFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer.PdfRendererFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer.PdfRendererView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.PermissionToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.PermissionToggleView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsScreen;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns.DeliveryReturnsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns.DeliveryReturnsView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description.ProductDescriptionFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description.ProductDescriptionView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.IngredientsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.IngredientsView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo.NutritionAndGeneralInfoFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo.NutritionAndGeneralInfoView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.ProductWarrantyFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.WarrantyView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.RatingsView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.ReviewsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email.RegistrationEmailFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email.EmailView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password.RegistrationPasswordFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password.PasswordView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username.RegistrationUsernameFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username.RegistrationUserNameView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings.MainSettingsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings.MainSettingsView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment;

import fragment.ListingView;
import fragment.WriteRatingFragment;

import app.infoscreen.InfoScreenFragment;
import app.infoscreen.CatalogType;

import app.language.LanguageSelectionFragment;
import app.language.LanguageSelectionView;

import app.more.MoreFragment;
import app.more.MoreView;

import app.newsletter.permission.NewsPermissionFragment;
import app.newsletter.permission.NewsPermissionView;

import productlist.ProductListPageFragment;
import productlist.RetrieveListParameter;
import productlist.ProductListView;

import app.base.ZenneTixFragment;
import app.base.StoreView;

import app.storelocator.StoreLocatorFragment;
import app.storelocator.StoreSearchView;

import app.store.StoreSettingsFragment;
import app.store.StoreSettingsView;

@Module
public abstract class PresentationBindingsModule2 {

    /**
     * Requests for HomeView receive the HomeFragment object itself; Dagger adds no wrapper or
     * copy.
     */
    @Binds
    abstract HomeView bindHome(HomeFragment homeFragment);

    /**
     * BasketFragment must implement BasketView, or component generation fails.
     */
    @Binds
    abstract BasketView bindBasket(BasketFragment basketFragment);

    /**
     * MyListFragment is the type MyListFragmentProvider returns from
     * FragmentModule.provideMyListFragment.
     */
    @Binds
    abstract MyListView bindMyList(MyListFragment myListFragment);

    /**
     * The key here is ProductDetailsScreen, not a View-suffixed interface, so injection sites must
     * ask for that name.
     */
    @Binds
    abstract ProductDetailsScreen bindProductDetails(ProductDetailsFragment productDetailsFragment);

    /**
     * Recipe list and recipe details are separate keys on separate fragments.
     */
    @Binds
    abstract RecipeListView bindRecipeList(RecipeListFragment fragment);

    /**
     * RecipeDetailsPageFragment implements RecipeDetailsView; the Page part appears only in the
     * class name.
     */
    @Binds
    abstract RecipeDetailsView bindRecipeDetails(RecipeDetailsPageFragment fragment);

    /**
     * ShopView resolves to the ShopFragment instance in the graph.
     */
    @Binds
    abstract ShopView bindShop(ShopFragment shopFragment);

    /**
     * Ingredients, description, nutrition, warranty and delivery sections of the product page each
     * get their own interface and fragment.
     */
    @Binds
    abstract IngredientsView bindIngredients(IngredientsFragment fragment);

    @Binds
    abstract ProductDescriptionView bindDescription(ProductDescriptionFragment fragment);

    /**
     * MyListSearchView is distinct from MyListView, so the list and list-search screens are
     * independent keys.
     */
    @Binds
    abstract MyListSearchView bindMyListSearch(MyListSearchFragment fragment);

    /**
     * RatingsView goes to ReviewsFragment, while RatingSubmitView is bound to RatingsActivity in
     * ActivityBindingsModule; the names cross over.
     */
    @Binds
    abstract RatingsView bindRating(ReviewsFragment fragment);

    /**
     * StoreView is served by ZenneTixFragment, so injecting StoreView yields that fragment.
     */
    @Binds
    abstract StoreView bindZenneTix(ZenneTixFragment fragment);

    /**
     * The store locator screen is requested as StoreSearchView.
     */
    @Binds
    abstract StoreSearchView bindStoreLocator(StoreLocatorFragment fragment);

    @Binds
    abstract StoreSettingsView bindStoreSettings(StoreSettingsFragment fragment);

    /**
     * WriteRatingFragment, the type WriteRatingFragmentProvider returns, is exposed as
     * ListingView.
     */
    @Binds
    abstract ListingView bindWriteRating(WriteRatingFragment writeRatingFragment);
    /**
     * AccountFragmentProvider returns the MyAccountFragment type aliased here as AccountView.
     */
    @Binds
    abstract AccountView bindAccount(MyAccountFragment fragment);

    /**
     * Full package names are needed because this DeliveryReturnsView and DeliveryReturnsFragment
     * differ from the imported ones bound in bindDeliveryReturns; Dagger keys on the full type, so
     * both bindings coexist.
     */
    @Binds
    abstract de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.DeliveryReturnsView bindProductDeliveryAndReturns(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.DeliveryReturnsFragment fragment);

    /**
     * ProductListPageFragment is bound under two keys, RetrieveListParameter here and
     * ProductListView below, and both return the same fragment object.
     */
    @Binds
    abstract RetrieveListParameter bindProductListPage(ProductListPageFragment fragment);

    /** ProductListPresenter drives the same fragment through ProductListView. */
    @Binds
    abstract ProductListView bindProductListView(ProductListPageFragment fragment);

    /**
     * The key is CatalogType, implemented by InfoScreenFragment.
     */
    @Binds
    abstract CatalogType bindInfoScreen(InfoScreenFragment fragment);

    /**
     * MoreFragment must implement MoreView for this alias to compile.
     */
    @Binds
    abstract MoreView bindMore(MoreFragment fragment);

    /**
     * CategoryFragment is requested through MabeView.
     */
    @Binds
    abstract MabeView bindCategory(CategoryFragment fragment);

    /**
     * LanguageSelectionFragment backs LanguageSelectionView; LanguageView is bound to
     * LanguageActivity in ActivityBindingsModule.
     */
    @Binds
    abstract LanguageSelectionView bindLanguageSelection(LanguageSelectionFragment fragment);

    /**
     * NewsPermissionFragment is the type NewsPermissionFragmentProvider builds via
     * FragmentModule.provideNewsPermissionFragment.
     */
    @Binds
    abstract NewsPermissionView bindNewsPermission(NewsPermissionFragment fragment);

    /**
     * ProductWarrantyFragment is the type WarrantyFragmentProvider builds via
     * FragmentModule.provideWarrantyFragment.
     */
    @Binds
    abstract WarrantyView bindWarranty(ProductWarrantyFragment productWarrantyFragment);

    /**
     * EmbeddedWebViewFragment must implement EmbeddedWebViewView for this alias to compile.
     */
    @Binds
    abstract EmbeddedWebViewView bindEmbeddedWebView(EmbeddedWebViewFragment embeddedWebViewFragment);

    /**
     * This DeliveryReturnsView is the imported one from product_details_page.delivery_returns,
     * distinct from the fully named type in bindProductDeliveryAndReturns.
     */
    @Binds
    abstract DeliveryReturnsView bindDeliveryReturns(DeliveryReturnsFragment fragment);

    /**
     * Deactivation is split: PasswordConfirmationFragment serves DeactivatePasswordView, and
     * DeactivateAccountFragment below serves DeactivateAccountView.
     */
    @Binds
    abstract DeactivatePasswordView bindDeactivateConfirmation(PasswordConfirmationFragment fragment);

    /**
     * DeactivateAccountView resolves to the DeactivateAccountFragment instance in the graph.
     */
    @Binds
    abstract DeactivateAccountView bindDeactivate(DeactivateAccountFragment fragment);

    /**
     * ChangePasswordView and ChangeEmailView are separate keys on separate fragments.
     */
    @Binds
    abstract ChangePasswordView bindChangePassword(ChangePasswordFragment fragment);

    /**
     * NutritionAndGeneralInfoFragment must implement NutritionAndGeneralInfoView.
     */
    @Binds
    abstract NutritionAndGeneralInfoView bindNutritionAndGeneralInfo(NutritionAndGeneralInfoFragment fragment);

    /**
     * MainSettingsFragment is the fragment-level settings view; SettingsView is bound to
     * SettingsActivity.
     */
    @Binds
    abstract MainSettingsView bindMainSettings(MainSettingsFragment fragment);

    /**
     * DebugInformationView resolves to the DebugInformationFragment instance in the graph.
     */
    @Binds
    abstract DebugInformationView bindDebugInformation(DebugInformationFragment fragment);

    @Binds
    abstract ChangeEmailView bindChangeEmail(ChangeEmailFragment fragment);

    /**
     * PdfRendererView is a fragment-level key, separate from the activity-level PdfViewerView.
     */
    @Binds
    abstract PdfRendererView bindPdfRenderer(PdfRendererFragment fragment);

    /**
     * FavouriteRecipesFragment must implement FavouriteRecipesView for this alias to compile.
     */
    @Binds
    abstract FavouriteRecipesView bindFavouriteRecipes(FavouriteRecipesFragment fragment);

    /**
     * Registration uses three fragment keys, email, password and username, each bound to its own
     * fragment; RegistrationView belongs to RegistrationActivity.
     */
    @Binds
    abstract EmailView bindRegistrationEmail(RegistrationEmailFragment fragment);
    @Binds
    abstract PasswordView bindRegistrationPassword(RegistrationPasswordFragment fragment);
    @Binds
    abstract RegistrationUserNameView bindRegistrationUsername(RegistrationUsernameFragment fragment);

    /**
     * PerformSearchFragment is exposed here as PerformSearchView, and PerformSearchProvider builds
     * a PerformSearchTracker from the same fragment type.
     */
    @Binds
    abstract PerformSearchView bindPerformSearch(PerformSearchFragment fragment);
    /**
     * Binds a tracker, not a view: SearchTabFragment is requested as SearchTabTracker.
     */
    @Binds
    abstract de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabTracker bindSearchTabTracker(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabFragment fragment);

    /**
     * PermissionToggleView resolves to the PermissionToggleFragment instance in the graph.
     */
    @Binds
    abstract PermissionToggleView bindPermissionToggle(PermissionToggleFragment fragment);

    /**
     * PreiskickFragment must implement PreiskickView for this alias to compile.
     */
    @Binds
    abstract PreiskickView bindPreiskick(PreiskickFragment fragment);
}
