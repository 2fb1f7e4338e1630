/*
 * Builds the app's dependency graph out of nested builder and component classes. Each builder
 * takes the one Android object its scope needs and rejects null. On build(), it passes that object
 * and its parent components to a new component implementation. The component implementations
 * resolve each dependency with a private method that builds it on demand. Application-wide objects
 * come through static accessors on AppComponentImpl and activity-wide ones through
 * ActivityComponentImpl. In the fragment component, use cases feed interactors, interactors and
 * mappers feed presenters, and presenters are member-injected into fragments. Every builder here
 * except the activity-retained one needs its setter called before build(), or build() throws.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import app.usecase.AddCartItemsUseCase;
import cart.RemoveCartItemsUseCase;
import cart.UpdateCartItemsUseCase;
import comparators.ItemComparator;
import coupons.CouponsFragment;
import coupons.CouponsFragmentInjector;
import dagger.hilt.android.ViewModelLifecycle;
import de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule;
import de.lorbevik.business.android.aldi_at_ahead.di.BackgroundSchedulerFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.BasketFragmentProvider_ProvideBasketFragmentFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.FavouriteRecipesFragmentProvider_ProvideFavouriteRecipesFragmentFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.FragmentModule;
import de.lorbevik.business.android.aldi_at_ahead.di.IngredientsFragmentProvider_ProvideIngredientsFragmentFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.ListingInteractorProvider_ProvideListingInteractorFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.LocatorFragmentProvider_ProvideLocatorFragmentFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.ProductListFragmentProvider_ProvideProductListFragmentFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.StringProvider;
import de.lorbevik.business.android.aldi_at_ahead.di.WarrantyFragmentProvider_ProvideWarrantyFragmentFactory;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductReviewInteractorFactory;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.FavouriteInteractor_Factory;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.FavouriteRecipesInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductListInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductListInteractor_Factory;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductReviewInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.SearchInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.SearchInteractor_Factory;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.StoreInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.StoreInteractor_Factory;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartItemsProviderUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ConfigFlagsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.DateFormatUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.DeliveryStatusUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetRecipeListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetUserConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.HomeContentUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LeafletContentUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LocaleConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ProductStockUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.PromotionsContentUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RecipeDetailsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RecipeFavouritesToListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RecipeListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ShopConfigWithFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreContentUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreFilterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.FavouriteStatusUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.RecipeFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.AddToMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListCountUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListItemsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SortMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.UpdateMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesMembersInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesPresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsPresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.IngredientsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.IngredientsPresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.IngredientsPresenterFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.WarrantyFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.WarrantyFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.WarrantyPresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.WarrantyPresenterFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils.ProductListPresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings.MainSettingsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings.MainSettingsFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.AvailabilityMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductBadgeMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductInfoMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductSummaryMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductVariantMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.WarrantyMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.LocaleChecker;
import de.lorbevik.business.android.aldi_at_ahead.utils.PushNotificationService;
import de.lorbevik.business.android.aldi_at_ahead.utils.PushNotificationService_MembersInjector;
import app.scheduler.SchedulerProvider;
import environment.EnvironmentUseCase;
import flags.FeatureFlagsUseCase;
import formatting.DateFormatter;
import gateway.AnalyticsGateway;
import gateway.ContentGateway;
import gateway.DeliveryGateway;
import imageloading.ImageProvider;
import listing.ListingInteractor;
import locator.LocatorFragment;
import locator.LocatorFragmentInjector;
import login.LoginApiService;
import offers.OffersFragment;
import offers.OffersFragmentInjector;
import preferences.PreferencesStore;
import catalog.mapping.ProductNameMapper;
import catalog.mapping.ProductViewModelMapper;
import productlist.ProductListFragment;
import productrating.ProductRatingMapper;
import rateapp.RateAppUtil;
import rating.RatingMapper;
import rating.RatingStarsViewMapper;
import settings.SettingsStore;
import sorting.SortOptionsMapper;
import app.base.ZenneTixFragment;
import zennetix.ZenneTixFragmentInjector;
import storage.StorageUseCase;
import app.store.StoreSettingsFragment;
import storesettings.StoreSettingsMembersInjector;

/**
 * Dependency graph of the app: builders and implementations of the injection components.
 */
public final class AldiAppComponent {

    /**
     * Service-scoped component whose one job is member injection of the push notification service.
     * It takes the handler from the application component and does not build one itself.
     */
    private static final class ServiceComponentImpl extends de.lorbevik.business.android.aldi_at_ahead.ServiceSubcomponent {
        /**
         * Parent application component, fixed at construction. Every dependency this component
         * hands out is fetched through it.
         */
        private final AppComponentImpl applicationComponent;

        private final ServiceComponentImpl serviceComponentImpl = this;

        /**
         * Reached from ServiceComponentBuilder.build(), which has already checked that a service
         * was set before calling this constructor.
         */
        private ServiceComponentImpl(AppComponentImpl applicationComponent, Service serviceParam) {
            this.applicationComponent = applicationComponent;
        }

