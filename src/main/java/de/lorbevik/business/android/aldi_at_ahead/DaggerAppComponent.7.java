/*
 * Wires the app's object graph for Hilt: a builder creates the application component, and smaller
 * builders create service, activity, fragment and view-model components tied to it. Control runs
 * from the application component down through the retained-activity component to activity and
 * fragment components, and each child keeps a reference to its parents so it can reach shared
 * bindings. ActivityCImpl builds presenters, interactors and use cases on demand by calling its
 * own factory methods, which in turn pull repositories and utilities from AppComponentImpl.
 * Members-injection methods hand a freshly built presenter to each screen, so those objects are
 * created at the moment the screen is injected.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;
import de.lorbevik.business.android.aldi_at_ahead.di.AppPreferencesFactory;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.DeliveryInteractorFactory;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProfileInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RefreshInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemCounter;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SetAppConfigValueUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.CheckoutRequestEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageListViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebViewActivity;
import de.lorbevik.business.android.aldi_at_ahead.utils.PushNotificationService;
import java.util.Map;

import javax.inject.Provider;

// Generated dependency graph: builders and implementations of the application's Hilt components.
public final class DaggerAppComponent {

    /**
     * Entry point for building the application component; the single required input is the
     * ApplicationContextModule, which must be set before build() is called.
     */
    public static final class Builder {
        /**
         * Stays null until applicationContextModule(...) is called; build() checks it rather than
         * supplying a default.
         */
        private ApplicationContextModule applicationContextModule;

        /**
         * Private, so instances come only through the enclosing class's factory code, never from
         * outside callers.
         */
        private Builder() {}

        /**
         * Validates the module and creates the root AppComponentImpl. For example, new
         * Builder().build() with no module set fails at the requirement check with an
         * IllegalStateException naming ApplicationContextModule, and no component is created.
         */
        public de.lorbevik.business.android.aldi_at_ahead.AppComponent build() {
            // Dagger's checkBuilderRequirement throws IllegalStateException when the value is
            // null, so a missing module is caught here instead of as a NullPointerException deeper
            // in the graph.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new AppComponentImpl(applicationContextModule);
        }

        /**
         * Rejects null right away through checkNotNull, which throws NullPointerException. Calling
         * it twice keeps only the last module. Returns the same builder so calls can be chained
         * before build().
         */
        public Builder applicationContextModule(ApplicationContextModule module) {
            applicationContextModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Service-level component whose only job here is member injection of PushNotificationService
     * with a handler taken from the application component.
     */
    private static final class ServiceCImpl extends de.lorbevik.business.android.aldi_at_ahead.ServiceComponent {
        private final ServiceCImpl serviceCImpl = this;
        /**
         * Parent component through which singleton-level bindings such as the notification handler
         * are resolved.
         */
        private final AppComponentImpl appComponentImpl;

        /**
         * The Service argument is accepted to satisfy the builder contract but is not stored; only
         * the application component reference is kept.
         */
        private ServiceCImpl(AppComponentImpl appComponentImpl, Service service) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Sets the service's notification handler field from AppComponentImpl and returns the same
         * instance, so the caller keeps working with the object it passed in.
         */
        private PushNotificationService injectPushNotificationServiceMembers(PushNotificationService service) {
            // Goes through the static AppComponentImpl.notificationHandler accessor rather than a
            // field, so the handler comes from the application component at injection time.
            de.lorbevik.business.android.aldi_at_ahead.utils.PushNotificationService_MembersInjector.injectNotificationHandler(service, AppComponentImpl.notificationHandler(appComponentImpl));
            return service;
        }

        /**
         * Public injection entry point called for the service; it delegates to the private members
         * method and discards its return value, since the service is changed in place.
         */
        @Override
        public void injectPushNotificationService(PushNotificationService service) {
            injectPushNotificationServiceMembers(service);
        }
    }

    /**
     * View-model component created per view model; it exposes the map Hilt uses to look up view
     * model providers by key.
     */
    private static final class ViewModelCImpl extends RootViewModelComponent {
        private final ViewModelCImpl viewModelCImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Stores the application and retained-activity parents; the SavedStateHandle and
         * ViewModelLifecycle arguments are accepted for the component contract but not kept.
         */
        private ViewModelCImpl(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl,
                SavedStateHandle handle, ViewModelLifecycle viewModelLifecycle) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Returns an immutable empty map, so a lookup for any view model key finds no provider in
         * this component.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            return ImmutableMap.of();
        }
    }

    /**
     * Builder for ServiceCImpl that must receive the Service instance before build() succeeds.
     */
    private static final class ServiceCBuilder implements de.lorbevik.business.android.aldi_at_ahead.ServiceComponent.Builder {
        private Service service;
        private final AppComponentImpl appComponentImpl;

        private ServiceCBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Enforces that service(...) ran first, then creates a new ServiceCImpl sharing this
         * builder's application component.
         */
        @Override
        public de.lorbevik.business.android.aldi_at_ahead.ServiceComponent build() {
            // Throws IllegalStateException naming Service if service(...) was never called.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(appComponentImpl, service);
        }

        /**
         * Null is rejected at once by checkNotNull; the builder returns itself so the call can be
         * chained into build().
         */
        @Override
        public ServiceCBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }
    }

    /**
     * Collects the two per-view-model inputs, the saved state handle and the lifecycle, then
     * creates ViewModelCImpl under the given parents.
     */
    private static final class ViewModelCBuilder implements RootViewModelComponent.Builder {
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;
        /**
         * Holds the AppComponentImpl root even though it is named singletonCImpl; it is passed on
         * as the first constructor argument of ViewModelCImpl.
         */
        private final AppComponentImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ViewModelCBuilder(AppComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Both setters must run before this call; the checks run in order, so the saved state
         * handle is reported first. For example, setting only savedStateHandle passes the first
         * check and fails the second with an IllegalStateException naming ViewModelLifecycle.
         */
        @Override
        public RootViewModelComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }

        /**
         * Rejects null with NullPointerException; a second call replaces the stored handle.
         */
        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        /**
         * Same null rule as savedStateHandle; the last value set is the one passed to
         * ViewModelCImpl.
         */
        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }
    }

    /**
     * Builder for the fragment component; it carries the whole parent chain (application, retained
     * activity, activity) so the fragment component can reach bindings at each level.
     */
    private static final class FragmentCBuilder implements fragment.FragmentComponent.Builder {
        private Fragment fragment;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;

        private FragmentCBuilder(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        /**
         * Requires the fragment, then creates a new FragmentModule per component, so module state
         * is never shared between fragment components built by separate calls.
         */
        @Override
        public fragment.FragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(appComponentImpl, activityRetainedCImpl, activityCImpl, new de.lorbevik.business.android.aldi_at_ahead.di.FragmentModule(), fragment);
        }

        /**
         * Stores the fragment after checkNotNull; build() fails if this was not called.
         */
        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Builder for ActivityCImpl; needs the Activity and passes along the application and
     * retained-activity parents it was created with.
     */
    private static final class ActivityCBuilder implements de.lorbevik.business.android.aldi_at_ahead.ActivityComponent.Builder {
        private Activity activity;
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ActivityCBuilder(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * After the activity check, constructs the activity component with a new ActivityModule,
         * so each activity component has its own module instance bound to its own activity.
         */
        @Override
        public de.lorbevik.business.android.aldi_at_ahead.ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(appComponentImpl, activityRetainedCImpl, new de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule(), activity);
        }

        /**
         * Rejects null and returns this builder for chaining.
         */
        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }
    }

    /**
     * Builder with no inputs of its own: the retained-activity component needs only the
     * application component.
     */
    private static final class ActivityRetainedCBuilder implements de.lorbevik.business.android.aldi_at_ahead.ActivityRetainedComponent.Builder {
        private final AppComponentImpl appComponentImpl;

        private ActivityRetainedCBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Creates a new ActivityRetainedCImpl on every call; nothing is cached in this builder.
         */
        @Override
        public de.lorbevik.business.android.aldi_at_ahead.ActivityRetainedComponent build() {
            return new ActivityRetainedCImpl(appComponentImpl);
        }
    }

    /**
     * Activity-scoped component: its private factory methods construct presenters, interactors and
     * use cases from application-level bindings, and its inject...Members methods hand those
     * presenters to screens. Most factory methods build a new object per call, so two callers get
     * separate instances.
     */
    private static final class ActivityCImpl extends de.lorbevik.business.android.aldi_at_ahead.ActivityComponent {
        private final AppComponentImpl appComponentImpl;
        /**
         * Module used by the provide...Activity factory calls to turn the stored activity into a
         * screen-typed view for presenters.
         */
        private final de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule activityModule;
        /**
         * The activity this component was built for; every screen accessor passes it to the
         * matching ActivityModule factory.
         */
        private final Activity activity;

        /**
         * The retained-activity parent is accepted but not stored; only the application component,
         * module and activity are kept.
         */
        private ActivityCImpl(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl,
                de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule activityModule, Activity activity) {
            this.appComponentImpl = appComponentImpl;
            this.activityModule = activityModule;
            this.activity = activity;
        }

        /**
         * Builds the image viewer presenter with the screen view and the common interactor; each
         * call creates fresh instances of both through the accessor methods.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerPresenter imageViewerPresenter() {
            return new de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerPresenter(imageViewerActivity(),
                    commonInteractor());
        }

        /**
         * Gets the account repository, cart repository and local storage from AppComponentImpl
         * providers and casts each result from the provider's value to the constructor's parameter
         * type.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UserDataUseCase userDataUseCase() {
            return new de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UserDataUseCase((repositories.AccountRepository) AppComponentImpl.accountRepositoryProvider(appComponentImpl).get(),
                    (repositories.CartRepository) AppComponentImpl.cartRepositoryProvider(appComponentImpl).get(), (storage.LocalStorage) AppComponentImpl.localStorageProvider(appComponentImpl).get());
        }

        /**
         * Combines the cart repository, my-list and config repositories, the connectivity checker
         * and a newly built SyncMyListUseCase; a call here therefore also creates a new
         * SyncMyListUseCase and its mapper.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.AddToCartUseCase addToCartUseCase() {
            return new de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.AddToCartUseCase((repositories.CartRepository) AppComponentImpl.cartRepositoryProvider(appComponentImpl).get(),
                    AppComponentImpl.myListRepository(appComponentImpl), AppComponentImpl.configRepository(appComponentImpl), (de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityChecker) AppComponentImpl.connectivityCheckerProvider(appComponentImpl).get(),
                    syncMyListUseCase());
        }

        /**
         * Uses the presenter's static factory; productVideoActivity() is called twice, so the
         * screen view is fetched from the module once per argument.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoPresenter productVideoPresenter() {
            return de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoPresenter_Factory.newInstance(productVideoActivity(),
                    productVideoUseCase(), productVideoActivity());
        }

        // Static accessors let sibling components reach this component's bindings.
        static de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartCountUseCase cartCountUseCaseOf(ActivityCImpl activityCImpl) {
            return activityCImpl.cartCountUseCase();
        }

        /**
         * Builds the product view mapper from a new price mapper, the shared resource provider, a
         * new badge mapper and the label mapper from labelMapper().
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductViewModelMapper productViewModelMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductViewModelMapper(new de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.PriceViewModelMapper(),
                    AppComponentImpl.resourceProvider(appComponentImpl), new de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BadgeViewModelMapper(),
                    labelMapper());
        }

        /**
         * Sets the checkbox subfilter screen's presenter field and returns the same activity; the
         * presenter is built during this call.
         */
        private CheckboxSubfilterActivity injectCheckboxSubfilterActivityMembers(CheckboxSubfilterActivity activity) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterActivity_MembersInjector.injectPresenter(activity, checkboxSubfilterPresenter());
            return activity;
        }

        /**
         * Fetches the login screen view from the module using the stored activity;
         * loginPresenter() calls this to supply its view.
         */
        private LoginActivity loginActivity() {
            return de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule_ProvideLoginActivityFactory.provideLoginActivity(activityModule, activity);
        }

        /**
         * Wraps the config repository from AppComponentImpl; several use cases here take that same
         * repository accessor.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigUseCase getConfigUseCase() {
            return new de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigUseCase(AppComponentImpl.configRepository(appComponentImpl));
        }

        static de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CommonInteractor commonInteractorOf(ActivityCImpl activityCImpl) {
            return activityCImpl.commonInteractor();
        }

        private settings.GetSettingUseCase getSettingUseCase() {
            return new settings.GetSettingUseCase(AppComponentImpl.configRepository(appComponentImpl));
        }

        /**
         * Declared as returning ChangePasswordInteractor; it passes the thread executor,
         * preferences and eleven collaborators to the factory, then runs the result through
         * injectLoginInteractor before returning it.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ChangePasswordInteractor loginInteractor() {
            // The thread executor comes from a provider and is cast to the factory's parameter
            // type; AppPreferencesFactory.provide() is called directly rather than through a
            // component accessor.
            return injectLoginInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ChangePasswordInteractorFactory.newInstance((threading.ThreadExecutor) AppComponentImpl.threadExecutorProvider(appComponentImpl).get(),
                    AppPreferencesFactory.provide(), userDataUseCase(), tokenManager(), analyticsUseCase(), cartCountUseCase(), loadUserUseCase(), saveUserUseCase(), getFeatureFlagUseCase(), loginStateUseCase(), userPreferencesUseCase()));
        }

        /**
         * Like the other config-backed use cases, it is created anew on each call around
         * AppComponentImpl.configRepository.
         */
        private feature.GetFeatureFlagUseCase getFeatureFlagUseCase() {
            return new feature.GetFeatureFlagUseCase(AppComponentImpl.configRepository(appComponentImpl));
        }

        static labels.LabelMapper labelMapperOf(ActivityCImpl activityCImpl) {
            return activityCImpl.labelMapper();
        }

        /**
         * Another config-repository wrapper; callers get a fresh CheckFeatureUseCase on each call.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CheckFeatureUseCase checkFeatureUseCase() {
            return new de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CheckFeatureUseCase(AppComponentImpl.configRepository(appComponentImpl));
        }

        /**
         * Builds the checkout email presenter and assigns it to the activity passed in, returning
         * that same activity.
         */
        private CheckoutRequestEmailActivity injectCheckoutRequestEmailActivityMembers(CheckoutRequestEmailActivity activity) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.CheckoutRequestEmailActivity_MembersInjector.injectPresenter(activity, checkoutRequestEmailPresenter());
            return activity;
        }

        /**
         * Assembles the login presenter: screen view, interactor, new email and password
         * validators, and the analytics tracker taken from the application provider.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginPresenter loginPresenter() {
            return new de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginPresenter(loginActivity(), loginInteractor(), new app.validation.EmailValidator(),
                    new validation.PasswordValidator(), (analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponentImpl).get());
        }

        private history.ClearSearchHistoryUseCase clearSearchHistoryUseCase() {
            return new history.ClearSearchHistoryUseCase(AppComponentImpl.searchHistoryRepository(appComponentImpl));
        }

        static de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.GetFavouritesUseCase getFavouritesUseCaseOf(ActivityCImpl activityCImpl) {
            return activityCImpl.getFavouritesUseCase();
        }

        /**
         * Takes the account repository from the provider and casts it to
         * repositories.AccountRepository for the use case constructor.
         */
        private account.GetAccountUseCase getAccountUseCase() {
            return new account.GetAccountUseCase((repositories.AccountRepository) AppComponentImpl.accountRepositoryProvider(appComponentImpl).get());
        }

        /**
         * Pulls six data sources from the application component: account, cart, my-list, local
         * storage, profile and session; any interactor that calls this gets its own
         * AuthenticationUseCase.
         */
        private auth.AuthenticationUseCase authenticationUseCase() {
            return new auth.AuthenticationUseCase((repositories.AccountRepository) AppComponentImpl.accountRepositoryProvider(appComponentImpl).get(), (repositories.CartRepository) AppComponentImpl.cartRepositoryProvider(appComponentImpl).get(), AppComponentImpl.myListRepository(appComponentImpl), (storage.LocalStorage) AppComponentImpl.localStorageProvider(appComponentImpl).get(),
                    AppComponentImpl.profileRepository(appComponentImpl), AppComponentImpl.sessionRepository(appComponentImpl));
        }

        /**
         * Built through the factory, then passed through injectProfileInteractor before return; it
         * needs customer, token, authentication, SSO token and session collaborators.
         */
        private ProfileInteractor profileInteractor() {
            return injectProfileInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProfileInteractorFactory.newInstance((threading.ThreadExecutor) AppComponentImpl.threadExecutorProvider(appComponentImpl).get(),
                    AppPreferencesFactory.provide(), customerUseCase(), tokenManager(), authenticationUseCase(), ssoTokenUseCase(), sessionUseCase()));
        }

        static de.lorbevik.business.android.aldi_at_ahead.domain.utils.DateProvider dateProviderOf(ActivityCImpl activityCImpl) {
            return activityCImpl.dateProvider();
        }

        /**
         * Wraps the store repository; SaveStoreUseCase below wraps the same accessor for writes.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetStoreUseCase getStoreUseCase() {
            return new de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetStoreUseCase(AppComponentImpl.storeRepository(appComponentImpl));
        }

        /**
         * Injects a newly built confirmation email presenter into the given activity and returns
         * it.
         */
        private ConfirmationEmailActivity injectConfirmationEmailActivityMembers(ConfirmationEmailActivity activity) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailActivity_MembersInjector.injectPresenter(activity, confirmationEmailPresenter());
            return activity;
        }

        /**
         * Gets the main screen view from the module; mainPresenter() uses it as the presenter's
         * view.
         */
        private MainActivity mainActivity() {
            return de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule_ProvideMainActivityFactory.provideMainActivity(activityModule, activity);
        }

        /**
         * Gets the SSO web view screen from the module; used as the view for
         * ssoWebViewPresenter().
         */
        private SSOWebViewActivity ssoWebViewActivity() {
            return de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule_ProvideSSOWebViewActivityFactory.provideSSOWebViewActivity(activityModule, activity);
        }

        static de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetMyListUseCase getMyListUseCaseOf(ActivityCImpl activityCImpl) {
            return activityCImpl.getMyListUseCase();
        }

        /**
         * Reads the account repository from its provider on each call and wraps it in a new use
         * case.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LoadAccountUseCase loadAccountUseCase() {
            return new de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LoadAccountUseCase((repositories.AccountRepository) AppComponentImpl.accountRepositoryProvider(appComponentImpl).get());
        }

        /**
         * The largest interactor here: the factory receives the executor, two preference values
         * and thirteen use cases, each built by a call to its own accessor, and the result goes
         * through injectMainInteractor.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.MainInteractor mainInteractor() {
            // AppPreferencesFactory.provide() is called twice, once per preference parameter, so
            // the two arguments come from separate calls.
            return injectMainInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.MainInteractorFactory.newInstance((threading.ThreadExecutor) AppComponentImpl.threadExecutorProvider(appComponentImpl).get(),
                    AppPreferencesFactory.provide(), AppPreferencesFactory.provide(), sessionUseCase(), refreshUseCase(), addToCartUseCase(), getCartUseCase(), cartItemsUseCase(), analyticsUseCase(), myListUseCase(), updateCheckUseCase(), getAppConfigValueUseCase(), updateMyListUseCase(), onboardingUseCase(), getProductsUseCase()));
        }

        /**
         * Pairs the SSO screen view with a new ProfileInteractor via the presenter's static
         * factory.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebViewPresenter ssoWebViewPresenter() {
            return de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebViewPresenter_Factory.newInstance(ssoWebViewActivity(), profileInteractor());
        }

        static de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetProductsUseCase getProductsUseCaseOf(ActivityCImpl activityCImpl) {
            return activityCImpl.getProductsUseCase();
        }

        /**
         * Counterpart to getSettingUseCase; both wrap the same config repository accessor.
         */
        private settings.SaveSettingUseCase saveSettingUseCase() {
            return new settings.SaveSettingUseCase(AppComponentImpl.configRepository(appComponentImpl));
        }

        /**
         * Builds the main presenter from its screen, a new MainInteractor, two navigation mappers,
         * a badge mapper and three application services (analytics, crash reporting, remote
         * config) read from providers.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainPresenter mainPresenter() {
            return new de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainPresenter(mainActivity(), mainInteractor(), new navigation.MainNavigationMapper(),
                    badgeCountUseCase(), bottomNavigationMapper(), new badges.BadgeMapper(), (analytics.AnalyticsTracker) AppComponentImpl.analyticsTrackerProvider(appComponentImpl).get(), (crashreporting.CrashReporter) AppComponentImpl.crashReporterProvider(appComponentImpl).get(),
                    (remoteconfig.RemoteConfig) AppComponentImpl.remoteConfigProvider(appComponentImpl).get());
        }

        /**
         * Counts my-list items using the config repository; created fresh per call like the other
         * config-backed objects.
         */
        private MyListItemCounter myListItemCounter() {
            return new MyListItemCounter(AppComponentImpl.configRepository(appComponentImpl));
        }

        static de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetProductDetailsUseCase getProductDetailsUseCaseOf(ActivityCImpl activityCImpl) {
            return activityCImpl.getProductDetailsUseCase();
        }

        /**
         * Wraps the notification repository; UpdateNotificationsUseCase wraps the same accessor.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetNotificationsUseCase getNotificationsUseCase() {
            return new de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetNotificationsUseCase(AppComponentImpl.notificationRepository(appComponentImpl));
        }

        /**
         * Creates a my-list sync use case from the shared my-list repository and a mapper built by
         * myListItemMapper(); addToCartUseCase() depends on it.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SyncMyListUseCase syncMyListUseCase() {
            return new de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SyncMyListUseCase(AppComponentImpl.myListRepository(appComponentImpl), myListItemMapper());
        }

        /**
         * Write-side store use case over the same repository accessor as getStoreUseCase().
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveStoreUseCase saveStoreUseCase() {
            return new de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveStoreUseCase(AppComponentImpl.storeRepository(appComponentImpl));
        }

        static de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoriesUseCase getCategoriesUseCaseOf(ActivityCImpl activityCImpl) {
            return activityCImpl.getCategoriesUseCase();
        }

        /**
         * Wraps the favourites repository from the application component.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetFavouritesCountUseCase getFavouritesCountUseCase() {
            return new de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetFavouritesCountUseCase(AppComponentImpl.favouritesRepository(appComponentImpl));
        }

        /**
         * Sets the filter screen's presenter field with a newly built presenter and returns the
         * activity.
         */
        private FilterActivity injectFilterActivityMembers(FilterActivity activity) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterActivity_MembersInjector.injectPresenter(activity, filterPresenter());
            return activity;
        }

        /**
         * Combines the locale provider and resource provider from the application component.
         */
        private formatting.PriceFormatter priceFormatter() {
            return new formatting.PriceFormatter(AppComponentImpl.localeProvider(appComponentImpl), AppComponentImpl.resourceProvider(appComponentImpl));
        }

        /**
         * Uses the same notification repository accessor as GetNotificationsUseCase.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateNotificationsUseCase updateNotificationsUseCase() {
            return new de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateNotificationsUseCase(AppComponentImpl.notificationRepository(appComponentImpl));
        }

        static de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetStoresUseCase getStoresUseCaseOf(ActivityCImpl activityCImpl) {
            return activityCImpl.getStoresUseCase();
        }

        /**
         * Account update use case over the provider-backed account repository.
         */
        private account.UpdateAccountUseCase updateAccountUseCase() {
            return new account.UpdateAccountUseCase((repositories.AccountRepository) AppComponentImpl.accountRepositoryProvider(appComponentImpl).get());
        }

        /**
         * Assigns a newly built image list presenter to the activity and returns the same
         * instance.
         */
        private ImageListViewerActivity injectImageListViewerActivityMembers(ImageListViewerActivity activity) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageListViewerActivity_MembersInjector.injectPresenter(activity,
                    imageListViewerPresenter());
            return activity;
        }

        /**
         * Reads the cart repository from its provider and casts it for the constructor;
         * MainInteractor receives one of these.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCartUseCase getCartUseCase() {
            return new de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCartUseCase((repositories.CartRepository) AppComponentImpl.cartRepositoryProvider(appComponentImpl).get());
        }

        /**
         * Writes feature flags through the config repository, the same source
         * getFeatureFlagUseCase() reads from.
         */
        private feature.SetFeatureFlagUseCase setFeatureFlagUseCase() {
            return new feature.SetFeatureFlagUseCase(AppComponentImpl.configRepository(appComponentImpl));
        }

        static de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetOffersUseCase getOffersUseCaseOf(ActivityCImpl activityCImpl) {
            return activityCImpl.getOffersUseCase();
        }

        /**
         * Account deletion use case over the provider-backed account repository.
         */
        private account.DeleteAccountUseCase deleteAccountUseCase() {
            return new account.DeleteAccountUseCase((repositories.AccountRepository) AppComponentImpl.accountRepositoryProvider(appComponentImpl).get());
        }

        /**
         * Injects the single-image viewer presenter into the given activity.
         */
        private ImageViewerActivity injectImageViewerActivityMembers(ImageViewerActivity activity) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity_MembersInjector.injectPresenter(activity,
                    imageViewerPresenter());
            return activity;
        }

        /**
         * Depends on SetAppConfigValueUseCase taken from an application provider and cast to that
         * type, rather than on a repository.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigValueUseCase getAppConfigValueUseCase() {
            return new de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigValueUseCase((SetAppConfigValueUseCase) AppComponentImpl.setAppConfigValueUseCaseProvider(appComponentImpl).get());
        }

        /**
         * Gets the search screen view from the module; searchPresenter() uses it.
         */
        private SearchActivity searchActivity() {
            return de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule_ProvideSearchActivityFactory.provideSearchActivity(activityModule, activity);
        }

        static de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.UpdateMyListUseCase updateMyListUseCaseOf(ActivityCImpl activityCImpl) {
            return activityCImpl.updateMyListUseCase();
        }

        /**
         * Gets the checkbox subfilter screen view from the module for
         * checkboxSubfilterPresenter().
         */
        private CheckboxSubfilterActivity checkboxSubfilterActivity() {
            return de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule_ProvideCheckboxSubfilterActivityFactory.provideCheckboxSubfilterActivity(activityModule, activity);
        }

        /**
         * Sets the language screen's presenter field and returns the activity.
         */
        private LanguageActivity injectLanguageActivityMembers(LanguageActivity activity) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivity_MembersInjector.injectPresenter(activity,
                    languagePresenter());
            return activity;
        }

        /**
         * The refresh repository comes from a provider and is cast to RefreshRepository before
         * being wrapped.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshUseCase refreshUseCase() {
            return new de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshUseCase((de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshRepository) AppComponentImpl.refreshRepositoryProvider(appComponentImpl)
                    .get());
        }

        /**
         * Takes the executor, preferences twice, a new RefreshUseCase and the analytics use case,
         * then runs the result through injectRefreshInteractor.
         */
        private RefreshInteractor refreshInteractor() {
            return injectRefreshInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RefreshInteractorFactory.newInstance((threading.ThreadExecutor) AppComponentImpl.threadExecutorProvider(appComponentImpl).get(),
                    AppPreferencesFactory.provide(), AppPreferencesFactory.provide(), refreshUseCase(), analyticsUseCase()));
        }

        static de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetRecipesUseCase getRecipesUseCaseOf(ActivityCImpl activityCImpl) {
            return activityCImpl.getRecipesUseCase();
        }

        /**
         * Uses the presenter's static factory with the checkbox subfilter view and the common
         * interactor.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterPresenter checkboxSubfilterPresenter() {
            return de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterPresenter_Factory.newInstance(checkboxSubfilterActivity(), commonInteractor());
        }

        /**
         * Gets the PDF viewer screen view from the module.
         */
        private PdfViewerActivity pdfViewerActivity() {
            return de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule_ProvidePdfViewerActivityFactory.providePdfViewerActivity(activityModule, activity);
        }

        /**
         * Builds the search presenter with a new RefreshInteractor, history and suggestion use
         * cases, a new result mapper and the badge count use case.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchPresenter searchPresenter() {
            return new de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchPresenter(searchActivity(), refreshInteractor(), searchHistoryUseCase(), searchSuggestionsUseCase(),
                    new searchresults.SearchResultMapper(), badgeCountUseCase());
        }

        static de.lorbevik.business.android.aldi_at_ahead.domain.utils.PriceCalculator priceCalculatorOf(ActivityCImpl activityCImpl) {
            return activityCImpl.priceCalculator();
        }

        /**
         * Builds the account interactor from eight inputs via its factory and then passes it
         * through injectAccountInteractor.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AccountInteractor accountInteractor() {
            return injectAccountInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AccountInteractorFactory.newInstance((threading.ThreadExecutor) AppComponentImpl.threadExecutorProvider(appComponentImpl).get(),
                    AppPreferencesFactory.provide(), accountDetailsUseCase(), customerUseCase(), tokenManager(), authenticationUseCase(), sessionUseCase(), logoutUseCase()));
        }

        /**
         * Injects the login presenter into the given activity; building that presenter also builds
         * its interactor and all use cases it depends on.
         */
        private LoginActivity injectLoginActivityMembers(LoginActivity activity) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity_MembersInjector.injectPresenter(activity, loginPresenter());
            return activity;
        }

        /**
         * Pairs the PDF viewer view with the common interactor through the presenter factory.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerPresenter pdfViewerPresenter() {
            return de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerPresenter_Factory.newInstance(pdfViewerActivity(), commonInteractor());
        }

        /**
         * Gets the session expired screen view from the module.
         */
        private SessionExpiredActivity sessionExpiredActivity() {
            return de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule_ProvideSessionExpiredActivityFactory.provideSessionExpiredActivity(activityModule, activity);
        }

        static suggestions.SearchSuggestionsUseCase searchSuggestionsUseCaseOf(ActivityCImpl activityCImpl) {
            return activityCImpl.searchSuggestionsUseCase();
        }

        /**
         * Gets the checkout email screen view; checkoutRequestEmailPresenter() uses it.
         */
        private CheckoutRequestEmailActivity checkoutRequestEmailActivity() {
            return de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule_ProvideCheckoutRequestEmailActivityFactory.provideCheckoutRequestEmailActivity(activityModule, activity);
        }

        /**
         * Wraps a single tile mapper from tileEntityMapper() in the collection mapper.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.TilesEntityMapper tilesEntityMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.TilesEntityMapper(tileEntityMapper());
        }

        /**
         * Takes the executor, preferences and a new AuthenticationUseCase, then passes the result
         * through injectDeliveryInteractor.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.DeliveryInteractor deliveryInteractor() {
            return injectDeliveryInteractor(DeliveryInteractorFactory.newInstance((threading.ThreadExecutor) AppComponentImpl.threadExecutorProvider(appComponentImpl).get(), AppPreferencesFactory.provide(), authenticationUseCase()));
        }

        static token.TokenManager tokenManagerOf(ActivityCImpl activityCImpl) {
            return activityCImpl.tokenManager();
        }

        /**
         * Builds the checkout email presenter with its view, the common interactor and new email
         * and password validators, the same validator pair that loginPresenter() creates.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.CheckoutRequestEmailPresenter checkoutRequestEmailPresenter() {
            return new de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.CheckoutRequestEmailPresenter(checkoutRequestEmailActivity(),
                    commonInteractor(), new app.validation.EmailValidator(), new validation.PasswordValidator());
        }
    }
}
