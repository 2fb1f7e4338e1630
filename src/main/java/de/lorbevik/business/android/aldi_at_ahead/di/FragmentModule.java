/*
 * Downcasts the single injected Fragment to each concrete screen type so Dagger can bind those
 * types; every method is a plain cast with no other work. Fragment providers such as
 * BasketFragmentProvider call one of these methods on a module instance and then apply Dagger's
 * null check. Dagger keys bindings by return type, and each return type appears once here. A
 * request for a type that does not match the bound Fragment fails at runtime with
 * ClassCastException, not at compile time, and a null Fragment passes every cast and is rejected
 * only by the caller's check.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.Module;
import dagger.Provides;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description.ProductDescriptionFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.IngredientsFragment;
import productlist.ProductListPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo.NutritionAndGeneralInfoFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email.RegistrationEmailFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password.RegistrationPasswordFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username.RegistrationUsernameFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.ReviewsFragment;
import productlist.SearchProductListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListA2Fragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.CatalogRecipeListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.MyListSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment;
import app.base.ZenneTixFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.StoreLocatorToggleFragment;
import app.store.StoreSettingsFragment;
import app.storelocator.StoreLocatorFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.ProductWarrantyFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment;
import fragment.WriteRatingFragment;
import productlist.CatalogProductListFragment;
import category.ui.CategoryFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail.ChangeEmailFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateAccountFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.PasswordConfirmationFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugInformationFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns.DeliveryReturnsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.DirectMarketingToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment;
import app.infoscreen.InfoScreenFragment;
import app.language.LanguageSelectionFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings.MainSettingsFragment;
import app.more.MoreFragment;
import account.MyAccountFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment;
import app.newsletter.permission.NewsPermissionFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.CombinedToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.NewsletterToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer.PdfRendererFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.PermissionToggleFragment;

/**
 * Provides the injected fragment cast to its concrete screen type.
 */
@Module
public class FragmentModule {

    /**
     * Like every method here, this returns the same Fragment reference, only retyped; no new
     * object is created.
     */
    @Provides
    public PreiskickFragment providePreiskickFragment(Fragment fragment) {
        // A cast of null yields null, so a null Fragment is not caught here.
        return (PreiskickFragment) fragment;
    }

    /**
     * Returns the DeliveryReturnsFragment from the productdeliveryandreturnsnodropship package,
     * written fully qualified because the imported name DeliveryReturnsFragment already refers to
     * the product_details_page.delivery_returns class bound further down.
     */
    @Provides
    public de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.DeliveryReturnsFragment provideDeliveryReturnsNoDropshipFragment(Fragment fragment) {
        // Dagger treats the two DeliveryReturnsFragment classes as separate keys because their
        // packages differ, so both bindings can coexist.
        return (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.DeliveryReturnsFragment) fragment;
    }
    /**
     * The Fragment argument comes from the Fragment binding, the same one every method here
     * receives.
     */
    @Provides
    public ProductDescriptionFragment provideProductDescriptionFragment(Fragment fragment) {
        return (ProductDescriptionFragment) fragment;
    }

    /**
     * Throws ClassCastException if the bound Fragment is not a ProductDetailsFragment or a
     * subclass of it.
     */
    @Provides
    public ProductDetailsFragment provideProductDetailsFragment(Fragment fragment) {
        return (ProductDetailsFragment) fragment;
    }

    /**
     * Called by IngredientsFragmentProvider.create, which wraps the result in Dagger's null check.
     */
    @Provides
    public IngredientsFragment provideIngredientsFragment(Fragment fragment) {
        return (IngredientsFragment) fragment;
    }
    /**
     * Called by ProductListPageFragmentProvider; the type lives in the productlist package rather
     * than in the screens packages.
     */
    @Provides
    public ProductListPageFragment provideProductListPageFragment(Fragment fragment) {
        return (ProductListPageFragment) fragment;
    }

    /**
     * The name and return type differ: NutritionFragmentProvider calls provideNutritionFragment to
     * get a NutritionAndGeneralInfoFragment, so renaming it means updating that provider.
     */
    @Provides
    public NutritionAndGeneralInfoFragment provideNutritionFragment(Fragment fragment) {
        return (NutritionAndGeneralInfoFragment) fragment;
    }
    /**
     * RecipeDetailsFragmentProvider calls this method by name. It yields
     * RecipeDetailsPageFragment.
     */
    @Provides
    public RecipeDetailsPageFragment provideRecipeDetailsFragment(Fragment fragment) {
        return (RecipeDetailsPageFragment) fragment;
    }
    /**
     * RecipeListFragmentProvider calls this method by name. RecipeListA2Fragment and
     * CatalogRecipeListFragment each have separate bindings.
     */
    @Provides
    public RecipeListFragment provideRecipeListFragment(Fragment fragment) {
        return (RecipeListFragment) fragment;
    }
    /**
     * RecipesFragmentProvider calls this by name through its module field.
     */
    @Provides
    public RecipesFragment provideRecipesFragment(Fragment fragment) {
        return (RecipesFragment) fragment;
    }

