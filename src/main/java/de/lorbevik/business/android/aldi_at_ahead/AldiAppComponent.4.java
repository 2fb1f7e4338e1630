/*
 * Builds the object graph that supplies dependencies to the app's services, view models, fragments
 * and interactors, as a tree of component objects. The chain starts at
 * ApplicationComponentBuilder, which yields the application-wide AppComponentImpl; builders nested
 * under it create activity-retained components and then view-model components. Each child keeps
 * references to its parents and reaches parent bindings through static accessors such as
 * AppComponentImpl.connectionCheckerProviderOf or ActivityComponentImpl.getEventBus. The service
 * and fragment components fill in fields of finished objects by handing each dependency to a
 * static MembersInjector method, one field at a time.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.app.Service;
import androidx.lifecycle.SavedStateHandle;
import de.lorbevik.business.android.aldi_at_ahead.utils.PushNotificationService;

/**
 * Holds the builders and component implementations as static nested classes, so they share no
 * outer instance and all state travels through the component references passed into their
 * constructors.
 */
public final class AldiAppComponent {

  /**
   * Entry point for the graph: the caller must supply an ApplicationContextModule through
   * setModule before build, because build checks that requirement before anything is constructed.
   */
  public static final class ApplicationComponentBuilder {
    /**
     * Stays null until setModule is called; build relies on it being set, and a second setModule
     * call simply replaces the earlier module.
     */
    private dagger.hilt.android.internal.modules.ApplicationContextModule module;

    /**
     * Private, so only code inside AldiAppComponent can create this builder.
     */
    private ApplicationComponentBuilder() {
    }

    /**
     * Stores whatever checkNotNull returns for the module and returns this, so
     * setModule(...).build() can be chained on one expression.
     */
    public ApplicationComponentBuilder setModule(dagger.hilt.android.internal.modules.ApplicationContextModule module) {
      this.module = injection.NonNullChecker.checkNotNull(module);
      return this;
    }

    /**
     * Every call constructs a new AppComponentImpl, so calling build twice on one builder yields
     * two separate application graphs that share no state.
     */
    public de.lorbevik.business.android.aldi_at_ahead.AppComponent build() {
      // Runs before the constructor, so an unset module is caught here, ahead of AppComponentImpl
      // receiving it.
      injection.NonNullChecker.checkBuilderRequirement(module, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
      return new AppComponentImpl(module);
    }
  }

  /**
   * Collects the two values a view-model scope needs, a SavedStateHandle and a ViewModelLifecycle,
   * and ties the new component to the application and activity-retained components it was created
   * under.
   */
  private static final class ViewModelComponentBuilder implements ViewModelComponent.Builder {
    /**
     * Root component, passed through to every view-model component this builder creates.
     */
    private final AppComponentImpl appComponent;

    /**
     * The activity-retained component that owns this builder; every view-model component built
     * here becomes its child.
     */
    private final ActivityRetainedComponentImpl parentComponent;

    /**
     * Unset until setSavedStateHandle is called; build checks it before use.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Unset until setViewModelLifecycle is called; build checks it as well.
     */
    private viewmodel.ViewModelLifecycle viewModelLifecycle;

    /**
     * Private, so only AldiAppComponent's own classes can start a view-model scope with a given
     * parent pair.
     */
    private ViewModelComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
    }

