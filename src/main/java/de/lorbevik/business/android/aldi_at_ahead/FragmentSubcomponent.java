package de.lorbevik.business.android.aldi_at_ahead;

import androidx.fragment.app.Fragment;

import dagger.BindsInstance;
import dagger.Subcomponent;

import newsletter.NewsletterPermissionInjector;

/**
 * Fragment-level component and a child of ActivitySubcomponent through FragmentBindingModule.
 * Fragment bindings can therefore use activity, retained and application bindings.
 * ViewComponentBindingModule makes ViewComponent its child, so views created for a fragment can
 * reach fragment bindings. Each implemented injector or component interface contributes the inject
 * method for one fragment or screen. A fragment whose interface is not listed has no inject method
 * on this component and cannot be injected through it.
 */
@dagger.hilt.android.scopes.FragmentScoped
@Subcomponent(
  modules = {
      de.lorbevik.business.android.aldi_at_ahead.di.PresentationBindingsModule.class,
      de.lorbevik.business.android.aldi_at_ahead.di.FragmentModule.class,
      ViewComponentBindingModule.class,
      de.lorbevik.business.android.aldi_at_ahead.di.InteractorsModule.class,
      de.lorbevik.business.android.aldi_at_ahead.di.PresentationBindingsModule2.class
  }
)
public abstract class FragmentSubcomponent implements dagger.hilt.android.components.FragmentComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
    dagger.hilt.internal.GeneratedComponent,
    app.base.FragmentInjector,
    app.language.LanguageSelectionFragmentInjector,
    NewsletterPermissionInjector,
    storelocator.StoreLocatorFragmentInjector,
    app.store.StoreSettingsFragmentInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragmentInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugInformationInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragmentInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListComponent,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.SearchComponent,
    account.AccountFragmentInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail.ChangeEmailComponent,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateAccountFragmentInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.PasswordConfirmationFragmentInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.PermissionToggleComponent,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickFragmentInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns.DeliveryReturnsInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description.DescriptionFragmentInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.IngredientsFragmentInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo.FragmentInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.WarrantyFragmentInjector,
    catalog.CatalogProduct,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.DeliveryReturnsInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.RatingFragmentComponent,
    recipe.RecipeFragmentInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListPageInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragmentInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email.RegistrationEmailInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password.RegistrationPasswordInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username.RegistrationUsernameInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewInjector,
    fragment.FragmentComponent,
    productlist.ProductListPageFragmentInjector,
    app.more.MoreFragmentInjector,
    app.infoscreen.InfoScreenFragmentInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings.MainSettingsInjector,
    category.ui.CategoryComponent,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.confirmation.ConfirmationFragmentInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordComponent,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer.PdfRendererInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsComponent,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopInjector,
    offers.OffersFragmentInjector,
    wishlist.WishlistFragmentInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.zennetix.salesdates.SalesDatesInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchInjector,
    searchhistory.SearchHistoryFragmentInjector,
    de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabsInjector {

  // fragment() binds the given Fragment through @BindsInstance, so bindings in this graph can
  // depend on Fragment. A null argument is rejected unless it is marked nullable. Building without
  // supplying the Fragment throws IllegalStateException.
  @Subcomponent.Builder
  interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    @Override
    dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);
  }
}