    /**
     * EmailRegistrationFragmentProvider calls this; the name says email registration, while the
     * type is RegistrationEmailFragment.
     */
    @Provides
    public RegistrationEmailFragment provideEmailRegistrationFragment(Fragment fragment) {
        return (RegistrationEmailFragment) fragment;
    }

    /**
     * The password and username registration steps below follow the same pattern, each with its
     * own return type.
     */
    @Provides
    public RegistrationPasswordFragment providePasswordRegistrationFragment(Fragment fragment) {
        return (RegistrationPasswordFragment) fragment;
    }

    @Provides
    public RegistrationUsernameFragment provideUsernameRegistrationFragment(Fragment fragment) {
        return (RegistrationUsernameFragment) fragment;
    }

    /**
     * The name mentions rating, but the return type is ReviewsFragment; WriteRatingFragment has
     * its own method below.
     */
    @Provides
    public ReviewsFragment provideRatingFragment(Fragment fragment) {
        return (ReviewsFragment) fragment;
    }

    /**
     * The name says results, but the type is SearchProductListFragment from the productlist
     * package.
     */
    @Provides
    public SearchProductListFragment provideProductListResultsFragment(Fragment fragment) {
        return (SearchProductListFragment) fragment;
    }

    /**
     * The name says results, but the return type is RecipeListA2Fragment.
     */
    @Provides
    public RecipeListA2Fragment provideRecipeListResultsFragment(Fragment fragment) {
        return (RecipeListA2Fragment) fragment;
    }

    /**
     * MyListSearchFragment is a separate key from the other search types, SearchTabFragment and
     * PerformSearchFragment, bound here.
     */
    @Provides
    public MyListSearchFragment provideMyListSearchFragment(Fragment fragment) {
        return (MyListSearchFragment) fragment;
    }

    /**
     * The name uses Tabs, while the type is SearchTabFragment.
     */
    @Provides
    public SearchTabFragment provideSearchTabsFragment(Fragment fragment) {
        return (SearchTabFragment) fragment;
    }

    @Provides
    public ShopFragment provideShopFragment(Fragment fragment) {
        return (ShopFragment) fragment;
    }

    @Provides
    public ZenneTixFragment provideZenneTixFragment(Fragment fragment) {
        return (ZenneTixFragment) fragment;
    }

    @Provides
    public StoreLocatorToggleFragment provideStoreLocatorToggleFragment(Fragment fragment) {
        return (StoreLocatorToggleFragment) fragment;
    }

    /**
     * StoreSettingsFragment and StoreLocatorFragment below come from app.store and
     * app.storelocator, outside the screens packages.
     */
    @Provides
    public StoreSettingsFragment provideStoreSettingsFragment(Fragment fragment) {
        return (StoreSettingsFragment) fragment;
    }

    @Provides
    public StoreLocatorFragment provideStoreLocatorFragment(Fragment fragment) {
        return (StoreLocatorFragment) fragment;
    }

    /**
     * Named provideWarrantyFragment but returns ProductWarrantyFragment.
     */
    @Provides
    public ProductWarrantyFragment provideWarrantyFragment(Fragment fragment) {
        return (ProductWarrantyFragment) fragment;
    }

    /**
     * Called by BasketFragmentProvider. Example: if the bound Fragment is a HomeFragment, this
     * cast throws ClassCastException when a BasketFragment is requested.
     */
    @Provides
    public BasketFragment provideBasketFragment(Fragment fragment) {
        return (BasketFragment) fragment;
    }

    @Provides
    public WriteRatingFragment provideWriteRatingFragment(Fragment fragment) { return (WriteRatingFragment) fragment; }

    /**
     * CatalogProductListFragment and CatalogRecipeListFragment each need their own method; a bound
     * Fragment can satisfy only the types it is an instance of.
     */
    @Provides
    public CatalogProductListFragment provideCatalogProductListFragment(Fragment fragment) {
        return (CatalogProductListFragment) fragment; }

    @Provides
    public CatalogRecipeListFragment provideCatalogRecipeListFragment(Fragment fragment) {
        return (CatalogRecipeListFragment) fragment; }

    /**
     * Called by CategoryFragmentProvider; CategoryFragment comes from the category.ui package.
     */
    @Provides
    public CategoryFragment provideCategoryFragment(Fragment fragment) {
        return (CategoryFragment) fragment; }

