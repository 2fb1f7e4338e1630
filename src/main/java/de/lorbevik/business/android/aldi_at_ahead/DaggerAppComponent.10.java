/*
 * Builds the app's dependency graph: a root builder takes an ApplicationContextModule and yields
 * the application component, and nested builders create activity-retained, activity, fragment and
 * view-model components, each holding references to the parent components it was built from.
 * Objects flow downward. A fragment component reads shared objects such as repositories,
 * preferences and configuration through static accessors on AppComponentImpl, and activity-level
 * use cases through ActivityComponentImpl. From these it assembles presenters, interactors, use
 * cases and mappers by calling constructors and factory methods on every create call. Screens get
 * their presenters through member injectors in the inject methods. Each builder throws if a
 * required value is missing when build is called.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import auth.AuthManager;
import availability.AvailabilityUseCase;
import com.google.common.collect.ImmutableMap;
import content.ContentItemMapper;
import content.HomeContentMapper;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.SessionManager;
import de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule;
import de.lorbevik.business.android.aldi_at_ahead.di.FragmentModule;
import de.lorbevik.business.android.aldi_at_ahead.di.FragmentModule_ProvideChangePasswordFragmentFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.FragmentModule_ProvideEmailRegistrationFragmentFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.FragmentModule_ProvideHomeFragmentProviderFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.FragmentModule_ProvideInfoScreenFragmentFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.FragmentModule_ProvideMyListFragmentProviderFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.FragmentModule_ProvideRecipesFragmentProviderFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.FragmentModule_ProvideShopFragmentFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.OfferListingViewModule;
import de.lorbevik.business.android.aldi_at_ahead.di.PerformSearchViewModule;
import de.lorbevik.business.android.aldi_at_ahead.di.ProductListingViewModule;
import de.lorbevik.business.android.aldi_at_ahead.di.ThreadExecutorModule;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ChangePasswordInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ChangePasswordInteractor_Factory;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.HomeInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.HomeInteractor_Factory;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.MyListInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.MyListInteractor_Factory;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductListInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductListInteractor_Factory;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RecipesInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RecipesInteractor_Factory;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.SettingsInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.SettingsInteractor_Factory;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ShopInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ShopInteractor_Factory;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ContentListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ContentUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ProductContentUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ShoppingListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListPresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail.ChangeEmailPresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail.ChangeEmailPresenter_Factory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordPresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordPresenter_Factory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.PermissionToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.PermissionToggleFragment_MembersInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickFragment_MembersInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment_MembersInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description.ProductDescriptionFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description.ProductDescriptionFragment_MembersInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.DeliveryReturnsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.DeliveryReturnsFragment_MembersInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesPresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email.EmailRegistrationFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email.RegistrationEmailPresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment_MembersInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabsPresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopPresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ScreenTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductBadgeMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductListViewModelMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductViewModelMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.shop.ShopContentMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.shop.ShopContentMapper_Factory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.BannerTileMapper_Factory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.ButtonTileMapper_Factory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.CarouselTileMapper_Factory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.CategoryTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.LinkTypeMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.ProductTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.RecipeTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.TeaserTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.TileLinkMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.TileListMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.TileMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.TileMapper_Factory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.TileProductMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConfigHelper;
import de.lorbevik.business.android.aldi_at_ahead.utils.PasswordRules;
import de.lorbevik.business.android.aldi_at_ahead.utils.PushNotificationService;
import de.lorbevik.business.android.aldi_at_ahead.utils.PushNotificationService_MembersInjector;
import formatting.PriceFormatter;
import app.infoscreen.InfoScreenFragment;
import java.util.Map;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.ListingView;
import mylist.MyListItemMapper;
import overview.OverviewPresenter;
import overviewmappers.OverviewHeaderMapper;
import overviewmappers.OverviewItemMapper;
import overviewmappers.OverviewSectionMapper;
import productmapper.ProductItemMapper;
import repositories.CartRepository;
import repositories.RemoteRepository;
import searchmappers.SearchTabMapper;
import session.SessionUseCase;
import settings.SettingsPresenter;
import storeusecases.GetStoreUseCase;
import storeusecases.GetStoresUseCase;
import app.repository.StoreRepository;
import threading.PostExecutionThread;
import usecases.SearchFiltersUseCase;
import usecases.SearchProductsUseCase;
import usecases.UpdatePasswordUseCase;
import usecases.UserAccountUseCase;
import validation.ValidateEmailUseCase;
import validation.ValidateNewPasswordUseCase;
import validation.ValidatePasswordUseCase;

import javax.inject.Provider;

/**
 * This class implements AppComponent and all its subcomponents.
 * 
 * It uses subclassing to implement subcomponents.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent {
  /**
   * Entry builder for the whole graph; its only requirement is the application context module, and
   * the component it returns is the root that every subcomponent builder below receives as
   * appComponentImpl.
   */
  public static final class ApplicationComponentBuilder {
    /**
     * Stays null until setModule is called, and build checks it, so a builder used without
     * setModule fails instead of creating a component with no module.
     */
    private ApplicationContextModule module;

    /**
     * Private, so only code inside DaggerAppComponent can create the builder.
     */
    private ApplicationComponentBuilder() {
    }

    /**
     * Rejects null at once with a NullPointerException rather than at build time, and returns the
     * same builder so calls can be chained; a second call replaces the earlier module.
     */
    public ApplicationComponentBuilder setModule(ApplicationContextModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when setModule was never called. Each
     * call creates a new AppComponentImpl, so building twice from one builder gives two separate
     * graphs that share only the module object.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(module, ApplicationContextModule.class);
      return new AppComponentImpl(module);
    }
  }

  /**
   * Needs nothing from its caller except the parent, so build has no precondition to check.
   */
  private static final class ActivityRetainedComponentBuilder implements ActivityRetainedSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityRetainedSubcomponent build() {
      // Each build returns a new retained component, and every one of them points to the same
      // AppComponentImpl, so app-level objects are shared between them.
      return new ActivityRetainedComponentImpl(appComponentImpl);
    }
  }

  /**
   * Collects the Activity that an activity component is bound to, and keeps the app and retained
   * parents so the new component can reach both levels.
   */
  private static final class ActivityComponentBuilder implements ActivitySubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Required input; it is null until setActivity runs, and build rejects that state.
     */
    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder setActivity(Activity activity) {
      // A null activity fails here with NullPointerException; the builder is returned for
      // chaining.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivitySubcomponent build() {
      // Throws IllegalStateException when setActivity was not called, before any component is
      // created.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // A new ActivityModule is created on each build, so module instances are never shared
      // between two activity components.
      return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, new ActivityModule(), activity);
    }
  }

  /**
   * Collects the Fragment for a fragment component, and carries all three parent levels because
   * FragmentComponentImpl draws objects from both the app and activity components.
   */
  private static final class FragmentComponentBuilder implements FragmentSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Required input, checked in build; it is the fragment that the FragmentModule provide calls
     * later map to screen-specific types.
     */
    private Fragment fragment;

    private FragmentComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilder setFragment(Fragment fragment) {
      // Null is rejected right away with NullPointerException; chaining is supported by returning
      // this.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Each build pairs the fragment with its own new FragmentModule, so two fragment components
      // never share a module instance.
      return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, new FragmentModule(), fragment);
    }
  }

  /**
   * Builder for the view-model level; both the saved-state handle and the lifecycle owner must be
   * set before build.
   */
  private static final class ViewModelComponentBuilder implements ViewModelSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle lifecycleOwner;

    private ViewModelComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder setSavedStateHandle(SavedStateHandle handle) {
      // Rejects a null handle with NullPointerException; a later call overwrites the stored
      // handle.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder setOwner(ViewModelLifecycle lifecycle) {
      // Same null rule as the handle setter; the stored owner is checked again in build.
      this.lifecycleOwner = Preconditions.checkNotNull(lifecycle);
      return this;
    }

    @Override
    public ViewModelSubcomponent build() {
      // The handle is checked first, so when both values are missing the IllegalStateException
      // names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(lifecycleOwner, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, lifecycleOwner);
    }
  }

  /**
   * Component for services; the only service it injects is PushNotificationService, using an
   * object taken from the app component.
   */
  private static final class ServiceComponentImpl extends ServiceSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ServiceComponentImpl serviceComponentImpl = this;

    private ServiceComponentImpl(AppComponentImpl appComponentImpl, Service serviceParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void injectMembers(PushNotificationService service) {
      injectPushNotificationService(service);
    }

    /**
     * Sets the token use case on the given service and returns that same instance, so the caller's
     * object is changed in place rather than replaced.
     */
    private PushNotificationService injectPushNotificationService(PushNotificationService instance) {
      // The token use case comes from the app-level component, so the service gets its dependency
      // from application scope, not from any activity.
      PushNotificationService_MembersInjector.injectTokenUseCase(instance, AppComponentImpl.getTokenUseCase(appComponentImpl));
      return instance;
    }
  }

  /**
   * View-model level component; it keeps references to the app and retained components.
   */
  private static final class ViewModelComponentImpl extends ViewModelSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelComponentImpl viewModelComponentImpl = this;

    private ViewModelComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle lifecycleOwnerParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    /**
     * Returns an empty immutable map, so a lookup of any view-model key in this component finds no
     * provider; a view model only becomes available here after an entry is added to this map.
     */
    @Override
    public Map<String, Provider<ViewModel>> getViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>of();
    }

  }

  /**
   * Per-fragment component. Every create method builds a new object graph on each call, with leaf
   * objects taken from the app component through static getters and from the activity component.
   * Arguments go to constructors and factories by position, so when two parameters share a type,
   * swapping them still compiles but wires the wrong object.
   */
  private static final class FragmentComponentImpl extends FragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * Used only by the provide methods, which hand this module together with the fragment to
     * FragmentModule factories to obtain the screen-specific fragment type.
     */
    private final FragmentModule module;

    /**
     * The fragment passed to the builder; each provide method maps it to a screen-specific type,
     * such as ShopFragment or HomeFragment, through the FragmentModule factories.
     */
    private final Fragment fragment;

    private FragmentComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, FragmentModule module, Fragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.module = module;
      this.fragment = fragment;
    }

    /**
     * The two validators are created with new on every call. The session and auth managers come
     * from app-level providers, and get() is called here, so the presenter holds the resolved
     * objects rather than their providers.
     */
    private ChangeEmailPresenter createChangeEmailPresenter() {
      return ChangeEmailPresenter_Factory.changeEmailPresenter(createChangeEmailInteractor(), createIsNetworkAvailableUseCase(), new ValidateEmailUseCase(), new ValidatePasswordUseCase(), (SessionManager) AppComponentImpl.getSessionManagerProvider(appComponentImpl).get(), (AuthManager) AppComponentImpl.getAuthManagerProvider(appComponentImpl).get());
    }

    /**
     * Combines the search repository, the remote repository from its provider, the user
     * preferences and the app configuration, all taken from the app component.
     */
    private SearchProductsUseCase createSearchProductsUseCase() {
      return new SearchProductsUseCase(AppComponentImpl.getSearchRepository(appComponentImpl), (RemoteRepository) AppComponentImpl.getRemoteRepositoryProvider(appComponentImpl).get(), AppComponentImpl.getUserPreferences(appComponentImpl), AppComponentImpl.getAppConfiguration(appComponentImpl));
    }

    /**
     * Sets a newly created search presenter on the fragment and returns the same fragment object.
     */
    private PerformSearchFragment injectPerformSearchFragment(PerformSearchFragment instance) {
      PerformSearchFragment_MembersInjector.injectPresenter(instance, createSearchPresenter());
      return instance;
    }

    /**
     * The three overview mappers are created with new on each call, so they are never shared with
     * other presenters.
     */
    private OverviewPresenter createOverviewPresenter() {
      return new OverviewPresenter(provideOverviewFragment(), createOverviewInteractor(), new OverviewItemMapper(), new OverviewSectionMapper(), new OverviewHeaderMapper());
    }

    /**
     * Interactors receive the post-execution thread and thread executor first, then their use
     * cases. The use cases created here with create methods are new for this interactor, while the
     * cart, user, wishlist and product mapper objects come from the activity component. The result
     * then goes through injectProductListInteractor before it is returned.
     */
    private ProductListInteractor createProductListInteractor() {
      return injectProductListInteractor(ProductListInteractor_Factory.newInstance((PostExecutionThread) AppComponentImpl.getPostExecutionThreadProvider(appComponentImpl).get(), ThreadExecutorModule.provideThreadExecutor(), createAddToListUseCase(), createRemoveFromListUseCase(), createProductSearchUseCase(), createCategoryUseCase(), createProductFilterUseCase(), ActivityComponentImpl.getUserUseCase(activityComponentImpl), ActivityComponentImpl.getAddToCartUseCase(activityComponentImpl), ActivityComponentImpl.getRemoveFromCartUseCase(activityComponentImpl), ActivityComponentImpl.getUpdateCartUseCase(activityComponentImpl), ActivityComponentImpl.getProductMapper(activityComponentImpl), createWishlistStateUseCase(), ActivityComponentImpl.getWishlistUseCase(activityComponentImpl), createProductContentUseCase()));
    }

    /**
     * provideSearchTabsFragment is called twice, once for each of two constructor slots; both
     * calls go through the same fragment and module.
     */
    private SearchTabsPresenter createSearchTabsPresenter() {
      return new SearchTabsPresenter(provideSearchTabsFragment(), ActivityComponentImpl.getNavigationHelper(activityComponentImpl), provideSearchTabsFragment(), createSearchHistoryUseCase(), createSearchProductsUseCase(), new SearchTabMapper(), createSearchFiltersUseCase());
    }

    /**
     * Maps the component's fragment to ChangePasswordFragment through the FragmentModule factory,
     * using the module and fragment stored at construction.
     */
    private ChangePasswordFragment provideChangePasswordFragment() {
      return FragmentModule_ProvideChangePasswordFragmentFactory.provideChangePasswordFragment(module, fragment);
    }

    /**
     * Wraps the cart repository taken from the app-level provider; a new use case is created on
     * each call.
     */
    private CartUseCase createCartUseCase() {
      return new CartUseCase((CartRepository) AppComponentImpl.getCartRepositoryProvider(appComponentImpl).get());
    }

    /**
     * Sets the presenter built by createPermissionToggleMembers on the fragment, then returns the
     * same instance.
     */
    private PermissionToggleFragment injectPermissionToggleFragment(PermissionToggleFragment instance) {
      PermissionToggleFragment_MembersInjector.injectPresenter(instance, createPermissionToggleMembers());
      return instance;
    }

    /**
     * Maps the stored fragment to MyListFragment; createMyListPresenter calls this twice, once for
     * each of two constructor arguments.
     */
    private MyListFragment provideMyListFragmentProvider() {
      return FragmentModule_ProvideMyListFragmentProviderFactory.provideMyListFragmentProvider(module, fragment);
    }

    /**
     * Maps the stored fragment to RecipesFragment through the module factory.
     */
    private RecipesFragment provideRecipesFragmentProvider() {
      return FragmentModule_ProvideRecipesFragmentProviderFactory.provideRecipesFragmentProvider(module, fragment);
    }

    /**
     * Reads the same app-level store repository provider as createGetStoresUseCase, so the two use
     * cases differ only in their class, not in their data source.
     */
    private GetStoreUseCase createGetStoreUseCase() {
      return new GetStoreUseCase((StoreRepository) AppComponentImpl.getStoreRepositoryProvider(appComponentImpl).get());
    }

    /**
     * Uses the activity-level logout use case along with a new update-password use case, and
     * passes the result through injectChangePasswordInteractor before returning it.
     */
    private ChangePasswordInteractor createChangePasswordInteractor() {
      return injectChangePasswordInteractor(ChangePasswordInteractor_Factory.newInstance((PostExecutionThread) AppComponentImpl.getPostExecutionThreadProvider(appComponentImpl).get(), ThreadExecutorModule.provideThreadExecutor(), createUpdatePasswordUseCase(), ActivityComponentImpl.getUserUseCase(activityComponentImpl), ActivityComponentImpl.getLogoutUseCase(activityComponentImpl)));
    }

    /**
     * A new LinkTypeMapper is created for each TileLinkMapper; the app configuration is the only
     * shared input.
     */
    private TileLinkMapper createTileLinkMapper() {
      return new TileLinkMapper(new LinkTypeMapper(), AppComponentImpl.getAppConfiguration(appComponentImpl));
    }

    /**
     * Creates the Preiskick presenter and sets it on the given fragment, which is then returned.
     */
    private PreiskickFragment injectPreiskickFragment(PreiskickFragment instance) {
      PreiskickFragment_MembersInjector.injectPreiskickPresenter(instance, createPreiskickPresenter());
      return instance;
    }

    /**
     * The longest interactor graph here. Use cases built with create methods are new per call,
     * while list sync, cart count, product list and list sharing come from the activity component.
     * Because the arguments are positional, the order must follow
     * MyListInteractor_Factory.newInstance exactly.
     */
    private MyListInteractor createMyListInteractor() {
      return injectMyListInteractor(MyListInteractor_Factory.newInstance((PostExecutionThread) AppComponentImpl.getPostExecutionThreadProvider(appComponentImpl).get(), ThreadExecutorModule.provideThreadExecutor(), createMyListItemsUseCase(), createShoppingListUseCase(), createShareListUseCase(), createAddToListUseCase(), createRemoveFromListUseCase(), createUserStateUseCase(), ActivityComponentImpl.getAddToCartUseCase(activityComponentImpl), ActivityComponentImpl.getRemoveFromCartUseCase(activityComponentImpl), ActivityComponentImpl.getUpdateCartUseCase(activityComponentImpl), ActivityComponentImpl.getUserUseCase(activityComponentImpl), ActivityComponentImpl.getListSyncUseCase(activityComponentImpl), ActivityComponentImpl.getProductMapper(activityComponentImpl), ActivityComponentImpl.getCartCountUseCase(activityComponentImpl), ActivityComponentImpl.getProductListUseCase(activityComponentImpl), createListSortUseCase(), createListEntriesUseCase(), ActivityComponentImpl.getListSharingUseCase(activityComponentImpl), createWishlistStateUseCase(), createSuggestionsUseCase(), createListHistoryUseCase(), ActivityComponentImpl.getWishlistUseCase(activityComponentImpl), createOfferUseCase()));
    }

    /**
     * Mixes new recipe, content, promotion and availability use cases with cart and wishlist
     * objects from the activity component, and then runs injectRecipesInteractor on the result.
     */
    private RecipesInteractor createRecipesInteractor() {
      return injectRecipesInteractor(RecipesInteractor_Factory.newInstance((PostExecutionThread) AppComponentImpl.getPostExecutionThreadProvider(appComponentImpl).get(), ThreadExecutorModule.provideThreadExecutor(), createRecipeListUseCase(), createRemoveFromListUseCase(), createAddToListUseCase(), ActivityComponentImpl.getUserUseCase(activityComponentImpl), ActivityComponentImpl.getAddToCartUseCase(activityComponentImpl), ActivityComponentImpl.getRemoveFromCartUseCase(activityComponentImpl), ActivityComponentImpl.getUpdateCartUseCase(activityComponentImpl), ActivityComponentImpl.getWishlistUseCase(activityComponentImpl), createContentUseCase(), ActivityComponentImpl.getProductMapper(activityComponentImpl), createWishlistStateUseCase(), createPromotionUseCase(), createAvailabilityUseCase(), createUserStateUseCase()));
    }

    /**
     * Shares the store repository provider with createGetStoreUseCase; get() is called once per
     * use case.
     */
    private GetStoresUseCase createGetStoresUseCase() {
      return new GetStoresUseCase((StoreRepository) AppComponentImpl.getStoreRepositoryProvider(appComponentImpl).get());
    }

    /**
     * A new ValidateNewPasswordUseCase and a new PasswordRules object are created for each
     * presenter, and the view comes from provideChangePasswordFragment.
     */
    private ChangePasswordPresenter createChangePasswordPresenter() {
      return ChangePasswordPresenter_Factory.newInstance(provideChangePasswordFragment(), createChangePasswordInteractor(), new ValidateNewPasswordUseCase(), new PasswordRules());
    }

    /**
     * Each call rebuilds the whole tile mapper tree, including the tile, product and link mappers,
     * so HomeContentMapper instances never share mapper state.
     */
    private HomeContentMapper createHomeContentMapper() {
      return new HomeContentMapper(createTileMapper(), createTileProductMapper(), new TileListMapper(), createTileLinkMapper());
    }

    /**
     * The fragment is passed twice through provideMyListFragmentProvider. The shopping list use
     * case is created separately from the one inside createMyListInteractor, so the presenter and
     * the interactor do not share it.
     */
    private MyListPresenter createMyListPresenter() {
      return new MyListPresenter(provideMyListFragmentProvider(), createMyListInteractor(), provideMyListFragmentProvider(), createShoppingListUseCase(), createMyListMapper(), new MyListItemMapper(), new ProductItemMapper(), new PriceFormatter());
    }

    /**
     * Gets its own PriceFormatter, ScreenTracker and ContentItemMapper objects, created with new
     * on each call.
     */
    private RecipesPresenter createRecipesPresenter() {
      return new RecipesPresenter(provideRecipesFragmentProvider(), createRecipesInteractor(), provideRecipesFragmentProvider(), createRecipeFilterMapper(), new PriceFormatter(), new ScreenTracker(), new ContentItemMapper(), createContentNavigationMapper());
    }

    /**
     * The only input is the shop content source from the activity component.
     */
    private ShopContentMapper createShopContentMapper() {
      return ShopContentMapper_Factory.newInstance(ActivityComponentImpl.getShopContentSource(activityComponentImpl));
    }

    /**
     * Uses the same remote repository provider and user preferences as createUpdatePasswordUseCase
     * and createSessionUseCase.
     */
    private UserAccountUseCase createUserAccountUseCase() {
      return new UserAccountUseCase((RemoteRepository) AppComponentImpl.getRemoteRepositoryProvider(appComponentImpl).get(), AppComponentImpl.getUserPreferences(appComponentImpl));
    }

    /**
     * Maps the stored fragment to HomeFragment; createHomePresenter calls it twice.
     */
    private HomeFragment provideHomeFragmentProvider() {
      return FragmentModule_ProvideHomeFragmentProviderFactory.provideHomeFragmentProvider(module, fragment);
    }

    /**
     * Sets the presenter built by createDeliveryReturnsPresenter on the given fragment and returns
     * it.
     */
    private DeliveryReturnsFragment injectDeliveryReturnsFragment(DeliveryReturnsFragment instance) {
      DeliveryReturnsFragment_MembersInjector.injectPresenter(instance, createDeliveryReturnsPresenter());
      return instance;
    }

    /**
     * Goes through PerformSearchViewModule, which turns the fragment returned by
     * providePerformSearchFragment into the PerformSearchView type.
     */
    private PerformSearchView providePerformSearchView() {
      return PerformSearchViewModule.providePerformSearchView(providePerformSearchFragment());
    }

    /**
     * Takes the same three inputs as createContentListUseCase: the content repository, the config
     * helper from its provider, and the activity-level feature flags.
     */
    private ContentUseCase createContentUseCase() {
      return new ContentUseCase(AppComponentImpl.getContentRepository(appComponentImpl), (ConfigHelper) AppComponentImpl.getConfigHelperProvider(appComponentImpl).get(), ActivityComponentImpl.getFeatureFlags(activityComponentImpl));
    }

    /**
     * Maps the stored fragment to ShopFragment; createShopPresenter calls it twice.
     */
    private ShopFragment provideShopFragment() {
      return FragmentModule_ProvideShopFragmentFactory.provideShopFragment(module, fragment);
    }

    /**
     * Each call creates a new use case; only the repository and preferences behind it are taken
     * from the app component.
     */
    private UpdatePasswordUseCase createUpdatePasswordUseCase() {
      return new UpdatePasswordUseCase((RemoteRepository) AppComponentImpl.getRemoteRepositoryProvider(appComponentImpl).get(), AppComponentImpl.getUserPreferences(appComponentImpl));
    }

    /**
     * Combines a new badge mapper with the product mapper from the activity component.
     */
    private TileProductMapper createTileProductMapper() {
      return new TileProductMapper(createBadgeMapper(), ActivityComponentImpl.getProductMapper(activityComponentImpl));
    }

    /**
     * Returns a ListingView built from the product listing fragment; provideOfferListingView
     * returns the same type from the offer listing fragment, so which method is called decides
     * which screen backs the view.
     */
    private ListingView provideProductListingView() {
      return ProductListingViewModule.provideProductListingView(provideProductListingFragment());
    }

    /**
     * Same inputs as createContentUseCase; only the use case class differs.
     */
    private ContentListUseCase createContentListUseCase() {
      return new ContentListUseCase(AppComponentImpl.getContentRepository(appComponentImpl), (ConfigHelper) AppComponentImpl.getConfigHelperProvider(appComponentImpl).get(), ActivityComponentImpl.getFeatureFlags(activityComponentImpl));
    }

    /**
     * Store selection and content use cases are new per interactor, while the store use case and
     * cart use cases come from the activity component; the result goes through
     * injectShopInteractor.
     */
    private ShopInteractor createShopInteractor() {
      return injectShopInteractor(ShopInteractor_Factory.newInstance((PostExecutionThread) AppComponentImpl.getPostExecutionThreadProvider(appComponentImpl).get(), ThreadExecutorModule.provideThreadExecutor(), createShopContentUseCase(), createPromotionUseCase(), createAvailabilityUseCase(), ActivityComponentImpl.getUserUseCase(activityComponentImpl), createRemoveFromListUseCase(), createAddToListUseCase(), ActivityComponentImpl.getStoreUseCase(activityComponentImpl), createStoreSelectionUseCase(), createUserStateUseCase(), ActivityComponentImpl.getAddToCartUseCase(activityComponentImpl), ActivityComponentImpl.getUpdateCartUseCase(activityComponentImpl), ActivityComponentImpl.getRemoveFromCartUseCase(activityComponentImpl), createContentUseCase(), createWishlistStateUseCase(), ActivityComponentImpl.getWishlistUseCase(activityComponentImpl), ActivityComponentImpl.getProductMapper(activityComponentImpl)));
    }

    /**
     * Wraps the app-level shopping list repository; every call returns a separate use case around
     * it.
     */
    private ShoppingListUseCase createShoppingListUseCase() {
      return new ShoppingListUseCase(AppComponentImpl.getShoppingListRepository(appComponentImpl));
    }

    /**
     * Takes onboarding and store use cases from the activity component and creates teaser, recipe
     * listing and home screen use cases new; the interactor is then injected before it is
     * returned.
     */
    private HomeInteractor createHomeInteractor() {
      return injectHomeInteractor(HomeInteractor_Factory.newInstance((PostExecutionThread) AppComponentImpl.getPostExecutionThreadProvider(appComponentImpl).get(), ThreadExecutorModule.provideThreadExecutor(), createHomeScreenUseCase(), createRemoveFromListUseCase(), createAddToListUseCase(), ActivityComponentImpl.getStoreUseCase(activityComponentImpl), createTeaserUseCase(), createStoreSelectionUseCase(), createUserStateUseCase(), createAvailabilityUseCase(), createPromotionUseCase(), ActivityComponentImpl.getUserUseCase(activityComponentImpl), ActivityComponentImpl.getAddToCartUseCase(activityComponentImpl), ActivityComponentImpl.getRemoveFromCartUseCase(activityComponentImpl), ActivityComponentImpl.getUpdateCartUseCase(activityComponentImpl), createContentUseCase(), ActivityComponentImpl.getProductMapper(activityComponentImpl), createWishlistStateUseCase(), ActivityComponentImpl.getWishlistUseCase(activityComponentImpl), createRecipeListingUseCase(), ActivityComponentImpl.getOnboardingUseCase(activityComponentImpl)));
    }

    /**
     * Sets the object from createProductDescriptionMembers on the fragment and returns that same
     * fragment.
     */
    private ProductDescriptionFragment injectProductDescriptionFragment(ProductDescriptionFragment instance) {
      ProductDescriptionFragment_MembersInjector.injectProductDescriptionMembers(instance, createProductDescriptionMembers());
      return instance;
    }

    /**
     * Produces a ListingView from the offer listing fragment through OfferListingViewModule.
     */
    private ListingView provideOfferListingView() {
      return OfferListingViewModule.provideOfferListingView(provideOfferListingFragment());
    }

    /**
     * Unlike createContentUseCase, this one also receives the app configuration; the repository,
     * config helper and feature flags are the same.
     */
    private ProductContentUseCase createProductContentUseCase() {
      return new ProductContentUseCase(AppComponentImpl.getContentRepository(appComponentImpl), AppComponentImpl.getAppConfiguration(appComponentImpl), (ConfigHelper) AppComponentImpl.getConfigHelperProvider(appComponentImpl).get(), ActivityComponentImpl.getFeatureFlags(activityComponentImpl));
    }

    /**
     * Receives the shop fragment twice and uses the activity-level analytics tracker; the
     * formatter, tracker and item mapper are created with new on each call.
     */
    private ShopPresenter createShopPresenter() {
      return new ShopPresenter(provideShopFragment(), createShopInteractor(), provideShopFragment(), createShopContentMapper(), createContentNavigationMapper(), new ScreenTracker(), ActivityComponentImpl.getAnalyticsTracker(activityComponentImpl), new ContentItemMapper(), new PriceFormatter());
    }

    /**
     * Takes the user preferences first and the remote repository second, the reverse of the order
     * used by createUserAccountUseCase.
     */
    private SessionUseCase createSessionUseCase() {
      return new SessionUseCase(AppComponentImpl.getUserPreferences(appComponentImpl), (RemoteRepository) AppComponentImpl.getRemoteRepositoryProvider(appComponentImpl).get());
    }

    /**
     * The home fragment fills two constructor slots, and createHomeContentMapper builds a full
     * tile mapper tree for this presenter.
     */
    private HomePresenter createHomePresenter() {
      return new HomePresenter(provideHomeFragmentProvider(), createHomeInteractor(), provideHomeFragmentProvider(), createHomeContentMapper(), ActivityComponentImpl.getAnalyticsTracker(activityComponentImpl), createContentNavigationMapper(), new PriceFormatter(), new ScreenTracker(), new ContentItemMapper());
    }

    /**
     * Sets a newly created product details presenter on the fragment and returns it.
     */
    private ProductDetailsFragment injectProductDetailsFragment(ProductDetailsFragment instance) {
      ProductDetailsFragment_MembersInjector.injectProductDetailPresenter(instance, createProductDetailsPresenter());
      return instance;
    }

    /**
     * Combines the activity-level settings and user use cases with newly created newsletter,
     * profile, account deletion and consent use cases, then runs injectSettingsInteractor.
     */
    private SettingsInteractor createSettingsInteractor() {
      return injectSettingsInteractor(SettingsInteractor_Factory.newInstance((PostExecutionThread) AppComponentImpl.getPostExecutionThreadProvider(appComponentImpl).get(), ThreadExecutorModule.provideThreadExecutor(), ActivityComponentImpl.getSettingsUseCase(activityComponentImpl), createNewsletterUseCase(), ActivityComponentImpl.getUserUseCase(activityComponentImpl), createUpdateProfileUseCase(), createDeleteAccountUseCase(), createConsentUseCase()));
    }

    /**
     * Uses the email registration factory of FragmentModule with the stored module and fragment.
     */
    private EmailRegistrationFragment provideRegistrationEmailFragment() {
      return FragmentModule_ProvideEmailRegistrationFragmentFactory.provideEmailRegistrationFragment(module, fragment);
    }

    /**
     * Its only input is the product mapper from the activity component.
     */
    private ProductViewModelMapper createProductViewModelMapper() {
      return new ProductViewModelMapper(ActivityComponentImpl.getProductMapper(activityComponentImpl));
    }

    /**
     * Reads filter data from the app configuration alone.
     */
    private SearchFiltersUseCase createSearchFiltersUseCase() {
      return new SearchFiltersUseCase(AppComponentImpl.getAppConfiguration(appComponentImpl));
    }

    /**
     * Banner, button and carousel mappers come from their factories, while product, recipe, teaser
     * and category tile mappers are created with new. Image URL and link mappers come from the
     * activity component.
     */
    private TileMapper createTileMapper() {
      return TileMapper_Factory.newInstance(BannerTileMapper_Factory.newInstance(), ButtonTileMapper_Factory.newInstance(), CarouselTileMapper_Factory.newInstance(), new ProductTileMapper(), ActivityComponentImpl.getImageUrlMapper(activityComponentImpl), new RecipeTileMapper(), ActivityComponentImpl.getLinkMapper(activityComponentImpl), new TeaserTileMapper(), new CategoryTileMapper());
    }

    /**
     * The presenter gets only the settings fragment and a newly created settings interactor.
     */
    private SettingsPresenter createSettingsPresenter() {
      return new SettingsPresenter(provideSettingsFragment(), createSettingsInteractor());
    }

    /**
     * Needs only the registration fragment and the activity-level navigation helper.
     */
    private RegistrationEmailPresenter createRegistrationEmailPresenter() {
      return new RegistrationEmailPresenter(provideRegistrationEmailFragment(), ActivityComponentImpl.getNavigationHelper(activityComponentImpl));
    }

    /**
     * A new ProductBadgeMapper and a new ProductViewModelMapper are created for each list mapper.
     */
    private ProductListViewModelMapper createProductListViewModelMapper() {
      return new ProductListViewModelMapper(new ProductBadgeMapper(), createProductViewModelMapper());
    }

    /**
     * Availability is derived only from the app configuration.
     */
    private AvailabilityUseCase createAvailabilityUseCase() {
      return new AvailabilityUseCase(AppComponentImpl.getAppConfiguration(appComponentImpl));
    }

    /**
     * Maps the stored fragment to InfoScreenFragment through the module factory, in the same way
     * as the other provide methods.
     */
    private InfoScreenFragment provideInfoScreenFragment() {
      return FragmentModule_ProvideInfoScreenFragmentFactory.provideInfoScreenFragment(module, fragment);
    }
  }

}