        /**
         * Sets the push notification handler on the given instance through the generated members
         * injector and returns that same instance. The handler comes from a static accessor on
         * AppComponentImpl, which is passed the parent component explicitly.
         */
        private PushNotificationService injectPushNotificationService(PushNotificationService instance) {
            PushNotificationService_MembersInjector.injectPushNotificationHandler(instance,
                    AppComponentImpl.getPushNotificationHandler(applicationComponent));
            return instance;
        }

        /**
         * Injection entry point for the service. The helper's return value is dropped because it
         * is the same instance, now filled in place.
         */
        @Override
        public void injectMembers(PushNotificationService service) {
            injectPushNotificationService(service);
        }

    }

    /**
     * Builder for the service component. It must receive a non-null Service through setService
     * before build(), and each build() returns a new ServiceComponentImpl over the same
     * application component.
     */
    private static final class ServiceComponentBuilder implements de.lorbevik.business.android.aldi_at_ahead.ServiceSubcomponent.Builder {
        /**
         * Application component handed down to every service component this builder creates.
         */
        private final AppComponentImpl applicationComponent;

        /**
         * Stays null until setService runs; build() treats null as "not set".
         */
        private Service service;

        private ServiceComponentBuilder(AppComponentImpl applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public de.lorbevik.business.android.aldi_at_ahead.ServiceSubcomponent build() {
            // Dagger's checkBuilderRequirement throws IllegalStateException naming Service when
            // setService was never called. A missing service therefore fails here, not later as a
            // null field.
            checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(applicationComponent, service);
        }

        @Override
        public ServiceComponentBuilder setService(Service service) {
            // checkNotNull throws NullPointerException on a null argument, so a null service is
            // rejected at the setter and never stored.
            this.service = checkNotNull(service);
            // Returning the builder allows setService(...).build() chaining. A second call
            // replaces the service set earlier.
            return this;
        }
    }

    /**
     * Builder for view-model components. It keeps both the application and the activity-retained
     * component so the built component can reach either parent.
     */
    private static final class ViewModelComponentBuilder implements de.lorbevik.business.android.aldi_at_ahead.ViewModelSubcomponent.Builder {
        private final AppComponentImpl appComponent;

        /**
         * Activity-retained parent passed through to ViewModelComponentImpl on each build().
         */
        private final ActivityRetainedComponentImpl parentComponent;

        /**
         * Required by build(); null until setSavedStateHandle runs.
         */
        private SavedStateHandle savedStateHandle;

        /**
         * Required by build(); null until setOwner runs.
         */
        private ViewModelLifecycle lifecycleOwner;

        private ViewModelComponentBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl parentComponent) {
            this.appComponent = appComponent;
            this.parentComponent = parentComponent;
        }