    /**
     * Called by ChangeEmailFragmentProvider.
     */
    @Provides
    public ChangeEmailFragment provideChangeEmailFragment(Fragment fragment) {
        return (ChangeEmailFragment) fragment; }

    /**
     * Called by ChangePasswordFragmentProvider.
     */
    @Provides
    public ChangePasswordFragment provideChangePasswordFragment(Fragment fragment) {
        return (ChangePasswordFragment) fragment; }

    /**
     * DeactivateFragmentProvider calls this; the name drops Account from
     * DeactivateAccountFragment.
     */
    @Provides
    public DeactivateAccountFragment provideDeactivateFragment(Fragment fragment) {
        return (DeactivateAccountFragment) fragment; }

    /**
     * DeactivateConfirmFragmentProvider calls this; it returns PasswordConfirmationFragment
     * despite the name.
     */
    @Provides
    public PasswordConfirmationFragment provideDeactivateConfirmFragment(Fragment fragment) {
        return (PasswordConfirmationFragment) fragment; }

    /**
     * DebugInformationFragment is bound like any other screen; the module applies no build-type
     * condition.
     */
    @Provides
    public DebugInformationFragment provideDebugInformationFragment(Fragment fragment) {
        return (DebugInformationFragment) fragment; }

    /**
     * This DeliveryReturnsFragment is the imported one from product_details_page.delivery_returns,
     * distinct from the fully qualified type bound near the top.
     */
    @Provides
    public DeliveryReturnsFragment provideDeliveryReturnsFragment(Fragment fragment) {
        return (DeliveryReturnsFragment) fragment; }

    @Provides
    public DirectMarketingToggleFragment provideDirectMarketingToggleFragment(Fragment fragment) {
        return (DirectMarketingToggleFragment) fragment; }

    /**
     * The name spells Webview; the type is EmbeddedWebViewFragment.
     */
    @Provides
    public EmbeddedWebViewFragment provideEmbeddedWebviewFragment(Fragment fragment) {
        return (EmbeddedWebViewFragment) fragment; }

    @Provides
    public FavouriteRecipesFragment provideFavouriteRecipesFragment(Fragment fragment) {
        return (FavouriteRecipesFragment) fragment; }

    /**
     * The HomeFragment binding uses the same cast, so requesting it while a different Fragment is
     * bound throws ClassCastException.
     */
    @Provides
    public HomeFragment provideHomeFragment(Fragment fragment) {
        return (HomeFragment) fragment; }

    @Provides
    public InfoScreenFragment provideInfoScreenFragment(Fragment fragment) {
        return (InfoScreenFragment) fragment; }

    @Provides
    public LanguageSelectionFragment provideLanguageSelectionFragment(Fragment fragment) {
        return (LanguageSelectionFragment) fragment; }

    @Provides
    public MainSettingsFragment provideMainSettingsFragment(Fragment fragment) {
        return (MainSettingsFragment) fragment; }

    @Provides
    public MoreFragment provideMoreFragment(Fragment fragment) {
        return (MoreFragment) fragment; }

    /**
     * Named provideAccountFragment but returns MyAccountFragment from the account package.
     */
    @Provides
    public MyAccountFragment provideAccountFragment(Fragment fragment) {
        return (MyAccountFragment) fragment; }

    @Provides
    public MyListFragment provideMyListFragment(Fragment fragment) {
        return (MyListFragment) fragment; }

    @Provides
    public NewsPermissionFragment provideNewsPermissionFragment(Fragment fragment) {
        return (NewsPermissionFragment) fragment; }

    /**
     * CombinedToggleFragment, NewsletterToggleFragment and PermissionToggleFragment, like
     * StoreLocatorToggleFragment and DirectMarketingToggleFragment, each get their own method
     * here, so injecting one toggle type does not satisfy another.
     */
    @Provides
    public CombinedToggleFragment provideCombinedToggleFragment(Fragment fragment) {
        return (CombinedToggleFragment) fragment; }

    @Provides
    public NewsletterToggleFragment provideNewsletterToggleFragment(Fragment fragment) {
        return (NewsletterToggleFragment) fragment; }

    /**
     * Returns PdfRendererFragment; the method only casts and does not touch the Fragment's
     * arguments or state.
     */
    @Provides
    public PdfRendererFragment providePdfRendererFragment(Fragment fragment) {
        return (PdfRendererFragment) fragment; }

    @Provides
    public PerformSearchFragment providePerformSearchFragment(Fragment fragment) {
        return (PerformSearchFragment) fragment; }

    /**
     * This is the last binding; adding a screen means a new method here with a unique return type,
     * plus any provider class that calls it by name.
     */
    @Provides
    public PermissionToggleFragment providePermissionToggleFragment(Fragment fragment) {
        return (PermissionToggleFragment) fragment; }
}
