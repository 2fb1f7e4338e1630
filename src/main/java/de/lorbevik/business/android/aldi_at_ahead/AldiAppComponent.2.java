/*
 * Wires the app's dependency graph in layers: an application layer built from an
 * ApplicationContextModule, an activity-retained layer on top of it, a view-model layer that also
 * needs a SavedStateHandle and a RefreshManager, and a fragment layer holding the application,
 * activity-retained and activity layers. Each builder collects its inputs, passes the required
 * ones to NonNullChecker, and hands them with its parent objects to the matching implementation's
 * constructor. FragmentComponentImpl then fills objects that already exist: seven interactor types
 * receive the same 21 dependencies through BaseInteractorInjector, and RecipesFragment receives a
 * presenter and an image loader. Schedulers, analytics and image loading are read from
 * application-level providers; every other interactor dependency comes from static accessors on
 * ActivityComponentImpl.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import de.lorbevik.business.android.aldi_at_ahead.di.FragmentModule;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AccountInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.BaseInteractorInjector;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.BasketInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CheckoutInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.HomeInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductListInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductReviewsInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.PromotionsInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragmentInjector;
import de.lorbevik.business.android.aldi_at_ahead.utils.SchedulersProvider;
import images.ImageLoader;
import injection.NonNullChecker;
import analytics2.AnalyticsTracker;
import viewmodel.RefreshManager;

// The application's dependency-injection component. It holds nested builders and component
// implementations, plus helper methods that inject dependencies into interactors and fragments.
public final class AldiAppComponent {

  /**
   * Public entry builder for the application layer; its one required input is the
   * ApplicationContextModule, and everything else in this file hangs off the AppComponentImpl it
   * builds.
   */
  public static final class ApplicationComponentBuilder {
    /**
     * Stays null until setModule runs; build reads it as it is at that moment, so the module used
     * is the one set most recently.
     */
    private ApplicationContextModule module;

    /**
     * Private, so instances come only from code inside AldiAppComponent, which Java lets reach a
     * nested class's private constructor.
     */
    private ApplicationComponentBuilder() {
    }

    /**
     * Creates a fresh AppComponentImpl on every call, so calling build twice yields two separate
     * components sharing one ApplicationContextModule.
     */
    public AppComponent build() {
      // Runs before construction, with ApplicationContextModule.class passed so the check can name
      // the input it is checking; AppComponentImpl is only constructed after this call returns.
      NonNullChecker.checkSet(module, ApplicationContextModule.class);
      return new AppComponentImpl(module);
    }

    /**
     * Stores whatever checkNotNull returns for the argument, then returns this so calls chain, as
     * in builder.setModule(m).build(); a second call replaces the first module.
     */
    public ApplicationComponentBuilder setModule(ApplicationContextModule module) {
      this.module = NonNullChecker.checkNotNull(module);
      return this;
    }
  }

  /**
   * Holds the application and activity-retained parents fixed at construction, and gathers the two
   * per-view-model inputs later through the setters.
   */
  private static final class ViewModelComponentBuilder implements ViewModelSubcomponent.Builder {
    private SavedStateHandle savedStateHandle;

    /**
     * Set only by setOwner, and checked in build against RefreshManager.class, which matches its
     * declared type.
     */
    private RefreshManager lifecycleOwner;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponent activityRetainedComponent;

    /**
     * Stores both parents as given, without checks; only the two values supplied later through the
     * setters pass through NonNullChecker.
     */
    private ViewModelComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponent activityRetainedComponent) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelSubcomponent build() {
      // The inputs are checked in a fixed order, savedStateHandle first: a builder given only
      // setOwner reaches this line with savedStateHandle still null, so the handle is the value
      // the first check sees unset even though the owner is present.
      NonNullChecker.checkSet(savedStateHandle, SavedStateHandle.class);
      NonNullChecker.checkSet(lifecycleOwner, RefreshManager.class);
      // Each build creates a new ViewModelComponentImpl; the two parents pass through unchanged,
      // so every view-model component from one builder shares the same application and
      // activity-retained objects.
      return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponent, savedStateHandle, lifecycleOwner);
    }

    @Override
    public ViewModelComponentBuilder setSavedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = NonNullChecker.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder setOwner(RefreshManager owner) {
      this.lifecycleOwner = NonNullChecker.checkNotNull(owner);
      return this;
    }
  }

  /**
   * Needs no input of its own: its only state is the application component, so build can be called
   * without any setter.
   */
  private static final class ActivityRetainedComponentBuilder implements ActivityRetainedSubcomponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityRetainedSubcomponent build() {
      // Each call constructs a new ActivityRetainedComponent over the same AppComponentImpl;
      // nothing here keeps the result, so two calls give two distinct retained components.
      return new ActivityRetainedComponent(appComponentImpl);
    }
  }

  /**
   * Fragment-level layer that keeps references to all three enclosing layers plus a
   * FragmentModule, and fills fields on objects it is handed rather than constructing them.
   */
  private static final class FragmentComponentImpl extends FragmentSubcomponent {
    /**
     * Initialised to this before the constructor body runs, so it already refers to the current
     * object while the constructor assigns the other fields.
     */
    private final FragmentComponentImpl fragmentComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponent activityRetainedComponent;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentModule fragmentModule;

    /**
     * Stores the four references as given, with no checks; the inject methods read
     * appComponentImpl and activityComponentImpl on every call, so these two fixed values decide
     * where every injected dependency comes from for this component's whole life.
     */
    private FragmentComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponent activityRetainedComponent, ActivityComponentImpl activityComponentImpl,
        FragmentModule fragmentModule) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentModule = fragmentModule;
    }

    /**
     * Fills 21 dependencies on an interactor that already exists, through static
     * BaseInteractorInjector setters, and returns the same instance so a caller can inject and use
     * it in one expression.
     */
    private AccountInteractor injectAccountInteractor(AccountInteractor instance) {
      // Schedulers come from the application layer's provider; get() runs on each injection, and
      // the cast narrows its result to the SchedulersProvider type the injector takes.
      BaseInteractorInjector.injectSchedulersProvider(instance,
          (SchedulersProvider) AppComponentImpl.schedulersProviderProvider(appComponentImpl).get());
      // From here on most dependencies come from static accessors on ActivityComponentImpl that
      // take the activity component explicitly, so every interactor injected by this component
      // asks the same activity component.
      BaseInteractorInjector.injectUserRepository(instance, ActivityComponentImpl.userRepository(activityComponentImpl));
      BaseInteractorInjector.injectProductRepository(instance, ActivityComponentImpl.productRepository(activityComponentImpl));
      BaseInteractorInjector.injectStoreRepository(instance, ActivityComponentImpl.storeRepository(activityComponentImpl));
      BaseInteractorInjector.injectBasketRepository(instance, ActivityComponentImpl.basketRepository(activityComponentImpl));
      BaseInteractorInjector.injectFeatureToggles(instance, ActivityComponentImpl.featureToggles(activityComponentImpl));
      BaseInteractorInjector.injectBasketHelper(instance, ActivityComponentImpl.basketHelper(activityComponentImpl));
      BaseInteractorInjector.injectMyListUseCase(instance, ActivityComponentImpl.myListUseCase(activityComponentImpl));
      BaseInteractorInjector.injectOrderRepository(instance, ActivityComponentImpl.orderRepository(activityComponentImpl));
      BaseInteractorInjector.injectOffersRepository(instance, ActivityComponentImpl.offersRepository(activityComponentImpl));
      BaseInteractorInjector.injectMyListItemsUseCase(instance, ActivityComponentImpl.myListItemsUseCase(activityComponentImpl));
      BaseInteractorInjector.injectPreferencesStore(instance, ActivityComponentImpl.preferencesStore(activityComponentImpl));
      BaseInteractorInjector.injectRecipesRepository(instance, ActivityComponentImpl.recipesRepository(activityComponentImpl));
      BaseInteractorInjector.injectMyListSyncUseCase(instance, ActivityComponentImpl.myListSyncUseCase(activityComponentImpl));
      BaseInteractorInjector.injectCartUseCase(instance, ActivityComponentImpl.cartUseCase(activityComponentImpl));
      BaseInteractorInjector.injectConfigRepository(instance, ActivityComponentImpl.configRepository(activityComponentImpl));
      // The analytics tracker is the second of only two dependencies read from an
      // application-level provider; the other 19 in this method all come from
      // ActivityComponentImpl.
      BaseInteractorInjector.injectAnalyticsTracker(instance,
          (AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponentImpl).get());
      BaseInteractorInjector.injectDebugInformationManager(instance, ActivityComponentImpl.debugInformationManager(activityComponentImpl));
      BaseInteractorInjector.injectAccountRepository(instance, ActivityComponentImpl.accountRepository(activityComponentImpl));
      BaseInteractorInjector.injectViewModelMapper(instance, ActivityComponentImpl.viewModelMapper(activityComponentImpl));
      BaseInteractorInjector.injectSessionManager(instance, ActivityComponentImpl.sessionManager(activityComponentImpl));
      // Returns the argument itself, so the caller's reference is the injected object; no new
      // instance is made.
      return instance;
    }

    /**
     * Same 21 injections in the same order as injectAccountInteractor; the sequence is repeated
     * per interactor type, so a new BaseInteractorInjector dependency has to be added to each of
     * the seven interactor methods for every type to receive it.
     */
    private ProductListInteractor injectProductListInteractor(ProductListInteractor instance) {
      BaseInteractorInjector.injectSchedulersProvider(instance,
          (SchedulersProvider) AppComponentImpl.schedulersProviderProvider(appComponentImpl).get());
      BaseInteractorInjector.injectUserRepository(instance, ActivityComponentImpl.userRepository(activityComponentImpl));
      BaseInteractorInjector.injectProductRepository(instance, ActivityComponentImpl.productRepository(activityComponentImpl));
      BaseInteractorInjector.injectStoreRepository(instance, ActivityComponentImpl.storeRepository(activityComponentImpl));
      BaseInteractorInjector.injectBasketRepository(instance, ActivityComponentImpl.basketRepository(activityComponentImpl));
      BaseInteractorInjector.injectFeatureToggles(instance, ActivityComponentImpl.featureToggles(activityComponentImpl));
      BaseInteractorInjector.injectBasketHelper(instance, ActivityComponentImpl.basketHelper(activityComponentImpl));
      BaseInteractorInjector.injectMyListUseCase(instance, ActivityComponentImpl.myListUseCase(activityComponentImpl));
      BaseInteractorInjector.injectOrderRepository(instance, ActivityComponentImpl.orderRepository(activityComponentImpl));
      BaseInteractorInjector.injectOffersRepository(instance, ActivityComponentImpl.offersRepository(activityComponentImpl));
      BaseInteractorInjector.injectMyListItemsUseCase(instance, ActivityComponentImpl.myListItemsUseCase(activityComponentImpl));
      BaseInteractorInjector.injectPreferencesStore(instance, ActivityComponentImpl.preferencesStore(activityComponentImpl));
      BaseInteractorInjector.injectRecipesRepository(instance, ActivityComponentImpl.recipesRepository(activityComponentImpl));
      BaseInteractorInjector.injectMyListSyncUseCase(instance, ActivityComponentImpl.myListSyncUseCase(activityComponentImpl));
      BaseInteractorInjector.injectCartUseCase(instance, ActivityComponentImpl.cartUseCase(activityComponentImpl));
      BaseInteractorInjector.injectConfigRepository(instance, ActivityComponentImpl.configRepository(activityComponentImpl));
      BaseInteractorInjector.injectAnalyticsTracker(instance,
          (AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponentImpl).get());
      BaseInteractorInjector.injectDebugInformationManager(instance, ActivityComponentImpl.debugInformationManager(activityComponentImpl));
      BaseInteractorInjector.injectAccountRepository(instance, ActivityComponentImpl.accountRepository(activityComponentImpl));
      BaseInteractorInjector.injectViewModelMapper(instance, ActivityComponentImpl.viewModelMapper(activityComponentImpl));
      BaseInteractorInjector.injectSessionManager(instance, ActivityComponentImpl.sessionManager(activityComponentImpl));
      return instance;
    }

    /**
     * Identical sequence again; keeping the lines in the same order across methods lets a
     * side-by-side comparison expose a dependency that one interactor type lacks.
     */
    private BasketInteractor injectBasketInteractor(BasketInteractor instance) {
      BaseInteractorInjector.injectSchedulersProvider(instance,
          (SchedulersProvider) AppComponentImpl.schedulersProviderProvider(appComponentImpl).get());
      BaseInteractorInjector.injectUserRepository(instance, ActivityComponentImpl.userRepository(activityComponentImpl));
      BaseInteractorInjector.injectProductRepository(instance, ActivityComponentImpl.productRepository(activityComponentImpl));
      BaseInteractorInjector.injectStoreRepository(instance, ActivityComponentImpl.storeRepository(activityComponentImpl));
      BaseInteractorInjector.injectBasketRepository(instance, ActivityComponentImpl.basketRepository(activityComponentImpl));
      BaseInteractorInjector.injectFeatureToggles(instance, ActivityComponentImpl.featureToggles(activityComponentImpl));
      BaseInteractorInjector.injectBasketHelper(instance, ActivityComponentImpl.basketHelper(activityComponentImpl));
      BaseInteractorInjector.injectMyListUseCase(instance, ActivityComponentImpl.myListUseCase(activityComponentImpl));
      BaseInteractorInjector.injectOrderRepository(instance, ActivityComponentImpl.orderRepository(activityComponentImpl));
      BaseInteractorInjector.injectOffersRepository(instance, ActivityComponentImpl.offersRepository(activityComponentImpl));
      BaseInteractorInjector.injectMyListItemsUseCase(instance, ActivityComponentImpl.myListItemsUseCase(activityComponentImpl));
      BaseInteractorInjector.injectPreferencesStore(instance, ActivityComponentImpl.preferencesStore(activityComponentImpl));
      BaseInteractorInjector.injectRecipesRepository(instance, ActivityComponentImpl.recipesRepository(activityComponentImpl));
      BaseInteractorInjector.injectMyListSyncUseCase(instance, ActivityComponentImpl.myListSyncUseCase(activityComponentImpl));
      BaseInteractorInjector.injectCartUseCase(instance, ActivityComponentImpl.cartUseCase(activityComponentImpl));
      BaseInteractorInjector.injectConfigRepository(instance, ActivityComponentImpl.configRepository(activityComponentImpl));
      BaseInteractorInjector.injectAnalyticsTracker(instance,
          (AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponentImpl).get());
      BaseInteractorInjector.injectDebugInformationManager(instance, ActivityComponentImpl.debugInformationManager(activityComponentImpl));
      BaseInteractorInjector.injectAccountRepository(instance, ActivityComponentImpl.accountRepository(activityComponentImpl));
      BaseInteractorInjector.injectViewModelMapper(instance, ActivityComponentImpl.viewModelMapper(activityComponentImpl));
      BaseInteractorInjector.injectSessionManager(instance, ActivityComponentImpl.sessionManager(activityComponentImpl));
      // Returns the same BasketInteractor it received, now carrying all 21 dependencies.
      return instance;
    }

    /**
     * Sets the two dependencies a RecipesFragment gets here, through RecipesFragmentInjector
     * rather than BaseInteractorInjector, and returns the same fragment.
     */
    private RecipesFragment injectRecipesFragment(RecipesFragment instance) {
      // recipesPresenter() is called once per injection, so each injected fragment receives what
      // that method returns at that call.
      RecipesFragmentInjector.injectPresenter(instance, recipesPresenter());
      // The image loader comes from the application layer's provider, not from the activity
      // component; the cast narrows get()'s result to ImageLoader.
      RecipesFragmentInjector.injectImageLoader(instance,
          (ImageLoader) AppComponentImpl.imageLoaderProvider(appComponentImpl).get());
      return instance;
    }

    /**
     * Fourth copy of the shared interactor sequence: 2 application-level values, schedulers and
     * analytics, followed by 19 activity-level ones, with analytics placed between config and
     * debug information.
     */
    private PromotionsInteractor injectPromotionsInteractor(PromotionsInteractor instance) {
      BaseInteractorInjector.injectSchedulersProvider(instance,
          (SchedulersProvider) AppComponentImpl.schedulersProviderProvider(appComponentImpl).get());
      BaseInteractorInjector.injectUserRepository(instance, ActivityComponentImpl.userRepository(activityComponentImpl));
      BaseInteractorInjector.injectProductRepository(instance, ActivityComponentImpl.productRepository(activityComponentImpl));
      BaseInteractorInjector.injectStoreRepository(instance, ActivityComponentImpl.storeRepository(activityComponentImpl));
      BaseInteractorInjector.injectBasketRepository(instance, ActivityComponentImpl.basketRepository(activityComponentImpl));
      BaseInteractorInjector.injectFeatureToggles(instance, ActivityComponentImpl.featureToggles(activityComponentImpl));
      BaseInteractorInjector.injectBasketHelper(instance, ActivityComponentImpl.basketHelper(activityComponentImpl));
      BaseInteractorInjector.injectMyListUseCase(instance, ActivityComponentImpl.myListUseCase(activityComponentImpl));
      BaseInteractorInjector.injectOrderRepository(instance, ActivityComponentImpl.orderRepository(activityComponentImpl));
      BaseInteractorInjector.injectOffersRepository(instance, ActivityComponentImpl.offersRepository(activityComponentImpl));
      BaseInteractorInjector.injectMyListItemsUseCase(instance, ActivityComponentImpl.myListItemsUseCase(activityComponentImpl));
      BaseInteractorInjector.injectPreferencesStore(instance, ActivityComponentImpl.preferencesStore(activityComponentImpl));
      BaseInteractorInjector.injectRecipesRepository(instance, ActivityComponentImpl.recipesRepository(activityComponentImpl));
      BaseInteractorInjector.injectMyListSyncUseCase(instance, ActivityComponentImpl.myListSyncUseCase(activityComponentImpl));
      BaseInteractorInjector.injectCartUseCase(instance, ActivityComponentImpl.cartUseCase(activityComponentImpl));
      BaseInteractorInjector.injectConfigRepository(instance, ActivityComponentImpl.configRepository(activityComponentImpl));
      // Analytics again comes from the application layer, the same source used in every other
      // interactor method, so tracking shares one provider across all seven types.
      BaseInteractorInjector.injectAnalyticsTracker(instance,
          (AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponentImpl).get());
      BaseInteractorInjector.injectDebugInformationManager(instance, ActivityComponentImpl.debugInformationManager(activityComponentImpl));
      BaseInteractorInjector.injectAccountRepository(instance, ActivityComponentImpl.accountRepository(activityComponentImpl));
      BaseInteractorInjector.injectViewModelMapper(instance, ActivityComponentImpl.viewModelMapper(activityComponentImpl));
      BaseInteractorInjector.injectSessionManager(instance, ActivityComponentImpl.sessionManager(activityComponentImpl));
      // Returns the injected PromotionsInteractor unchanged in identity.
      return instance;
    }

    /**
     * Fifth copy; a checkout interactor receives exactly the same set as the others, since nothing
     * in these methods varies by interactor type.
     */
    private CheckoutInteractor injectCheckoutInteractor(CheckoutInteractor instance) {
      // Schedulers are injected first in each interactor method, before any activity-level
      // dependency.
      BaseInteractorInjector.injectSchedulersProvider(instance,
          (SchedulersProvider) AppComponentImpl.schedulersProviderProvider(appComponentImpl).get());
      BaseInteractorInjector.injectUserRepository(instance, ActivityComponentImpl.userRepository(activityComponentImpl));
      BaseInteractorInjector.injectProductRepository(instance, ActivityComponentImpl.productRepository(activityComponentImpl));
      BaseInteractorInjector.injectStoreRepository(instance, ActivityComponentImpl.storeRepository(activityComponentImpl));
      BaseInteractorInjector.injectBasketRepository(instance, ActivityComponentImpl.basketRepository(activityComponentImpl));
      BaseInteractorInjector.injectFeatureToggles(instance, ActivityComponentImpl.featureToggles(activityComponentImpl));
      BaseInteractorInjector.injectBasketHelper(instance, ActivityComponentImpl.basketHelper(activityComponentImpl));
      BaseInteractorInjector.injectMyListUseCase(instance, ActivityComponentImpl.myListUseCase(activityComponentImpl));
      BaseInteractorInjector.injectOrderRepository(instance, ActivityComponentImpl.orderRepository(activityComponentImpl));
      BaseInteractorInjector.injectOffersRepository(instance, ActivityComponentImpl.offersRepository(activityComponentImpl));
      BaseInteractorInjector.injectMyListItemsUseCase(instance, ActivityComponentImpl.myListItemsUseCase(activityComponentImpl));
      BaseInteractorInjector.injectPreferencesStore(instance, ActivityComponentImpl.preferencesStore(activityComponentImpl));
      BaseInteractorInjector.injectRecipesRepository(instance, ActivityComponentImpl.recipesRepository(activityComponentImpl));
      BaseInteractorInjector.injectMyListSyncUseCase(instance, ActivityComponentImpl.myListSyncUseCase(activityComponentImpl));
      BaseInteractorInjector.injectCartUseCase(instance, ActivityComponentImpl.cartUseCase(activityComponentImpl));
      BaseInteractorInjector.injectConfigRepository(instance, ActivityComponentImpl.configRepository(activityComponentImpl));
      BaseInteractorInjector.injectAnalyticsTracker(instance,
          (AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponentImpl).get());
      BaseInteractorInjector.injectDebugInformationManager(instance, ActivityComponentImpl.debugInformationManager(activityComponentImpl));
      BaseInteractorInjector.injectAccountRepository(instance, ActivityComponentImpl.accountRepository(activityComponentImpl));
      BaseInteractorInjector.injectViewModelMapper(instance, ActivityComponentImpl.viewModelMapper(activityComponentImpl));
      // The session manager is the last of the 21 in each interactor method, so an interactor
      // returned from here has had every listed setter applied.
      BaseInteractorInjector.injectSessionManager(instance, ActivityComponentImpl.sessionManager(activityComponentImpl));
      return instance;
    }

    /**
     * Sixth copy of the sequence; differences between interactor types must come from their own
     * classes, not from this injection.
     */
    private HomeInteractor injectHomeInteractor(HomeInteractor instance) {
      BaseInteractorInjector.injectSchedulersProvider(instance,
          (SchedulersProvider) AppComponentImpl.schedulersProviderProvider(appComponentImpl).get());
      BaseInteractorInjector.injectUserRepository(instance, ActivityComponentImpl.userRepository(activityComponentImpl));
      BaseInteractorInjector.injectProductRepository(instance, ActivityComponentImpl.productRepository(activityComponentImpl));
      BaseInteractorInjector.injectStoreRepository(instance, ActivityComponentImpl.storeRepository(activityComponentImpl));
      BaseInteractorInjector.injectBasketRepository(instance, ActivityComponentImpl.basketRepository(activityComponentImpl));
      BaseInteractorInjector.injectFeatureToggles(instance, ActivityComponentImpl.featureToggles(activityComponentImpl));
      BaseInteractorInjector.injectBasketHelper(instance, ActivityComponentImpl.basketHelper(activityComponentImpl));
      BaseInteractorInjector.injectMyListUseCase(instance, ActivityComponentImpl.myListUseCase(activityComponentImpl));
      BaseInteractorInjector.injectOrderRepository(instance, ActivityComponentImpl.orderRepository(activityComponentImpl));
      BaseInteractorInjector.injectOffersRepository(instance, ActivityComponentImpl.offersRepository(activityComponentImpl));
      BaseInteractorInjector.injectMyListItemsUseCase(instance, ActivityComponentImpl.myListItemsUseCase(activityComponentImpl));
      BaseInteractorInjector.injectPreferencesStore(instance, ActivityComponentImpl.preferencesStore(activityComponentImpl));
      BaseInteractorInjector.injectRecipesRepository(instance, ActivityComponentImpl.recipesRepository(activityComponentImpl));
      BaseInteractorInjector.injectMyListSyncUseCase(instance, ActivityComponentImpl.myListSyncUseCase(activityComponentImpl));
      BaseInteractorInjector.injectCartUseCase(instance, ActivityComponentImpl.cartUseCase(activityComponentImpl));
      BaseInteractorInjector.injectConfigRepository(instance, ActivityComponentImpl.configRepository(activityComponentImpl));
      BaseInteractorInjector.injectAnalyticsTracker(instance,
          (AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponentImpl).get());
      BaseInteractorInjector.injectDebugInformationManager(instance, ActivityComponentImpl.debugInformationManager(activityComponentImpl));
      BaseInteractorInjector.injectAccountRepository(instance, ActivityComponentImpl.accountRepository(activityComponentImpl));
      BaseInteractorInjector.injectViewModelMapper(instance, ActivityComponentImpl.viewModelMapper(activityComponentImpl));
      // Last activity-level value for the home interactor, taken from the same activity component
      // as all earlier ones.
      BaseInteractorInjector.injectSessionManager(instance, ActivityComponentImpl.sessionManager(activityComponentImpl));
      return instance;
    }

    /**
     * Seventh and last interactor method, again with the full set of 21 dependencies in the shared
     * order.
     */
    private ProductReviewsInteractor injectProductReviewsInteractor(ProductReviewsInteractor instance) {
      BaseInteractorInjector.injectSchedulersProvider(instance,
          (SchedulersProvider) AppComponentImpl.schedulersProviderProvider(appComponentImpl).get());
      BaseInteractorInjector.injectUserRepository(instance, ActivityComponentImpl.userRepository(activityComponentImpl));
      BaseInteractorInjector.injectProductRepository(instance, ActivityComponentImpl.productRepository(activityComponentImpl));
      BaseInteractorInjector.injectStoreRepository(instance, ActivityComponentImpl.storeRepository(activityComponentImpl));
      BaseInteractorInjector.injectBasketRepository(instance, ActivityComponentImpl.basketRepository(activityComponentImpl));
      BaseInteractorInjector.injectFeatureToggles(instance, ActivityComponentImpl.featureToggles(activityComponentImpl));
      BaseInteractorInjector.injectBasketHelper(instance, ActivityComponentImpl.basketHelper(activityComponentImpl));
      BaseInteractorInjector.injectMyListUseCase(instance, ActivityComponentImpl.myListUseCase(activityComponentImpl));
      BaseInteractorInjector.injectOrderRepository(instance, ActivityComponentImpl.orderRepository(activityComponentImpl));
      BaseInteractorInjector.injectOffersRepository(instance, ActivityComponentImpl.offersRepository(activityComponentImpl));
      BaseInteractorInjector.injectMyListItemsUseCase(instance, ActivityComponentImpl.myListItemsUseCase(activityComponentImpl));
      BaseInteractorInjector.injectPreferencesStore(instance, ActivityComponentImpl.preferencesStore(activityComponentImpl));
      BaseInteractorInjector.injectRecipesRepository(instance, ActivityComponentImpl.recipesRepository(activityComponentImpl));
      BaseInteractorInjector.injectMyListSyncUseCase(instance, ActivityComponentImpl.myListSyncUseCase(activityComponentImpl));
      BaseInteractorInjector.injectCartUseCase(instance, ActivityComponentImpl.cartUseCase(activityComponentImpl));
      BaseInteractorInjector.injectConfigRepository(instance, ActivityComponentImpl.configRepository(activityComponentImpl));
      BaseInteractorInjector.injectAnalyticsTracker(instance,
          (AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponentImpl).get());
      BaseInteractorInjector.injectDebugInformationManager(instance, ActivityComponentImpl.debugInformationManager(activityComponentImpl));
      BaseInteractorInjector.injectAccountRepository(instance, ActivityComponentImpl.accountRepository(activityComponentImpl));
      BaseInteractorInjector.injectViewModelMapper(instance, ActivityComponentImpl.viewModelMapper(activityComponentImpl));
      BaseInteractorInjector.injectSessionManager(instance, ActivityComponentImpl.sessionManager(activityComponentImpl));
      // Returns the same ProductReviewsInteractor it was given, with all 21 setters applied in the
      // shared order.
      return instance;
    }
  }
}