    @Override
    public ViewModelComponentBuilder setSavedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = injection.NonNullChecker.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder setViewModelLifecycle(viewmodel.ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = injection.NonNullChecker.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // The handle is checked first and then the lifecycle, so when both are missing the handle's
      // requirement is the one reported first.
      injection.NonNullChecker.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      injection.NonNullChecker.checkBuilderRequirement(viewModelLifecycle, viewmodel.ViewModelLifecycle.class);
      // Creates a fresh ViewModelComponentImpl per call, so each view model gets its own component
      // holding its own handle and lifecycle, while the app and parent references are shared.
      return new ViewModelComponentImpl(appComponent, parentComponent, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Needs no inputs from the caller: an activity-retained component is fully determined by the
   * application component it belongs to.
   */
  private static final class ActivityRetainedComponentBuilder implements de.lorbevik.business.android.aldi_at_ahead.ActivityRetainedComponent.Builder {
    private final AppComponentImpl appComponent;

    /**
     * Private; the root component's reference is the only state this builder carries.
     */
    private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public de.lorbevik.business.android.aldi_at_ahead.ActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl(appComponent);
    }
  }

  /**
   * Injects fields into services; the only injection shown is for PushNotificationService, whose
   * token use case is read from the application component.
   */
  private static final class ServiceComponentImpl extends de.lorbevik.business.android.aldi_at_ahead.ServiceComponent {
    /**
     * Points to this same instance.
     */
    private final ServiceComponentImpl serviceCImpl = this;

    /**
     * Root component, the source of the token use case handed to PushNotificationService.
     */
    private final AppComponentImpl appComponent;

    /**
     * Receives the Service being injected, but only the application component is kept in a field.
     */
    private ServiceComponentImpl(AppComponentImpl appComponent, Service serviceParam) {
      this.appComponent = appComponent;
    }

    /**
     * Sets the token use case on the given instance through its MembersInjector and returns that
     * same instance, so callers may use the return value or ignore it.
     */
    private PushNotificationService injectPushNotificationServiceMembers(PushNotificationService instance) {
      // tokenUseCaseOf is a static accessor taking the root component, which lets this nested
      // class reach the binding through the component reference.
      de.lorbevik.business.android.aldi_at_ahead.utils.PushNotificationServiceMembersInjector.injectTokenUseCase(instance, AppComponentImpl.tokenUseCaseOf(appComponent));
      return instance;
    }

    @Override
    public void injectPushNotificationService(PushNotificationService instance) {
      injectPushNotificationServiceMembers(instance);
    }
  }

  /**
   * Fills in fields of fragments and interactors, using app-level providers for the analytics
   * tracker, connection checker and configuration, and activity-level accessors for the remaining
   * bindings.
   */
  private static final class FragmentComponentImpl extends fragment.FragmentComponent {
    /**
     * The FragmentModule given to the constructor, held for the lifetime of this component.
     */
    private final de.lorbevik.business.android.aldi_at_ahead.di.FragmentModule module;

    /**
     * Points to this same instance.
     */
    private final FragmentComponentImpl fragmentCImpl = this;

    /**
     * Application-level parent, source of analyticsTrackerProviderOf, connectionCheckerProviderOf
     * and configurationProviderOf.
     */
    private final AppComponentImpl appComponent;

    /**
     * The activity-retained component above the activity this fragment scope belongs to.
     */
    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Direct activity parent; most interactor dependencies are fetched from it through static
     * ActivityComponentImpl accessors.
     */
    private final ActivityComponentImpl activityCImpl;

    /**
     * All three parents plus the module are supplied by the caller; nothing is created here, so
     * the parent chain must already exist.
     */
    private FragmentComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        de.lorbevik.business.android.aldi_at_ahead.di.FragmentModule moduleParam) {
      this.module = moduleParam;
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Sets two fields on a MoreFragment, the analytics tracker first and then the presenter, and
     * returns the same instance.
     */
    private app.more.MoreFragment injectMoreFragment(app.more.MoreFragment instance) {
      // The provider's get() result is cast to AnalyticsTracker because the accessor's declared
      // return type is not that class; whether get() returns a shared or a new tracker is decided
      // by the provider.
      more.MoreFragmentMembersInjector.injectAnalyticsTracker(instance, (analytics2.AnalyticsTracker) AppComponentImpl.analyticsTrackerProviderOf(appComponent).get());
      // The presenter comes from this component's morePresenter(), so it is resolved within the
      // fragment scope.
      more.MoreFragmentMembersInjector.injectPresenter(instance, morePresenter());
      return instance;
    }

    /**
     * Follows the MoreFragment pattern: analytics tracker from the app provider, presenter from
     * accountPresenter() in this component.
     */
    private account.AccountFragment injectAccountFragment(account.AccountFragment instance) {
      // Same cast as for MoreFragment, since the analytics tracker provider is read from the
      // application component in the same way here.
      account.AccountFragmentMembersInjector.injectAnalyticsTracker(instance, (analytics2.AnalyticsTracker) AppComponentImpl.analyticsTrackerProviderOf(appComponent).get());
      account.AccountFragmentMembersInjector.injectPresenter(instance, accountPresenter());
      return instance;
    }

    /**
     * Sets 21 fields on a HomeNavigationInteractor, one InteractorMembersInjector call per field,
     * and returns the instance.
     */
    private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.HomeNavigationInteractor injectHomeNavigationInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.HomeNavigationInteractor instance) {
      // The connection checker is the first of the two app-level values here; its provider result
      // is cast to ConnectionChecker before injection.
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConnectionChecker(instance, (de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker) AppComponentImpl.connectionCheckerProviderOf(appComponent).get());
      // From here on, each value except the configuration comes from an activity-level accessor,
      // so all interactors injected under one activity component receive that component's
      // bindings.
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(instance, ActivityComponentImpl.getEventBus(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(instance, ActivityComponentImpl.getStoreUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAbSupplier(instance, ActivityComponentImpl.getAbSupplier(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMylistUseCase(instance, ActivityComponentImpl.getMylistUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistUseCase(instance, ActivityComponentImpl.getWishlistUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserUseCase(instance, ActivityComponentImpl.getUserUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepository(instance, ActivityComponentImpl.getMyListRepo(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(instance, ActivityComponentImpl.getLoginUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(instance, ActivityComponentImpl.getAccountUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchUseCase(instance, ActivityComponentImpl.getSearchUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(instance, ActivityComponentImpl.getOrderUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(instance, ActivityComponentImpl.getAnalyticsUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishListRepository(instance, ActivityComponentImpl.getWishlistRepo(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepository(instance, ActivityComponentImpl.getBasketRepo(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(instance, ActivityComponentImpl.getPaymentUseCase(activityCImpl));
      // Configuration is the second app-level value and is cast from the provider's result like
      // the connection checker, so it is bound at application scope.
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfiguration(instance, (config.Configuration) AppComponentImpl.configurationProviderOf(appComponent).get());
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(instance, ActivityComponentImpl.getImageLoader(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(instance, ActivityComponentImpl.getCheckoutUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSessionUseCase(instance, ActivityComponentImpl.getSessionUseCase(activityCImpl));
      // The registration and authentication factory is the last field set; once this runs, every
      // field covered by InteractorMembersInjector has been assigned for this instance.
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectRegistrationAndAuthenticationFactory(instance, ActivityComponentImpl.getRaFactory(activityCImpl));
      return instance;
    }

    /**
     * Uses the same 21 InteractorMembersInjector calls, in the same order and from the same
     * sources, as the HomeNavigationInteractor method, only for an AuthConfigInteractor.
     */
    private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AuthConfigInteractor injectAuthConfigInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AuthConfigInteractor instance) {
      // Connection checker again comes from the application provider, so it is resolved above the
      // activity, unlike the event bus on the next line.
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConnectionChecker(instance, (de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker) AppComponentImpl.connectionCheckerProviderOf(appComponent).get());
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(instance, ActivityComponentImpl.getEventBus(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(instance, ActivityComponentImpl.getStoreUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAbSupplier(instance, ActivityComponentImpl.getAbSupplier(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMylistUseCase(instance, ActivityComponentImpl.getMylistUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistUseCase(instance, ActivityComponentImpl.getWishlistUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserUseCase(instance, ActivityComponentImpl.getUserUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepository(instance, ActivityComponentImpl.getMyListRepo(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(instance, ActivityComponentImpl.getLoginUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(instance, ActivityComponentImpl.getAccountUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchUseCase(instance, ActivityComponentImpl.getSearchUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(instance, ActivityComponentImpl.getOrderUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(instance, ActivityComponentImpl.getAnalyticsUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishListRepository(instance, ActivityComponentImpl.getWishlistRepo(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepository(instance, ActivityComponentImpl.getBasketRepo(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(instance, ActivityComponentImpl.getPaymentUseCase(activityCImpl));
      // Configuration is read from the application component here too, between the payment use
      // case and the image loader.
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfiguration(instance, (config.Configuration) AppComponentImpl.configurationProviderOf(appComponent).get());
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(instance, ActivityComponentImpl.getImageLoader(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(instance, ActivityComponentImpl.getCheckoutUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSessionUseCase(instance, ActivityComponentImpl.getSessionUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectRegistrationAndAuthenticationFactory(instance, ActivityComponentImpl.getRaFactory(activityCImpl));
      return instance;
    }

    /**
     * Injects a MyListInteractor with the identical 21-field sequence, so adding a field to
     * InteractorMembersInjector means adding it to each of these interactor methods.
     */
    private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.MyListInteractor injectMyListInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.MyListInteractor instance) {
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConnectionChecker(instance, (de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker) AppComponentImpl.connectionCheckerProviderOf(appComponent).get());
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(instance, ActivityComponentImpl.getEventBus(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(instance, ActivityComponentImpl.getStoreUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAbSupplier(instance, ActivityComponentImpl.getAbSupplier(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMylistUseCase(instance, ActivityComponentImpl.getMylistUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistUseCase(instance, ActivityComponentImpl.getWishlistUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserUseCase(instance, ActivityComponentImpl.getUserUseCase(activityCImpl));
      // The my-list repository is passed alongside the my-list use case, both taken from the
      // activity component.
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepository(instance, ActivityComponentImpl.getMyListRepo(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(instance, ActivityComponentImpl.getLoginUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(instance, ActivityComponentImpl.getAccountUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchUseCase(instance, ActivityComponentImpl.getSearchUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(instance, ActivityComponentImpl.getOrderUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(instance, ActivityComponentImpl.getAnalyticsUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishListRepository(instance, ActivityComponentImpl.getWishlistRepo(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepository(instance, ActivityComponentImpl.getBasketRepo(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(instance, ActivityComponentImpl.getPaymentUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfiguration(instance, (config.Configuration) AppComponentImpl.configurationProviderOf(appComponent).get());
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(instance, ActivityComponentImpl.getImageLoader(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(instance, ActivityComponentImpl.getCheckoutUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSessionUseCase(instance, ActivityComponentImpl.getSessionUseCase(activityCImpl));
      // Final injection for MyListInteractor; the instance is returned unchanged apart from its
      // fields.
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectRegistrationAndAuthenticationFactory(instance, ActivityComponentImpl.getRaFactory(activityCImpl));
      return instance;
    }

    /**
     * Injects an AccountInteractor with the same dependency list as the other interactors; every
     * interactor receives all 21 values whether or not its own code reads each of them.
     */
    private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AccountInteractor injectAccountInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AccountInteractor instance) {
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConnectionChecker(instance, (de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker) AppComponentImpl.connectionCheckerProviderOf(appComponent).get());
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(instance, ActivityComponentImpl.getEventBus(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(instance, ActivityComponentImpl.getStoreUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAbSupplier(instance, ActivityComponentImpl.getAbSupplier(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMylistUseCase(instance, ActivityComponentImpl.getMylistUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistUseCase(instance, ActivityComponentImpl.getWishlistUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserUseCase(instance, ActivityComponentImpl.getUserUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepository(instance, ActivityComponentImpl.getMyListRepo(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(instance, ActivityComponentImpl.getLoginUseCase(activityCImpl));
      // The account use case, like the login, user and session use cases, comes from the activity
      // component rather than the app component.
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(instance, ActivityComponentImpl.getAccountUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchUseCase(instance, ActivityComponentImpl.getSearchUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(instance, ActivityComponentImpl.getOrderUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(instance, ActivityComponentImpl.getAnalyticsUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishListRepository(instance, ActivityComponentImpl.getWishlistRepo(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepository(instance, ActivityComponentImpl.getBasketRepo(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(instance, ActivityComponentImpl.getPaymentUseCase(activityCImpl));
      // App-scoped configuration, injected at the same position as in the other interactor
      // methods.
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfiguration(instance, (config.Configuration) AppComponentImpl.configurationProviderOf(appComponent).get());
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(instance, ActivityComponentImpl.getImageLoader(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(instance, ActivityComponentImpl.getCheckoutUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSessionUseCase(instance, ActivityComponentImpl.getSessionUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectRegistrationAndAuthenticationFactory(instance, ActivityComponentImpl.getRaFactory(activityCImpl));
      return instance;
    }

    /**
     * Injects an AnalyticsInteractor using the shared 21-call sequence; this is separate from the
     * AnalyticsTracker given to fragments, which comes from an app-level provider.
     */
    private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AnalyticsInteractor injectAnalyticsInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AnalyticsInteractor instance) {
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConnectionChecker(instance, (de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker) AppComponentImpl.connectionCheckerProviderOf(appComponent).get());
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(instance, ActivityComponentImpl.getEventBus(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(instance, ActivityComponentImpl.getStoreUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAbSupplier(instance, ActivityComponentImpl.getAbSupplier(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMylistUseCase(instance, ActivityComponentImpl.getMylistUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistUseCase(instance, ActivityComponentImpl.getWishlistUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserUseCase(instance, ActivityComponentImpl.getUserUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepository(instance, ActivityComponentImpl.getMyListRepo(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(instance, ActivityComponentImpl.getLoginUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(instance, ActivityComponentImpl.getAccountUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchUseCase(instance, ActivityComponentImpl.getSearchUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(instance, ActivityComponentImpl.getOrderUseCase(activityCImpl));
      // The analytics use case comes from the activity component, while the fragments' analytics
      // tracker above comes from the application component.
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(instance, ActivityComponentImpl.getAnalyticsUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishListRepository(instance, ActivityComponentImpl.getWishlistRepo(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepository(instance, ActivityComponentImpl.getBasketRepo(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(instance, ActivityComponentImpl.getPaymentUseCase(activityCImpl));
      // Configuration from the app-level provider, cast like in the other interactor methods.
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfiguration(instance, (config.Configuration) AppComponentImpl.configurationProviderOf(appComponent).get());
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(instance, ActivityComponentImpl.getImageLoader(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(instance, ActivityComponentImpl.getCheckoutUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSessionUseCase(instance, ActivityComponentImpl.getSessionUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectRegistrationAndAuthenticationFactory(instance, ActivityComponentImpl.getRaFactory(activityCImpl));
      return instance;
    }

    /**
     * Injects a TrackingInteractor with the same 21 calls; like the other inject methods it is
     * private, so it is only reached from inside this component.
     */
    private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.TrackingInteractor injectTrackingInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.TrackingInteractor instance) {
      // The connection checker is resolved at application level for this interactor too, so all
      // interactors in the process share that binding's scope.
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConnectionChecker(instance, (de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker) AppComponentImpl.connectionCheckerProviderOf(appComponent).get());
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(instance, ActivityComponentImpl.getEventBus(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(instance, ActivityComponentImpl.getStoreUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAbSupplier(instance, ActivityComponentImpl.getAbSupplier(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMylistUseCase(instance, ActivityComponentImpl.getMylistUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistUseCase(instance, ActivityComponentImpl.getWishlistUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserUseCase(instance, ActivityComponentImpl.getUserUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepository(instance, ActivityComponentImpl.getMyListRepo(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(instance, ActivityComponentImpl.getLoginUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(instance, ActivityComponentImpl.getAccountUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchUseCase(instance, ActivityComponentImpl.getSearchUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(instance, ActivityComponentImpl.getOrderUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(instance, ActivityComponentImpl.getAnalyticsUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishListRepository(instance, ActivityComponentImpl.getWishlistRepo(activityCImpl));
      // The basket repository comes from the activity component, alongside the my-list and
      // wish-list repositories injected earlier.
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepository(instance, ActivityComponentImpl.getBasketRepo(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(instance, ActivityComponentImpl.getPaymentUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfiguration(instance, (config.Configuration) AppComponentImpl.configurationProviderOf(appComponent).get());
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(instance, ActivityComponentImpl.getImageLoader(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(instance, ActivityComponentImpl.getCheckoutUseCase(activityCImpl));
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSessionUseCase(instance, ActivityComponentImpl.getSessionUseCase(activityCImpl));
      // Last field for TrackingInteractor; the method then returns the same instance it was given.
      de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectRegistrationAndAuthenticationFactory(instance, ActivityComponentImpl.getRaFactory(activityCImpl));
      return instance;
    }
  }
}