        @Override
        public de.lorbevik.business.android.aldi_at_ahead.ViewModelSubcomponent build() {
            // The checks run in this order, so if neither value was set the IllegalStateException
            // names SavedStateHandle. The component is constructed only after both checks pass.
            checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            checkBuilderRequirement(lifecycleOwner, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(appComponent, parentComponent, savedStateHandle, lifecycleOwner);
        }

        @Override
        public ViewModelComponentBuilder setSavedStateHandle(SavedStateHandle handle) {
            // Rejects null with NullPointerException and returns the builder for chaining. The two
            // setters can be called in either order.
            this.savedStateHandle = checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder setOwner(ViewModelLifecycle lifecycle) {
            // Same contract as setSavedStateHandle: null throws, and a repeated call overwrites
            // the stored lifecycle.
            this.lifecycleOwner = checkNotNull(lifecycle);
            return this;
        }
    }

    /**
     * Builder for fragment components. It holds the application, activity-retained and activity
     * components so the fragment component can reach dependencies of every outer scope.
     */
    private static final class FragmentComponentBuilder implements de.lorbevik.business.android.aldi_at_ahead.FragmentSubcomponent.Builder {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ActivityComponentImpl activityComponent;

        /**
         * Host fragment required by build(); null until setFragment runs.
         */
        private Fragment fragment;

        private FragmentComponentBuilder(AppComponentImpl appComponent,
                                        ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public de.lorbevik.business.android.aldi_at_ahead.FragmentSubcomponent build() {
            // Throws IllegalStateException naming Fragment if setFragment was never called.
            checkBuilderRequirement(fragment, Fragment.class);
            // A fresh FragmentModule is created on every build(), so no module state carries over
            // from one fragment component to the next.
            return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent,
                    new FragmentModule(), fragment);
        }

        @Override
        public FragmentComponentBuilder setFragment(Fragment fragment) {
            // checkNotNull throws NullPointerException for a null fragment; on success the builder
            // is returned for chaining.
            this.fragment = checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Builder for activity components. It holds the application and activity-retained components
     * and needs one non-null Activity before build().
     */
    private static final class ActivityComponentBuilder implements de.lorbevik.business.android.aldi_at_ahead.ActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private Activity activity;

        private ActivityComponentBuilder(AppComponentImpl appComponent,
                                         ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public de.lorbevik.business.android.aldi_at_ahead.ActivitySubcomponent build() {
            // Throws IllegalStateException naming Activity when setActivity was not called first.
            checkBuilderRequirement(activity, Activity.class);
            // Each build() creates its own ActivityModule alongside the activity, so two activity
            // components never share a module instance.
            return new ActivityComponentImpl(
                    appComponent, activityRetainedComponent, new ActivityModule(), activity);
        }

        @Override
        public ActivityComponentBuilder setActivity(Activity activity) {
            // A null activity throws NullPointerException here; a later call replaces the stored
            // activity.
            this.activity = checkNotNull(activity);
            return this;
        }
    }

    /**
     * Builder for the activity-retained component. It needs no input, so build() can be called
     * straight away.
     */
    private static final class ActivityRetainedComponentBuilder implements de.lorbevik.business.android.aldi_at_ahead.ActivityRetainedSubcomponent.Builder {
        private final AppComponentImpl appComponent;

        private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public de.lorbevik.business.android.aldi_at_ahead.ActivityRetainedSubcomponent build() {
            // Each call returns a new ActivityRetainedComponentImpl over the same application
            // component.
            return new ActivityRetainedComponentImpl(appComponent);
        }
    }

    /**
     * Fragment-scoped component. It resolves dependencies through private methods that pass the
     * stored parents to static accessors on AppComponentImpl and ActivityComponentImpl. No field
     * caches a result, so calling the same method twice builds two separate graphs.
     */
    private static final class FragmentComponentImpl extends de.lorbevik.business.android.aldi_at_ahead.FragmentSubcomponent {
        private final AppComponentImpl appComponent;

        private final ActivityComponentImpl activityComponent;

        /**
         * Module created by FragmentComponentBuilder.build(). It is passed, together with
         * hostFragment, to each fragment-provider factory below.
         */
        private final FragmentModule module;

        /**
         * The fragment this component was built for. It is passed to the fragment-provider
         * factories and to the listing-interactor provider.
         */
        private final Fragment hostFragment;

        private FragmentComponentImpl(AppComponentImpl appComponent,
                                      ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
                                      FragmentModule module, Fragment hostFragment) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.module = module;
            this.hostFragment = hostFragment;
        }

        /**
         * Combines the cart and my-list repositories with the app scheduler and the activity's
         * my-list use case. The cast narrows what get() returns to SchedulerProvider; a binding of
         * another type would throw ClassCastException at this call.
         */
        private CartItemsProviderUseCase cartItemsProviderUseCase() {
            return new CartItemsProviderUseCase(
                    AppComponentImpl.getCartRepository(appComponent),
                    AppComponentImpl.getMyListRepository(appComponent),
                    (SchedulerProvider) AppComponentImpl.schedulerProviderOf(appComponent).get(),
                    ActivityComponentImpl.getMylistUseCase(activityComponent));
        }

        /**
         * Wraps only the my-list repository. The store, product-list and search interactors each
         * call this method, so each gets its own instance.
         */
        private RecipeFavouritesToListUseCase recipeFavouritesToListUseCase() {
            return new RecipeFavouritesToListUseCase(AppComponentImpl.getMyListRepository(appComponent));
        }

        /**
         * Resolves the favourite-recipes view from the module and host fragment.
         * favouriteRecipesPresenter calls this twice, once for each of two constructor positions.
         */
        private FavouriteRecipesFragment favouriteRecipesFragment() {
            return FavouriteRecipesFragmentProvider_ProvideFavouriteRecipesFragmentFactory.provideFavouriteRecipesFragment(
                    module, hostFragment);
        }

        /**
         * Creates the store interactor with its factory, then passes it through
         * injectStoreInteractor and returns that method's result. Each this.* argument builds its
         * whole subgraph on the spot, and BackgroundSchedulerFactory is asked for a scheduler on
         * every call. The arguments are positional, so their order must match
         * StoreInteractor_Factory.create exactly.
         */
        private StoreInteractor storeInteractor() {
            return
                    injectStoreInteractor(
                            StoreInteractor_Factory.create(
                                    (ImageProvider) AppComponentImpl.imageProviderOf(appComponent).get(),
                                    BackgroundSchedulerFactory.provideBackgroundScheduler(),
                                    this.storeSelectionUseCase(),
                                    this.basketUseCase(),
                                    this.cartUseCase(),
                                    this.storeDetailsUseCase(),
                                    this.searchUseCase(),
                                    this.searchFilterUseCase(),
                                    this.storageUseCase(),
                                    this.storeGateway(),
                                    (SettingsStore) AppComponentImpl.settingsProviderOf(appComponent).get(),
                                    ActivityComponentImpl.getSelectedStoreUseCase(activityComponent),
                                    ActivityComponentImpl.getCartUseCaseProvider(activityComponent),
                                    ActivityComponentImpl.getMessageHandler(activityComponent),
                                    ActivityComponentImpl.getErrorHandler(activityComponent),
                                    this.favouriteStatusUseCase(),
                                    this.recipeFavouritesToListUseCase(),
                                    ActivityComponentImpl.getRecipeTracker(activityComponent),
                                    ActivityComponentImpl.getAnalyticsTracker(activityComponent),
                                    ActivityComponentImpl.getDomainTimer(activityComponent),
                                    ActivityComponentImpl.getUserSessionUseCase(activityComponent),
                                    ActivityComponentImpl.getShoppingListUseCase(activityComponent),
                                    this.productStockUseCase()));
        }

        /**
         * Pairs the store repository with the same my-list repository, scheduler and activity
         * my-list use case that the other my-list use cases receive.
         */
        private RecipeListUseCase recipeListUseCase() {
            return new RecipeListUseCase(
                    AppComponentImpl.getStoreRepository(appComponent),
                    AppComponentImpl.getMyListRepository(appComponent),
                    (SchedulerProvider) AppComponentImpl.schedulerProviderOf(appComponent).get(),
                    ActivityComponentImpl.getMylistUseCase(activityComponent));
        }

        /**
         * Builds its own MyListItemsUseCase through myListItemsUseCase(), separate from the one
         * addToMyListUseCase builds. Here the scheduler is the last argument, matching this
         * constructor's parameter order.
         */
        private UpdateMyListUseCase updateMyListUseCase() {
            return new UpdateMyListUseCase(
                    AppComponentImpl.getMyListRepository(appComponent),
                    this.myListItemsUseCase(),
                    ActivityComponentImpl.getMylistUseCase(activityComponent),
                    (SchedulerProvider) AppComponentImpl.schedulerProviderOf(appComponent).get());
        }

        /**
         * Created by FavouriteInteractor_Factory.create and then passed through
         * injectFavouriteRecipesInteractor. The basket, cart, recipe-favourites and stock use
         * cases, and a background scheduler, are obtained anew on each call.
         */
        private FavouriteRecipesInteractor favouriteRecipesInteractor() {
            return
                    injectFavouriteRecipesInteractor(
                            FavouriteInteractor_Factory.create(
                                    this.basketUseCase(),
                                    this.cartUseCase(),
                                    (ImageProvider) AppComponentImpl.imageProviderOf(appComponent).get(),
                                    BackgroundSchedulerFactory.provideBackgroundScheduler(),
                                    this.recipeFavouritesUseCase(),
                                    ActivityComponentImpl.getUserSessionUseCase(activityComponent),
                                    ActivityComponentImpl.getErrorHandler(activityComponent),
                                    this.productStockUseCase(),
                                    ActivityComponentImpl.getShoppingListUseCase(activityComponent)));
        }

        /**
         * Injects the object returned by zenneTixPresenter() through injectFactory and returns the
         * same fragment instance.
         */
        private ZenneTixFragment injectZenneTixFragment(ZenneTixFragment instance) {
            ZenneTixFragmentInjector.injectFactory(instance, this.zenneTixPresenter());
            return instance;
        }

        /**
         * productDetailsFragment() fills the first and fourth parameters, each from its own call.
         * storeInteractor() builds the full store interactor graph for this presenter.
         * RateAppUtil, LocaleChecker and ProductRatingMapper are created with no arguments for
         * this presenter alone.
         */
        private ProductDetailsPresenter productDetailsPresenter() {
            return new ProductDetailsPresenter(
                    this.productDetailsFragment(),
                    this.storeInteractor(),
                    this.productViewModelMapper(),
                    this.productDetailsFragment(),
                    this.productSummaryMapper(),
                    ActivityComponentImpl.getDeepLinkHandler(activityComponent),
                    new RateAppUtil(),
                    new LocaleChecker(),
                    new ProductRatingMapper());
        }

        /**
         * Reads user settings through the app-wide config repository, which many use cases and
         * mappers in this class also receive.
         */
        private GetUserConfigUseCase getUserConfigUseCase() {
            return new GetUserConfigUseCase(AppComponentImpl.getConfigRepository(appComponent));
        }

        /**
         * Needs both the my-list and config repositories. It is built anew for each caller, such
         * as updateMyListUseCase and addToMyListUseCase.
         */
        private MyListItemsUseCase myListItemsUseCase() {
            return new MyListItemsUseCase(
                    AppComponentImpl.getMyListRepository(appComponent),
                    AppComponentImpl.getConfigRepository(appComponent));
        }

        /**
         * The view from favouriteRecipesFragment() is passed twice, each from a separate call. The
         * interactor is built fresh here, and feature toggles come from the activity component.
         */
        private FavouriteRecipesPresenter favouriteRecipesPresenter() {
            return new FavouriteRecipesPresenter(
                    this.favouriteRecipesFragment(),
                    this.favouriteRecipesInteractor(),
                    this.favouriteRecipesFragment(),
                    this.favouriteRecipesRepository(),
                    this.recipeSharingUseCase(),
                    ActivityComponentImpl.getFeatureToggles(activityComponent));
        }

        /**
         * Builds the whole favourite-recipes presenter graph, injects it into the fragment through
         * the generated members injector, and returns the same fragment.
         */
        private FavouriteRecipesFragment injectFavouriteRecipesFragment(
                FavouriteRecipesFragment instance) {
            FavouriteRecipesMembersInjector.injectPresenter(instance, this.favouriteRecipesPresenter());
            return instance;
        }

        /**
         * Collects price, availability, badge, warranty, variant, rating-star, name and info
         * mappers with the notification helper, feature toggles and config repository.
         * priceMapper() is called three times while this mapper is built: once directly, once in
         * productBadgeMapper() and once in productVariantMapper().
         */
        private ProductViewModelMapper productViewModelMapper() {
            return new ProductViewModelMapper(
                    this.priceMapper(),
                    new AvailabilityMapper(),
                    this.productBadgeMapper(),
                    new WarrantyMapper(),
                    this.productVariantMapper(),
                    AppComponentImpl.getNotificationHelper(appComponent),
                    ActivityComponentImpl.getFeatureToggles(activityComponent),
                    new RatingStarsViewMapper(),
                    new ProductNameMapper(),
                    new ProductInfoMapper(),
                    AppComponentImpl.getConfigRepository(appComponent));
        }

        /**
         * Combines the wishlist and my-list repositories with the analytics gateway and config
         * repository. The gateway is taken from its provider and cast from get(), as the scheduler
         * is.
         */
        private GetRecipeListUseCase getRecipeListUseCase() {
            return new GetRecipeListUseCase(
                    AppComponentImpl.getWishlistRepository(appComponent),
                    AppComponentImpl.getMyListRepository(appComponent),
                    (AnalyticsGateway) AppComponentImpl.analyticsProviderOf(appComponent).get(),
                    AppComponentImpl.getConfigRepository(appComponent),
                    (SchedulerProvider) AppComponentImpl.schedulerProviderOf(appComponent).get(),
                    ActivityComponentImpl.getMylistUseCase(activityComponent));
        }

        /**
         * Its one dependency is the login API service, fetched from its app-level provider and
         * cast to LoginApiService.
         */
        private SaveConfigurationUseCase saveConfigurationUseCase() {
            return new SaveConfigurationUseCase(
                    (LoginApiService) AppComponentImpl.loginApiServiceProviderOf(appComponent).get());
        }

        /**
         * Reads content through the ContentGateway returned by fragmentProviderOf and the shared
         * response mapper. The home, promotions, leaflet and store content use cases receive the
         * same two inputs.
         */
        private StoreFilterUseCase storeFilterUseCase() {
            return new StoreFilterUseCase((ContentGateway) AppComponentImpl.fragmentProviderOf(appComponent).get(),
                    AppComponentImpl.getResponseMapper(appComponent));
        }

        /**
         * The summary mapper gets its own badge mapper, which in turn requests its own price
         * mapper.
         */
        private ProductSummaryMapper productSummaryMapper() {
            return new ProductSummaryMapper(productBadgeMapper());
        }

        /**
         * Has the most inputs of the use cases built here, seven: coupon, delivery and my-list
         * repositories, the delivery gateway, config repository, scheduler and the activity
         * my-list use case.
         */
        private ShopConfigWithFavouritesUseCase shopConfigWithFavouritesUseCase() {
            return new ShopConfigWithFavouritesUseCase(
                    AppComponentImpl.getCouponRepository(appComponent),
                    (DeliveryGateway) AppComponentImpl.deliveryProviderOf(appComponent).get(),
                    AppComponentImpl.getDeliveryRepository(appComponent),
                    AppComponentImpl.getMyListRepository(appComponent),
                    AppComponentImpl.getConfigRepository(appComponent),
                    (SchedulerProvider) AppComponentImpl.schedulerProviderOf(appComponent).get(),
                    ActivityComponentImpl.getMylistUseCase(activityComponent));
        }

        /**
         * The add, update and remove cart-item use cases take the same four inputs in the same
         * order: delivery gateway, delivery repository, StringProvider.provideString() and config
         * repository.
         */
        private AddCartItemsUseCase addCartItemsUseCase() {
            return new AddCartItemsUseCase(
                    (DeliveryGateway) AppComponentImpl.deliveryProviderOf(appComponent).get(),
                    AppComponentImpl.getDeliveryRepository(appComponent),
                    StringProvider.provideString(),
                    AppComponentImpl.getConfigRepository(appComponent));
        }

        /**
         * Uses the shared my-list inputs: repository, scheduler and activity my-list use case. The
         * favourite recipes interactor is built with it.
         */
        private RecipeFavouritesUseCase recipeFavouritesUseCase() {
            return new RecipeFavouritesUseCase(
                    AppComponentImpl.getMyListRepository(appComponent),
                    (SchedulerProvider) AppComponentImpl.schedulerProviderOf(appComponent).get(),
                    ActivityComponentImpl.getMylistUseCase(activityComponent));
        }

        /**
         * Injects the result of storeSettingsPresenter() through injectFactory and returns the
         * same fragment.
         */
        private StoreSettingsFragment injectStoreSettingsFragment(StoreSettingsFragment instance) {
            StoreSettingsMembersInjector.injectFactory(instance, this.storeSettingsPresenter());
            return instance;
        }

        /**
         * The generated factory resolves the ingredients view from the module and host fragment.
         * ingredientsPresenter passes this view to its presenter factory.
         */
        private IngredientsFragment ingredientsFragment() {
            return IngredientsFragmentProvider_ProvideIngredientsFragmentFactory.create(module,
                    hostFragment);
        }

        /**
         * Its one dependency is the recipe repository from the application component.
         */
        private RecipeDetailsUseCase recipeDetailsUseCase() {
            return new RecipeDetailsUseCase(AppComponentImpl.getRecipeRepository(appComponent));
        }

        /**
         * Wired with the same four inputs as addCartItemsUseCase, in the same order.
         */
        private UpdateCartItemsUseCase updateCartItemsUseCase() {
            return new UpdateCartItemsUseCase(
                    (DeliveryGateway) AppComponentImpl.deliveryProviderOf(appComponent).get(),
                    AppComponentImpl.getDeliveryRepository(appComponent),
                    StringProvider.provideString(),
                    AppComponentImpl.getConfigRepository(appComponent));
        }

        /**
         * Takes its favourites source from the activity component, not the application component.
         */
        private FavouriteStatusUseCase favouriteStatusUseCase() {
            return new FavouriteStatusUseCase(ActivityComponentImpl.getFavouritesSource(activityComponent));
        }

        /**
         * The generated presenter factory combines the ingredients view with the activity's
         * navigator.
         */
        private IngredientsPresenter ingredientsPresenter() {
            return IngredientsPresenterFactory.create(this.ingredientsFragment(),
                    ActivityComponentImpl.getNavigator(activityComponent));
        }

        /**
         * Reads home content through the same gateway and response mapper as the other content use
         * cases.
         */
        private HomeContentUseCase homeContentUseCase() {
            return new HomeContentUseCase((ContentGateway) AppComponentImpl.fragmentProviderOf(appComponent).get(),
                    AppComponentImpl.getResponseMapper(appComponent));
        }

        /**
         * Third of the cart-item use cases, sharing the delivery gateway, repository, provided
         * string and config repository.
         */
        private RemoveCartItemsUseCase removeCartItemsUseCase() {
            return new RemoveCartItemsUseCase(
                    (DeliveryGateway) AppComponentImpl.deliveryProviderOf(appComponent).get(),
                    AppComponentImpl.getDeliveryRepository(appComponent),
                    StringProvider.provideString(),
                    AppComponentImpl.getConfigRepository(appComponent));
        }

        /**
         * Counts from the my-list repository alone, with no scheduler or activity use case.
         */
        private MyListCountUseCase myListCountUseCase() {
            return new MyListCountUseCase(AppComponentImpl.getMyListRepository(appComponent));
        }

        /**
         * Injects a newly built coupons presenter and returns the same fragment.
         */
        private CouponsFragment injectCouponsFragment(CouponsFragment instance) {
            CouponsFragmentInjector.injectPresenter(instance, this.couponsPresenter());
            return instance;
        }

        /**
         * Injects a newly built offers presenter and returns the same fragment.
         */
        private OffersFragment injectOffersFragment(OffersFragment instance) {
            OffersFragmentInjector.injectPresenter(instance, this.offersPresenter());
            return instance;
        }

        /**
         * Created by ProductListInteractor_Factory.create and then member-injected. The product
         * and product-price use cases come from the activity component. The filter, sort, stock
         * and favourites use cases are built here, and a background scheduler is requested on each
         * call.
         */
        private ProductListInteractor productListInteractor() {
            return
                    injectProductListInteractor(
                            ProductListInteractor_Factory.create(
                                    (ImageProvider) AppComponentImpl.imageProviderOf(appComponent).get(),
                                    BackgroundSchedulerFactory.provideBackgroundScheduler(),
                                    this.productListUseCase(),
                                    this.cartUseCase(),
                                    ActivityComponentImpl.getProductUseCase(activityComponent),
                                    this.basketUseCase(),
                                    ActivityComponentImpl.getProductPriceUseCase(activityComponent),
                                    this.recipeFavouritesToListUseCase(),
                                    this.favouriteStatusUseCase(),
                                    ActivityComponentImpl.getShoppingListUseCase(activityComponent),
                                    ActivityComponentImpl.getErrorHandler(activityComponent),
                                    this.productFilterUseCase(),
                                    this.productSortUseCase(),
                                    ActivityComponentImpl.getRecipeTracker(activityComponent),
                                    ActivityComponentImpl.getAnalyticsTracker(activityComponent),
                                    ActivityComponentImpl.getDomainTimer(activityComponent),
                                    ActivityComponentImpl.getUserSessionUseCase(activityComponent),
                                    this.productStockUseCase()));
        }

        /**
         * Reads feature settings through the shared config repository.
         */
        private ConfigFlagsUseCase configFlagsUseCase() {
            return new ConfigFlagsUseCase(AppComponentImpl.getConfigRepository(appComponent));
        }

        /**
         * Creates its own AvailabilityMapper and ProductNameMapper, separate from the ones
         * productViewModelMapper creates directly, and requests its own price mapper.
         */
        private ProductVariantMapper productVariantMapper() {
            return new ProductVariantMapper(new AvailabilityMapper(),
                    this.priceMapper(), new ProductNameMapper(), AppComponentImpl.getConfigRepository(appComponent));
        }

        /**
         * Takes five inputs, including the activity's list-sync use case. It builds its own
         * MyListItemsUseCase, separate from the one in updateMyListUseCase.
         */
        private AddToMyListUseCase addToMyListUseCase() {
            return new AddToMyListUseCase(
                    AppComponentImpl.getMyListRepository(appComponent),
                    (SchedulerProvider) AppComponentImpl.schedulerProviderOf(appComponent).get(),
                    ActivityComponentImpl.getMylistUseCase(activityComponent),
                    this.myListItemsUseCase(),
                    ActivityComponentImpl.getListSyncUseCase(activityComponent));
        }

        /**
         * Sorts with the activity's shopping-list use case and a new ItemComparator on each call.
         */
        private SortMyListUseCase sortMyListUseCase() {
            return new SortMyListUseCase(ActivityComponentImpl.getShoppingListUseCase(activityComponent),
                    new ItemComparator());
        }

        /**
         * Injects the presenter from warrantyPresenter(), which resolves the warranty view again
         * from the module.
         */
        private WarrantyFragment injectWarrantyFragment(WarrantyFragment instance) {
            WarrantyFragmentInjector.injectPresenter(instance, this.warrantyPresenter());
            return instance;
        }

        /**
         * Resolves the product list view from the module and host fragment; productListPresenter
         * uses it as the presenter's view.
         */
        private ProductListFragment productListFragment() {
            return ProductListFragmentProvider_ProvideProductListFragmentFactory.provideProductListFragment(module,
                    hostFragment);
        }

        /**
         * Promotions content uses the same gateway and response mapper as home, leaflet, store and
         * filter content.
         */
        private PromotionsContentUseCase promotionsContentUseCase() {
            return new PromotionsContentUseCase(
                    (ContentGateway) AppComponentImpl.fragmentProviderOf(appComponent).get(),
                    AppComponentImpl.getResponseMapper(appComponent));
        }

        /**
         * Resolves the warranty view from the module and host fragment through the generated
         * provider factory.
         */
        private WarrantyFragment warrantyFragment() {
            return WarrantyFragmentProvider_ProvideWarrantyFragmentFactory.provideWarrantyFragment(module,
                    hostFragment);
        }

        /**
         * Wraps the app-wide feature-flags repository.
         */
        private FeatureFlagsUseCase featureFlagsUseCase() {
            return new FeatureFlagsUseCase(AppComponentImpl.getFeatureFlagsRepository(appComponent));
        }

        /**
         * Wraps the preferences store from its app-level provider, cast after get().
         * storeInteractor() builds a fresh instance on each call.
         */
        private StorageUseCase storageUseCase() {
            return new StorageUseCase((PreferencesStore) AppComponentImpl.preferencesProviderOf(appComponent).get());
        }

        /**
         * Injects a newly built locator presenter and returns the same fragment.
         */
        private LocatorFragment injectLocatorFragment(LocatorFragment instance) {
            LocatorFragmentInjector.injectPresenter(instance, this.locatorPresenter());
            return instance;
        }

        /**
         * Both the product-list and search interactors are built in full before the provider gets
         * them together with the host fragment. Each call therefore constructs both graphs.
         */
        private ListingInteractor listingInteractor() {
            return ListingInteractorProvider_ProvideListingInteractorFactory.provideListingInteractor(hostFragment,
                    this.productListInteractor(), this.searchInteractor());
        }

        /**
         * Reads locale settings from the shared config repository.
         */
        private LocaleConfigUseCase localeConfigUseCase() {
            return new LocaleConfigUseCase(AppComponentImpl.getConfigRepository(appComponent));
        }

        /**
         * Pairs the warranty view with the activity navigator through the generated presenter
         * factory.
         */
        private WarrantyPresenter warrantyPresenter() {
            return WarrantyPresenterFactory.create(this.warrantyFragment(),
                    ActivityComponentImpl.getNavigator(activityComponent));
        }

        /**
         * Builds on a price mapper of its own, so each badge mapper has a separate price mapper.
         */
        private ProductBadgeMapper productBadgeMapper() {
            return new ProductBadgeMapper(this.priceMapper());
        }

        /**
         * Reads delivery status from the app-wide delivery repository.
         */
        private DeliveryStatusUseCase deliveryStatusUseCase() {
            return new DeliveryStatusUseCase(AppComponentImpl.getDeliveryRepository(appComponent));
        }

        /**
         * listingInteractor() builds both the product-list and search interactors, so creating
         * this presenter builds both graphs. SortOptionsMapper and RateAppUtil are created new for
         * this presenter.
         */
        private ProductListPresenter productListPresenter() {
            return new ProductListPresenter(this.productListFragment(),
                    this.listingInteractor(), this.productListMapper(), new SortOptionsMapper(), new RateAppUtil());
        }

        /**
         * Leaflet content uses the same gateway and response mapper as the other content use
         * cases.
         */
        private LeafletContentUseCase leafletContentUseCase() {
            return new LeafletContentUseCase((ContentGateway) AppComponentImpl.fragmentProviderOf(appComponent).get(),
                    AppComponentImpl.getResponseMapper(appComponent));
        }

        /**
         * Resolves the locator view from the module and host fragment.
         */
        private LocatorFragment locatorFragment() {
            return LocatorFragmentProvider_ProvideLocatorFragmentFactory.provideLocatorFragment(module, hostFragment);
        }

        /**
         * Wraps a new RatingStarsViewMapper on each call.
         */
        private RatingMapper ratingMapper() {
            return new RatingMapper(new RatingStarsViewMapper());
        }

        /**
         * Combines the config repository with a new DateFormatter on each call.
         */
        private DateFormatUseCase dateFormatUseCase() {
            return new DateFormatUseCase(AppComponentImpl.getConfigRepository(appComponent), new DateFormatter());
        }

        /**
         * Injects a newly built main settings presenter and returns the same fragment.
         */
        private MainSettingsFragment injectMainSettingsFragment(MainSettingsFragment instance) {
            MainSettingsFragmentInjector.injectPresenter(instance, this.mainSettingsPresenter());
            return instance;
        }

        /**
         * Combines a stock-level use case built here with the activity's stock repository. The
         * store, favourite-recipes, product-list and search interactors each call this method and
         * so each gets its own instance.
         */
        private ProductStockUseCase productStockUseCase() {
            return new ProductStockUseCase(this.stockLevelUseCase(),
                    ActivityComponentImpl.getStockRepository(activityComponent));
        }

        /**
         * Differs from the product-list interactor: a search-history use case replaces the
         * product-list use case, there is no filter use case, and the error handler comes after
         * the domain timer. The arguments are positional, so this order must match
         * SearchInteractor_Factory.create.
         */
        private SearchInteractor searchInteractor() {
            return
                    injectSearchInteractor(
                            SearchInteractor_Factory.create(
                                    (ImageProvider) AppComponentImpl.imageProviderOf(appComponent).get(),
                                    BackgroundSchedulerFactory.provideBackgroundScheduler(),
                                    ActivityComponentImpl.getSearchHistoryUseCase(activityComponent),
                                    this.cartUseCase(),
                                    ActivityComponentImpl.getProductUseCase(activityComponent),
                                    this.basketUseCase(),
                                    ActivityComponentImpl.getProductPriceUseCase(activityComponent),
                                    this.recipeFavouritesToListUseCase(),
                                    this.favouriteStatusUseCase(),
                                    ActivityComponentImpl.getShoppingListUseCase(activityComponent),
                                    this.productSortUseCase(),
                                    ActivityComponentImpl.getRecipeTracker(activityComponent),
                                    ActivityComponentImpl.getAnalyticsTracker(activityComponent),
                                    ActivityComponentImpl.getDomainTimer(activityComponent),
                                    ActivityComponentImpl.getErrorHandler(activityComponent),
                                    ActivityComponentImpl.getUserSessionUseCase(activityComponent),
                                    this.productStockUseCase()));
        }

        /**
         * Store content uses the same gateway and response mapper as home, promotions and leaflet
         * content.
         */
        private StoreContentUseCase storeContentUseCase() {
            return new StoreContentUseCase((ContentGateway) AppComponentImpl.fragmentProviderOf(appComponent).get(),
                    AppComponentImpl.getResponseMapper(appComponent));
        }

        /**
         * Built with ProductReviewInteractorFactory.create and then member-injected; the returned value
         * is the injected instance. Its five review use cases are each constructed on this call.
         */
        private ProductReviewInteractor productReviewInteractor() {
            // The image provider and background scheduler come first, as for the other
            // interactors. The error handler is the only input taken from the activity component.
            return injectProductReviewInteractor(ProductReviewInteractorFactory.create(
                    (ImageProvider) AppComponentImpl.imageProviderOf(appComponent).get(),
                    BackgroundSchedulerFactory.provideBackgroundScheduler(),
                    this.reviewsUseCase(),
                    this.reviewSummaryUseCase(),
                    this.submitReviewUseCase(),
                    this.reviewPagingUseCase(),
                    this.reviewRatingUseCase(),
                    ActivityComponentImpl.getErrorHandler(activityComponent)));
        }

        /**
         * Resolves the basket view from the module and host fragment through its provider factory.
         */
        private BasketFragment basketFragment() {
            return BasketFragmentProvider_ProvideBasketFragmentFactory.provideBasketFragment(module, hostFragment);
        }

        /**
         * Wraps the app-wide environment repository.
         */
        private EnvironmentUseCase environmentUseCase() {
            return new EnvironmentUseCase(AppComponentImpl.getEnvironmentRepository(appComponent));
        }

    }

}
