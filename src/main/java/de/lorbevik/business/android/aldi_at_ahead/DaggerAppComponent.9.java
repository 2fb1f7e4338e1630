/*
 * Wires a dependency graph in layers. Builders create the application, service, activity-retained
 * and activity components, and each child keeps a reference to the AppComponentImpl it came from.
 * The application, service and activity builders each need one input: the setter rejects null at
 * once, and build rejects a value that was never set. FragmentComponentImpl does member injection.
 * Each helper takes an object that already exists, fills its slots through static MembersInjector
 * setters, and returns that same object. Application-level values come from AppComponentImpl
 * providers read with get(), and activity-level values come from static getters on the
 * ActivityComponentImpl it holds, so the activity component must exist before a fragment component
 * is made from it.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.app.Activity;
import android.app.Service;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;
import de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule;
import de.lorbevik.business.android.aldi_at_ahead.di.FragmentModule;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.FavouriteRecipesInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.HomeInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.LanguageInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ParamRequestInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductReviewInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.StoreLocatorInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.FavouriteStoreInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragmentMembersInjector;
import app.language.LanguageSelectionFragment;
import language.LanguageSelectionFragmentMembersInjector;

// Root Dagger component: the nested builders and component implementations, and the
// helpers that inject interactors and screens.
public final class DaggerAppComponent {

  /**
   * Collects the single ApplicationContextModule that AppComponentImpl needs. Null is caught when
   * the module is supplied, and a missing module is caught at build, so neither case gets as far
   * as creating a component.
   */
  public static final class ApplicationComponentBuilder {
    /**
     * Stays null until applicationContextModule is called. A second call replaces the first
     * module, so the last one set before build is the one used.
     */
    private ApplicationContextModule module;

    /**
     * The constructor is private, so a builder can be created only by code inside
     * DaggerAppComponent.
     */
    private ApplicationComponentBuilder() {
    }

    public ApplicationComponentBuilder applicationContextModule(
            ApplicationContextModule module) {
      // checkNotNull throws NullPointerException for a null argument. After this line the field is
      // either a real module or still null because the setter was never called, and build checks
      // for that second case.
      this.module = Preconditions.checkNotNull(module);
      // Returning the builder lets the setter and build be chained in one expression.
      return this;
    }

    public de.lorbevik.business.android.aldi_at_ahead.AppComponent build() {
      // If applicationContextModule was never called, the field is still null when it reaches
      // Preconditions.checkBuilderRequirement together with its class.
      Preconditions.checkBuilderRequirement(module, ApplicationContextModule.class);
      // Each build call makes a new AppComponentImpl. The builder keeps its module, so calling
      // build twice gives two separate roots built on the same module object.
      return new AppComponentImpl(module);
    }
  }

  /**
   * Produces a ServiceComponentImpl bound to the root graph given to the constructor and to the
   * one Service supplied through setService.
   */
  private static final class ServiceComponentBuilder implements de.lorbevik.business.android.aldi_at_ahead.ServiceSubcomponent.Builder {
    /**
     * The root graph is passed unchanged to every ServiceComponentImpl this builder makes.
     */
    private final AppComponentImpl appComponent;

    /**
     * Holds null until setService runs. A later setService call overwrites the earlier service.
     */
    private Service service;

    private ServiceComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Returns the builder so the service can be set and built in one chain.
     */
    @Override
    public ServiceComponentBuilder setService(
         Service service) {
      // A null service fails here with NullPointerException, so the requirement check in build
      // only trips when setService was skipped.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public de.lorbevik.business.android.aldi_at_ahead.ServiceSubcomponent build() {
      // If setService was never called, the service field is still null when it reaches Preconditions.checkBuilderRequirement
      // together with Service.class.
      Preconditions.checkBuilderRequirement(service, Service.class);
      // The builder is not cleared after building, so a second build reuses the last service and
      // returns a separate ServiceComponentImpl for the same object.
      return new ServiceComponentImpl(appComponent, service);
    }
  }

  /**
   * Produces an ActivityComponentImpl from the root graph, the retained component given to the
   * constructor and the Activity supplied through setActivity. Only the activity is validated; the
   * two constructor arguments are stored as passed.
   */
  private static final class ActivityComponentBuilder implements de.lorbevik.business.android.aldi_at_ahead.ActivitySubcomponent.Builder {
    private final AppComponentImpl appComponent;

    /**
     * This retained component is handed to every activity component built here, so all of them
     * share the same retained scope.
     */
    private final ActivityRetainedComponent activityRetainedComponent;

    /**
     * Null until setActivity is called. The last activity set before build is the one used.
     */
    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponent activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder setActivity(Activity activity) {
      // A null activity is rejected immediately, which leaves build's requirement check to catch
      // only the never-set case.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public de.lorbevik.business.android.aldi_at_ahead.ActivitySubcomponent build() {
      // If setActivity was never called, the activity field is still null when it reaches Preconditions.checkBuilderRequirement
      // together with Activity.class.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // A new ActivityModule is constructed on every build, so two activity components never share
      // a module object, even when they come from the same builder.
      return new ActivityComponentImpl(appComponent, activityRetainedComponent, new ActivityModule(), activity);
    }
  }

  /**
   * Needs nothing except the root graph. Its build therefore has no requirement check and cannot
   * fail on missing input in this code.
   */
  private static final class ActivityRetainedComponentBuilder implements de.lorbevik.business.android.aldi_at_ahead.ActivityRetainedSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public de.lorbevik.business.android.aldi_at_ahead.ActivityRetainedSubcomponent build() {
      // Each call creates a new ActivityRetainedComponent, and this builder does not keep or reuse
      // it.
      return new ActivityRetainedComponent(appComponent);
    }
  }

  /**
   * Fragment-level graph. It keeps the components it was created from and uses them as the sources
   * for the injection helpers below. Every helper writes into the object it is given and returns
   * that same reference.
   */
  private static final class FragmentComponentImpl extends de.lorbevik.business.android.aldi_at_ahead.FragmentSubcomponent {
    private final FragmentModule module;

    /**
     * Source of the application-level values. Each helper reads the resources, userSession,
     * zenneTixProviderOf and appDependency providers from it with get() at the moment of
     * injection.
     */
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponent activityRetainedCImpl;

    /**
     * Source of every activity-level value these helpers inject. The static getters are called on
     * each injection and nothing is cached in this class.
     */
    private final ActivityComponentImpl activityComponent;

    private final FragmentComponentImpl self = this;

    /**
     * The constructor only assigns fields and resolves no dependency. Nothing is built until one
     * of the inject helpers runs.
     */
    private FragmentComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponent activityRetainedCImpl, ActivityComponentImpl activityComponent,
        FragmentModule module) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityComponent = activityComponent;
      this.module = module;

    }

    /**
     * Fills 21 slots of a FavouriteRecipesInteractor through InteractorMembersInjector, then
     * returns the same object so injecting and using it can happen in one expression. Two slots,
     * resources and userSession, come from root providers read with get(). The other 19 come from
     * ActivityComponentImpl getters on this fragment's activity component.
     */
    private FavouriteRecipesInteractor injectFetchInteractor(
        FavouriteRecipesInteractor interactor) {
      // The provider is asked with get() on every call to this helper, so the interactor keeps
      // whatever the provider yields at that moment.
      InteractorMembersInjector.injectResources(interactor, AppComponentImpl.resourcesProvider(appComponent).get());
      InteractorMembersInjector.injectConfigStore(interactor, ActivityComponentImpl.getConfigStore(activityComponent));
      // Slot and getter names do not line up here: injectCountryRepo receives getStoreUseCase. Go
      // by the pairing in the code, not the names, when changing a source.
      InteractorMembersInjector.injectCountryRepo(interactor, ActivityComponentImpl.getStoreUseCase(activityComponent));
      // The locale slot is given the value from getAbSupplier.
      InteractorMembersInjector.injectLocale(interactor, ActivityComponentImpl.getAbSupplier(activityComponent));
      InteractorMembersInjector.injectMyListUseCase(interactor, ActivityComponentImpl.getMylistUseCase(activityComponent));
      // The cart slot is given the value from getWishlistUseCase, and the next line gives the
      // store slot the value from getUserUseCase.
      InteractorMembersInjector.injectCartUseCase(interactor, ActivityComponentImpl.getWishlistUseCase(activityComponent));
      InteractorMembersInjector.injectStoreUseCase(interactor, ActivityComponentImpl.getUserUseCase(activityComponent));
      InteractorMembersInjector.injectMyListRepo(interactor, ActivityComponentImpl.getMyListRepo(activityComponent));
      InteractorMembersInjector.injectLoginUseCase(interactor, ActivityComponentImpl.getLoginUseCase(activityComponent));
      InteractorMembersInjector.injectAccountUseCase(interactor, ActivityComponentImpl.getAccountUseCase(activityComponent));
      // The price slot is fed by getSearchUseCase.
      InteractorMembersInjector.injectPriceUseCase(interactor, ActivityComponentImpl.getSearchUseCase(activityComponent));
      InteractorMembersInjector.injectOrderUseCase(interactor, ActivityComponentImpl.getOrderUseCase(activityComponent));
      InteractorMembersInjector.injectAnalyticsUseCase(interactor, ActivityComponentImpl.getAnalyticsUseCase(activityComponent));
      InteractorMembersInjector.injectWishlistRepo(interactor, ActivityComponentImpl.getWishlistRepo(activityComponent));
      InteractorMembersInjector.injectBasketRepo(interactor, ActivityComponentImpl.getBasketRepo(activityComponent));
      InteractorMembersInjector.injectPaymentUseCase(interactor, ActivityComponentImpl.getPaymentUseCase(activityComponent));
      // Unlike its neighbours, this slot is filled from the root graph rather than the activity
      // component, again read with get() at injection time.
      InteractorMembersInjector.injectUserSession(interactor, AppComponentImpl.userSessionProvider(appComponent).get());
      InteractorMembersInjector.injectDebugInformation(interactor, ActivityComponentImpl.getDebugInformation(activityComponent));
      InteractorMembersInjector.injectCheckoutUseCase(interactor, ActivityComponentImpl.getCheckoutUseCase(activityComponent));
      InteractorMembersInjector.injectSessionUseCase(interactor, ActivityComponentImpl.getSessionUseCase(activityComponent));
      // After this last slot, the argument reference, now filled, is returned unchanged in
      // identity.
      InteractorMembersInjector.injectRaFactory(interactor, ActivityComponentImpl.getRaFactory(activityComponent));
      return interactor;
    }

    /**
     * Uses the same 21 slots, sources and order as injectFetchInteractor, applied to a
     * ParamRequestInteractor and returning the same instance it received.
     */
    private ParamRequestInteractor injectJourneyInteractor(
        ParamRequestInteractor interactor) {
      // The helpers are copies of each other line for line. Changing a slot's source in one helper
      // leaves the others untouched, so they have to be kept in step by hand.
      InteractorMembersInjector.injectResources(interactor, AppComponentImpl.resourcesProvider(appComponent).get());
      InteractorMembersInjector.injectConfigStore(interactor, ActivityComponentImpl.getConfigStore(activityComponent));
      InteractorMembersInjector.injectCountryRepo(interactor, ActivityComponentImpl.getStoreUseCase(activityComponent));
      InteractorMembersInjector.injectLocale(interactor, ActivityComponentImpl.getAbSupplier(activityComponent));
      InteractorMembersInjector.injectMyListUseCase(interactor, ActivityComponentImpl.getMylistUseCase(activityComponent));
      InteractorMembersInjector.injectCartUseCase(interactor, ActivityComponentImpl.getWishlistUseCase(activityComponent));
      InteractorMembersInjector.injectStoreUseCase(interactor, ActivityComponentImpl.getUserUseCase(activityComponent));
      InteractorMembersInjector.injectMyListRepo(interactor, ActivityComponentImpl.getMyListRepo(activityComponent));
      InteractorMembersInjector.injectLoginUseCase(interactor, ActivityComponentImpl.getLoginUseCase(activityComponent));
      InteractorMembersInjector.injectAccountUseCase(interactor, ActivityComponentImpl.getAccountUseCase(activityComponent));
      InteractorMembersInjector.injectPriceUseCase(interactor, ActivityComponentImpl.getSearchUseCase(activityComponent));
      InteractorMembersInjector.injectOrderUseCase(interactor, ActivityComponentImpl.getOrderUseCase(activityComponent));
      InteractorMembersInjector.injectAnalyticsUseCase(interactor, ActivityComponentImpl.getAnalyticsUseCase(activityComponent));
      InteractorMembersInjector.injectWishlistRepo(interactor, ActivityComponentImpl.getWishlistRepo(activityComponent));
      InteractorMembersInjector.injectBasketRepo(interactor, ActivityComponentImpl.getBasketRepo(activityComponent));
      InteractorMembersInjector.injectPaymentUseCase(interactor, ActivityComponentImpl.getPaymentUseCase(activityComponent));
      // As in every helper here, userSession comes from the root provider, not from the activity
      // component.
      InteractorMembersInjector.injectUserSession(interactor, AppComponentImpl.userSessionProvider(appComponent).get());
      InteractorMembersInjector.injectDebugInformation(interactor, ActivityComponentImpl.getDebugInformation(activityComponent));
      InteractorMembersInjector.injectCheckoutUseCase(interactor, ActivityComponentImpl.getCheckoutUseCase(activityComponent));
      InteractorMembersInjector.injectSessionUseCase(interactor, ActivityComponentImpl.getSessionUseCase(activityComponent));
      InteractorMembersInjector.injectRaFactory(interactor, ActivityComponentImpl.getRaFactory(activityComponent));
      return interactor;
    }

    /**
     * Uses the same 21 slots and sources as injectFetchInteractor, applied to a HomeInteractor.
     */
    private HomeInteractor injectHistoryInteractor(HomeInteractor interactor) {
      InteractorMembersInjector.injectResources(interactor, AppComponentImpl.resourcesProvider(appComponent).get());
      InteractorMembersInjector.injectConfigStore(interactor, ActivityComponentImpl.getConfigStore(activityComponent));
      // Same pairing as the other helpers: the country-repo slot gets getStoreUseCase and the
      // locale slot gets getAbSupplier.
      InteractorMembersInjector.injectCountryRepo(interactor, ActivityComponentImpl.getStoreUseCase(activityComponent));
      InteractorMembersInjector.injectLocale(interactor, ActivityComponentImpl.getAbSupplier(activityComponent));
      InteractorMembersInjector.injectMyListUseCase(interactor, ActivityComponentImpl.getMylistUseCase(activityComponent));
      InteractorMembersInjector.injectCartUseCase(interactor, ActivityComponentImpl.getWishlistUseCase(activityComponent));
      InteractorMembersInjector.injectStoreUseCase(interactor, ActivityComponentImpl.getUserUseCase(activityComponent));
      InteractorMembersInjector.injectMyListRepo(interactor, ActivityComponentImpl.getMyListRepo(activityComponent));
      InteractorMembersInjector.injectLoginUseCase(interactor, ActivityComponentImpl.getLoginUseCase(activityComponent));
      InteractorMembersInjector.injectAccountUseCase(interactor, ActivityComponentImpl.getAccountUseCase(activityComponent));
      InteractorMembersInjector.injectPriceUseCase(interactor, ActivityComponentImpl.getSearchUseCase(activityComponent));
      InteractorMembersInjector.injectOrderUseCase(interactor, ActivityComponentImpl.getOrderUseCase(activityComponent));
      InteractorMembersInjector.injectAnalyticsUseCase(interactor, ActivityComponentImpl.getAnalyticsUseCase(activityComponent));
      InteractorMembersInjector.injectWishlistRepo(interactor, ActivityComponentImpl.getWishlistRepo(activityComponent));
      InteractorMembersInjector.injectBasketRepo(interactor, ActivityComponentImpl.getBasketRepo(activityComponent));
      InteractorMembersInjector.injectPaymentUseCase(interactor, ActivityComponentImpl.getPaymentUseCase(activityComponent));
      InteractorMembersInjector.injectUserSession(interactor, AppComponentImpl.userSessionProvider(appComponent).get());
      InteractorMembersInjector.injectDebugInformation(interactor, ActivityComponentImpl.getDebugInformation(activityComponent));
      InteractorMembersInjector.injectCheckoutUseCase(interactor, ActivityComponentImpl.getCheckoutUseCase(activityComponent));
      InteractorMembersInjector.injectSessionUseCase(interactor, ActivityComponentImpl.getSessionUseCase(activityComponent));
      InteractorMembersInjector.injectRaFactory(interactor, ActivityComponentImpl.getRaFactory(activityComponent));
      return interactor;
    }

    /**
     * Uses the same 21 slots as injectFetchInteractor, applied to a LanguageInteractor. The first
     * two calls are only split across lines; their sources match the other helpers.
     */
    private LanguageInteractor injectLocationInteractor(
        LanguageInteractor interactor
    ) {
      InteractorMembersInjector.injectResources(interactor,
              AppComponentImpl.resourcesProvider(appComponent).get());
      InteractorMembersInjector.injectConfigStore(interactor,
              ActivityComponentImpl.getConfigStore(activityComponent));
      InteractorMembersInjector.injectCountryRepo(interactor, ActivityComponentImpl.getStoreUseCase(activityComponent));
      InteractorMembersInjector.injectLocale(interactor, ActivityComponentImpl.getAbSupplier(activityComponent));
      InteractorMembersInjector.injectMyListUseCase(interactor, ActivityComponentImpl.getMylistUseCase(activityComponent));
      InteractorMembersInjector.injectCartUseCase(interactor, ActivityComponentImpl.getWishlistUseCase(activityComponent));
      InteractorMembersInjector.injectStoreUseCase(interactor, ActivityComponentImpl.getUserUseCase(activityComponent));
      InteractorMembersInjector.injectMyListRepo(interactor, ActivityComponentImpl.getMyListRepo(activityComponent));
      InteractorMembersInjector.injectLoginUseCase(interactor, ActivityComponentImpl.getLoginUseCase(activityComponent));
      InteractorMembersInjector.injectAccountUseCase(interactor, ActivityComponentImpl.getAccountUseCase(activityComponent));
      InteractorMembersInjector.injectPriceUseCase(interactor, ActivityComponentImpl.getSearchUseCase(activityComponent));
      InteractorMembersInjector.injectOrderUseCase(interactor, ActivityComponentImpl.getOrderUseCase(activityComponent));
      InteractorMembersInjector.injectAnalyticsUseCase(interactor, ActivityComponentImpl.getAnalyticsUseCase(activityComponent));
      InteractorMembersInjector.injectWishlistRepo(interactor, ActivityComponentImpl.getWishlistRepo(activityComponent));
      InteractorMembersInjector.injectBasketRepo(interactor, ActivityComponentImpl.getBasketRepo(activityComponent));
      InteractorMembersInjector.injectPaymentUseCase(interactor, ActivityComponentImpl.getPaymentUseCase(activityComponent));
      // userSession is again read from the root graph with get() for this one injection.
      InteractorMembersInjector.injectUserSession(interactor, AppComponentImpl.userSessionProvider(appComponent).get());
      InteractorMembersInjector.injectDebugInformation(interactor, ActivityComponentImpl.getDebugInformation(activityComponent));
      InteractorMembersInjector.injectCheckoutUseCase(interactor, ActivityComponentImpl.getCheckoutUseCase(activityComponent));
      InteractorMembersInjector.injectSessionUseCase(interactor, ActivityComponentImpl.getSessionUseCase(activityComponent));
      InteractorMembersInjector.injectRaFactory(interactor, ActivityComponentImpl.getRaFactory(activityComponent));
      return interactor;
    }

    /**
     * Uses the same 21 slots, sources and order as injectFetchInteractor, applied to a
     * ProductReviewInteractor and returning that instance.
     */
    private ProductReviewInteractor injectZoneInteractor(
        ProductReviewInteractor interactor
    ) {
      InteractorMembersInjector.injectResources(interactor,
              AppComponentImpl.resourcesProvider(appComponent).get());
      InteractorMembersInjector.injectConfigStore(interactor,
              ActivityComponentImpl.getConfigStore(activityComponent));
      // The country-repo slot takes getStoreUseCase here too, so a change to that pairing must be
      // repeated across every helper.
      InteractorMembersInjector.injectCountryRepo(interactor, ActivityComponentImpl.getStoreUseCase(activityComponent));
      InteractorMembersInjector.injectLocale(interactor, ActivityComponentImpl.getAbSupplier(activityComponent));
      InteractorMembersInjector.injectMyListUseCase(interactor, ActivityComponentImpl.getMylistUseCase(activityComponent));
      InteractorMembersInjector.injectCartUseCase(interactor, ActivityComponentImpl.getWishlistUseCase(activityComponent));
      InteractorMembersInjector.injectStoreUseCase(interactor, ActivityComponentImpl.getUserUseCase(activityComponent));
      InteractorMembersInjector.injectMyListRepo(interactor, ActivityComponentImpl.getMyListRepo(activityComponent));
      InteractorMembersInjector.injectLoginUseCase(interactor, ActivityComponentImpl.getLoginUseCase(activityComponent));
      InteractorMembersInjector.injectAccountUseCase(interactor, ActivityComponentImpl.getAccountUseCase(activityComponent));
      InteractorMembersInjector.injectPriceUseCase(interactor, ActivityComponentImpl.getSearchUseCase(activityComponent));
      InteractorMembersInjector.injectOrderUseCase(interactor, ActivityComponentImpl.getOrderUseCase(activityComponent));
      InteractorMembersInjector.injectAnalyticsUseCase(interactor, ActivityComponentImpl.getAnalyticsUseCase(activityComponent));
      InteractorMembersInjector.injectWishlistRepo(interactor, ActivityComponentImpl.getWishlistRepo(activityComponent));
      InteractorMembersInjector.injectBasketRepo(interactor, ActivityComponentImpl.getBasketRepo(activityComponent));
      InteractorMembersInjector.injectPaymentUseCase(interactor, ActivityComponentImpl.getPaymentUseCase(activityComponent));
      // The root userSession provider is consulted on each call, like the resources provider
      // above.
      InteractorMembersInjector.injectUserSession(interactor, AppComponentImpl.userSessionProvider(appComponent).get());
      InteractorMembersInjector.injectDebugInformation(interactor, ActivityComponentImpl.getDebugInformation(activityComponent));
      InteractorMembersInjector.injectCheckoutUseCase(interactor, ActivityComponentImpl.getCheckoutUseCase(activityComponent));
      InteractorMembersInjector.injectSessionUseCase(interactor, ActivityComponentImpl.getSessionUseCase(activityComponent));
      InteractorMembersInjector.injectRaFactory(interactor, ActivityComponentImpl.getRaFactory(activityComponent));
      return interactor;
    }

    /**
     * Same 21 slots, getters and order as injectFetchInteractor, applied to a StoreLocatorInteractor.
     */
    private StoreLocatorInteractor injectSyncInteractor(StoreLocatorInteractor interactor) {
      // The resources slot comes from the root provider. A change to this source has to be copied
      // into all six interactor helpers.
      InteractorMembersInjector.injectResources(interactor,
              AppComponentImpl.resourcesProvider(appComponent).get());
      InteractorMembersInjector.injectConfigStore(interactor,
              ActivityComponentImpl.getConfigStore(activityComponent));
      InteractorMembersInjector.injectCountryRepo(interactor, ActivityComponentImpl.getStoreUseCase(activityComponent));
      InteractorMembersInjector.injectLocale(interactor, ActivityComponentImpl.getAbSupplier(activityComponent));
      InteractorMembersInjector.injectMyListUseCase(interactor, ActivityComponentImpl.getMylistUseCase(activityComponent));
      InteractorMembersInjector.injectCartUseCase(interactor, ActivityComponentImpl.getWishlistUseCase(activityComponent));
      InteractorMembersInjector.injectStoreUseCase(interactor, ActivityComponentImpl.getUserUseCase(activityComponent));
      InteractorMembersInjector.injectMyListRepo(interactor, ActivityComponentImpl.getMyListRepo(activityComponent));
      InteractorMembersInjector.injectLoginUseCase(interactor, ActivityComponentImpl.getLoginUseCase(activityComponent));
      InteractorMembersInjector.injectAccountUseCase(interactor, ActivityComponentImpl.getAccountUseCase(activityComponent));
      InteractorMembersInjector.injectPriceUseCase(interactor, ActivityComponentImpl.getSearchUseCase(activityComponent));
      InteractorMembersInjector.injectOrderUseCase(interactor, ActivityComponentImpl.getOrderUseCase(activityComponent));
      InteractorMembersInjector.injectAnalyticsUseCase(interactor, ActivityComponentImpl.getAnalyticsUseCase(activityComponent));
      InteractorMembersInjector.injectWishlistRepo(interactor, ActivityComponentImpl.getWishlistRepo(activityComponent));
      InteractorMembersInjector.injectBasketRepo(interactor, ActivityComponentImpl.getBasketRepo(activityComponent));
      InteractorMembersInjector.injectPaymentUseCase(interactor, ActivityComponentImpl.getPaymentUseCase(activityComponent));
      // userSession comes from the root graph; every other slot in this helper comes from the
      // activity component.
      InteractorMembersInjector.injectUserSession(interactor, AppComponentImpl.userSessionProvider(appComponent).get());
      InteractorMembersInjector.injectDebugInformation(interactor, ActivityComponentImpl.getDebugInformation(activityComponent));
      InteractorMembersInjector.injectCheckoutUseCase(interactor, ActivityComponentImpl.getCheckoutUseCase(activityComponent));
      InteractorMembersInjector.injectSessionUseCase(interactor, ActivityComponentImpl.getSessionUseCase(activityComponent));
      InteractorMembersInjector.injectRaFactory(interactor, ActivityComponentImpl.getRaFactory(activityComponent));
      return interactor;
    }

    /**
     * Same 21 slots, getters and order as injectFetchInteractor, applied to a FavouriteStoreInteractor.
     */
    private FavouriteStoreInteractor injectVoucherInteractor(FavouriteStoreInteractor interactor) {
      // Split across lines like the helper above, with the same sources as injectFetchInteractor.
      InteractorMembersInjector.injectResources(interactor,
              AppComponentImpl.resourcesProvider(appComponent).get());
      InteractorMembersInjector.injectConfigStore(interactor,
              ActivityComponentImpl.getConfigStore(activityComponent));
      InteractorMembersInjector.injectCountryRepo(interactor, ActivityComponentImpl.getStoreUseCase(activityComponent));
      InteractorMembersInjector.injectLocale(interactor, ActivityComponentImpl.getAbSupplier(activityComponent));
      InteractorMembersInjector.injectMyListUseCase(interactor, ActivityComponentImpl.getMylistUseCase(activityComponent));
      InteractorMembersInjector.injectCartUseCase(interactor, ActivityComponentImpl.getWishlistUseCase(activityComponent));
      InteractorMembersInjector.injectStoreUseCase(interactor, ActivityComponentImpl.getUserUseCase(activityComponent));
      InteractorMembersInjector.injectMyListRepo(interactor, ActivityComponentImpl.getMyListRepo(activityComponent));
      InteractorMembersInjector.injectLoginUseCase(interactor, ActivityComponentImpl.getLoginUseCase(activityComponent));
      InteractorMembersInjector.injectAccountUseCase(interactor, ActivityComponentImpl.getAccountUseCase(activityComponent));
      InteractorMembersInjector.injectPriceUseCase(interactor, ActivityComponentImpl.getSearchUseCase(activityComponent));
      InteractorMembersInjector.injectOrderUseCase(interactor, ActivityComponentImpl.getOrderUseCase(activityComponent));
      InteractorMembersInjector.injectAnalyticsUseCase(interactor, ActivityComponentImpl.getAnalyticsUseCase(activityComponent));
      InteractorMembersInjector.injectWishlistRepo(interactor, ActivityComponentImpl.getWishlistRepo(activityComponent));
      InteractorMembersInjector.injectBasketRepo(interactor, ActivityComponentImpl.getBasketRepo(activityComponent));
      InteractorMembersInjector.injectPaymentUseCase(interactor, ActivityComponentImpl.getPaymentUseCase(activityComponent));
      // Only this slot and resources come from the root graph in this helper.
      InteractorMembersInjector.injectUserSession(interactor, AppComponentImpl.userSessionProvider(appComponent).get());
      InteractorMembersInjector.injectDebugInformation(interactor, ActivityComponentImpl.getDebugInformation(activityComponent));
      InteractorMembersInjector.injectCheckoutUseCase(interactor, ActivityComponentImpl.getCheckoutUseCase(activityComponent));
      InteractorMembersInjector.injectSessionUseCase(interactor, ActivityComponentImpl.getSessionUseCase(activityComponent));
      InteractorMembersInjector.injectRaFactory(interactor, ActivityComponentImpl.getRaFactory(activityComponent));
      // Returns the FavouriteStoreInteractor that was passed in, now with all 21 slots set.
      return interactor;
    }

    /**
     * Fills two slots of a HomeFragment and returns the same fragment. The config comes from this
     * component's homeConfig() and the tracker from the root graph, so the fragment needs no
     * activity-level value from this helper.
     */
    private HomeFragment injectHomeScreen2(HomeFragment fragment) {
      // homeConfig() is called once per injection, and the fragment keeps whatever it returns for
      // that call.
      HomeFragmentMembersInjector.injectConfig(fragment, homeConfig());
      // The tracker slot receives the value from zenneTixProviderOf, read with get() at
      // injection time.
      HomeFragmentMembersInjector.injectTracker(fragment, AppComponentImpl.zenneTixProviderOf(appComponent).get());
      return fragment;
    }

    /**
     * Fills three slots of a LanguageSelectionFragment, one from each level. The tiles mapper
     * comes from newAemTilesMapper() on this component, the app dependency from a root provider,
     * and the activity dependency from the activity component. It returns the fragment it was
     * given.
     */
    private LanguageSelectionFragment injectPushHandler2(
        LanguageSelectionFragment fragment) {
      // newAemTilesMapper() is invoked on every injection, and the fragment keeps the value from
      // that call.
      LanguageSelectionFragmentMembersInjector.injectTilesMapper(fragment, newAemTilesMapper());
      // Read from the root provider with get() at injection time, like the other root-level values
      // in this class.
      LanguageSelectionFragmentMembersInjector.injectAppDependency(fragment, AppComponentImpl.appDependencyProvider(appComponent).get());
      // Taken from the activity component this fragment component was built with, so the fragment
      // sees that activity's value rather than one from another activity.
      LanguageSelectionFragmentMembersInjector.injectActivityDependency(fragment, ActivityComponentImpl.getActivityDependency(activityComponent));
      return fragment;
    }
  }

}
