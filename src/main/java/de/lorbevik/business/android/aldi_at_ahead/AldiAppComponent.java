/*
 * Connects the app's Android entry points to their dependencies using Dagger/Hilt. Builders
 * collect the required Android object (a Service, an Activity, a Fragment, or a SavedStateHandle
 * with a ViewModelLifecycle), reject null when a value is set and reject a missing value on build,
 * and then create a component implementation. Each component keeps the shared SingletonCImpl and,
 * below it, its parent ActivityRetainedCImpl or ActivityCImpl. ActivityCImpl turns its Activity
 * into screen-typed views through ActivityModule and assembles presenters, interactors and use
 * cases from them and from singleton-level dependencies. Its provision methods cache nothing, so
 * every call builds a new object graph; only objects obtained from SingletonCImpl can be shared
 * between calls.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.DataHelper;
import de.lorbevik.business.android.aldi_at_ahead.di.ExecutionThreadFactory;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.SocialLoginInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.SocialLoginInteractorFactory;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.SplashInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.SplashInteractorFactory;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetWishlistUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredPresenterFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.RatingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio.RadioSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating.RatingSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider.SliderSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutWebViewActivity;
import de.lorbevik.business.android.aldi_at_ahead.utils.PushNotificationService;
import java.util.Map;

import javax.inject.Provider;

/**
 * Has no fields of its own; all state lives in the nested component and builder instances, which
 * reach shared objects through a SingletonCImpl passed down at construction.
 */
public final class AldiAppComponent {

    /**
     * Service-level component that fills the members of a PushNotificationService from bindings
     * reached through its singleton parent.
     */
    private static final class ServiceCImpl extends ServiceC {
        private final ServiceCImpl serviceCImpl = this;
        /**
         * Every dependency this component supplies is looked up through this parent, so services
         * see the same singleton-level objects as activities built from the same parent.
         */
        private final SingletonCImpl singletonCImpl;

        /**
         * Called from ServiceCBuilder.build, which has already failed if no Service was supplied.
         */
        private ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
            this.singletonCImpl = singletonCImpl;
        }

        /**
         * Uses the service's members injector to set its notification handler, which is fetched
         * from the singleton component on every call. Returns the same instance it received, so
         * the call can be chained.
         */
        private PushNotificationService injectPushNotificationService2(PushNotificationService service) {
            de.lorbevik.business.android.aldi_at_ahead.utils.PushNotificationService_MembersInjector.injectNotificationHandler(service,
                    SingletonCImpl.notificationHandler(singletonCImpl));
            return service;
        }

        /**
         * Entry point the service calls to be injected. Until this runs, this component has not
         * set the service's notification handler, so the handler should not be read before
         * injection.
         */
        @Override
        public void injectPushNotificationService(PushNotificationService service) {
            injectPushNotificationService2(service);
        }
    }

    /**
     * Per-ViewModel component tied to a singleton parent and an activity-retained parent.
     */
    private static final class ViewModelCImpl extends ViewModelC {
        private final ViewModelCImpl viewModelCImpl = this;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Both the handle and the lifecycle have already been checked as present by
         * ViewModelCBuilder before this constructor runs.
         */
        private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                SavedStateHandle savedStateHandle, dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Returns an empty immutable map, so looking up any view model key in it yields null and
         * no ViewModel is supplied through this map.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            return com.google.common.collect.ImmutableMap.of();
        }
    }

    /**
     * Collects the one required Service. build must come after service(...) or it fails.
     */
    private static final class ServiceCBuilder implements ServiceC.Builder {
        private Service service;
        private final SingletonCImpl singletonCImpl;

        private ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException when service was never set. Each
         * successful build returns a new ServiceCImpl that shares the same singleton parent as
         * every other component made from that parent.
         */
        @Override
        public ServiceC build() {
            dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
        }

        /**
         * Rejects null here with a NullPointerException rather than at build time. Returns this
         * for chaining, e.g. builder.service(s).build().
         */
        @Override
        public ServiceCBuilder service(Service service) {
            this.service = dagger.internal.Preconditions.checkNotNull(service);
            return this;
        }
    }

    /**
     * Needs both a SavedStateHandle and a ViewModelLifecycle before build. The two setters may be
     * called in either order.
     */
    private static final class ViewModelCBuilder implements ViewModelC.Builder {
        private SavedStateHandle savedStateHandle;
        private dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Checks the two inputs in turn. If neither was set, the failure is reported for
         * SavedStateHandle first, because it is checked first.
         */
        @Override
        public ViewModelC build() {
            dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle,
                    dagger.hilt.android.ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }

        /**
         * Null is rejected at once. Calling this again replaces the earlier handle.
         */
        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
            return this;
        }

        /**
         * Same rule as the handle setter: null fails immediately, and a later call overwrites the
         * stored lifecycle.
         */
        @Override
        public ViewModelCBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
            viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(lifecycle);
            return this;
        }
    }

    /**
     * Builds a fragment component under a given activity component, so fragment-level bindings can
     * reach activity-level and singleton-level objects through the three parents stored here.
     */
    private static final class FragmentCBuilder implements FragmentC.Builder {
        private Fragment fragment;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;

        private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        /**
         * Fails with IllegalStateException if fragment(...) was not called. Each build gets a
         * fresh FragmentModule, so no module instance is shared between fragment components.
         */
        @Override
        public FragmentC build() {
            dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl,
                    new de.lorbevik.business.android.aldi_at_ahead.di.FragmentModule(), fragment);
        }

        /**
         * Null fails fast with NullPointerException. Returns this so the call can be chained
         * straight into build.
         */
        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Collects the Activity whose component will build that screen's presenter graph.
     */
    private static final class ActivityCBuilder implements ActivityC.Builder {
        private Activity activity;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * A new ActivityModule is created for each activity component. It and the held activity
         * are what every screen-typed provider in ActivityCImpl passes to the module.
         */
        @Override
        public ActivityC build() {
            dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl,
                    new de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule(), activity);
        }

        /**
         * Rejects null at once; a second call replaces the stored activity.
         */
        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
            return this;
        }
    }

    /**
     * Needs no input, so build can be called straight away; each call makes a separate
     * ActivityRetainedCImpl over the same singleton parent.
     */
    private static final class ActivityRetainedCBuilder implements ActivityRetainedC.Builder {
        private final SingletonCImpl singletonCImpl;

        private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ActivityRetainedC build() {
            return new ActivityRetainedCImpl(singletonCImpl);
        }
    }

    /**
     * Activity-level component that assembles screen presenters and the interactors behind them.
     * Its provision methods construct new objects on every call. The thread executor, connectivity
     * checker, preferences, configuration and repositories come from the singleton parent.
     */
    private static final class ActivityCImpl extends ActivityC {
        private final SingletonCImpl singletonCImpl;
        private final de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule activityModule;
        private final Activity activity;

        /**
         * Stores the module and activity that each screen-typed provider below hands to
         * ActivityModule, and the singleton parent used for shared lookups.
         */
        private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule activityModule, Activity activity) {
            this.singletonCImpl = singletonCImpl;
            this.activityModule = activityModule;
            this.activity = activity;
        }

        /**
         * Writes into MainActivity a presenter built by mainPresenter(), then returns the same
         * activity.
         */
        private MainActivity injectMainActivity2(MainActivity activity) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity_MembersInjector.injectPresenter(activity, mainPresenter());
            return activity;
        }

        /**
         * Builds a chain of fresh objects: a new CurrencyFormat feeds a new PriceFormatRules,
         * which feeds this formatter. Two calls therefore give two independent formatters.
         */
        private de.lorbevik.business.android.aldi_at_ahead.formatting.PriceFormatter priceFormatter() {
            return new de.lorbevik.business.android.aldi_at_ahead.formatting.PriceFormatter(priceFormatRules());
        }

        /**
         * Pairs the expired-session view with its interactor, both built anew by their own
         * provision methods on each call.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredPresenter sessionExpiredPresenter() {
            return SessionExpiredPresenterFactory.newInstance(sessionExpiredView(), sessionExpiredInteractor());
        }

        /**
         * Static bridge that lets other nested components holding this ActivityCImpl reach its
         * private session-store binding. Each of the other static ...Of methods in this class
         * follows the same pattern for its own binding.
         */
        static de.lorbevik.business.android.aldi_at_ahead.session.SessionStore sessionStoreOf(ActivityCImpl activityCImpl) {
            return activityCImpl.sessionStore();
        }

        /**
         * Asks the module's provider for the checkout view, passing the module and the held
         * activity. The checkout presenter below talks to this view.
         */
        private CheckoutWebViewActivity checkoutWebViewActivity() {
            return de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule_ProvideCheckoutWebViewActivityFactory.provideCheckoutWebViewActivity(activityModule, activity);
        }

        /**
         * Each PreisKickMapper gets its own new PreisKickItemMapper; nothing is shared between
         * mapper instances.
         */
        private de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.preiskick.PreisKickMapper preisKickMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.preiskick.PreisKickMapper(new de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.preiskick.PreisKickItemMapper());
        }

        /**
         * Settings view obtained from the module for the held activity; the settings presenter is
         * its consumer.
         */
        private SettingsActivity settingsActivity() {
            return de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule_ProvideSettingsActivityFactory.provideSettingsActivity(activityModule, activity);
        }

        /**
         * Bridge for the resource-provider binding.
         */
        static de.lorbevik.business.android.aldi_at_ahead.resources.ResourceProvider resourceProviderOf(ActivityCImpl activityCImpl) {
            return activityCImpl.resourceProvider();
        }

        /**
         * The factory takes the checkout view first and the checkout interactor second, in that
         * positional order.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutWebViewPresenter checkoutWebViewPresenter() {
            return de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutWebViewPresenterFactory.newInstance(checkoutWebViewActivity(), checkoutInteractor());
        }

        /**
         * Sets the PDF viewer's presenter and hands the same activity back.
         */
        private PdfViewerActivity injectPdfViewerActivity2(PdfViewerActivity activity) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity_MembersInjector.injectPresenter(activity, pdfViewerPresenter());
            return activity;
        }

        /**
         * Rules wrap a new CurrencyFormat on every call, so formatters never share rule objects.
         */
        private de.lorbevik.business.android.aldi_at_ahead.formatting.PriceFormatRules priceFormatRules() {
            return new de.lorbevik.business.android.aldi_at_ahead.formatting.PriceFormatRules(new de.lorbevik.business.android.aldi_at_ahead.formatting.CurrencyFormat());
        }

        /**
         * Built with the presenter's constructor directly. Its CommonInteractor is rebuilt in full
         * here, as it is for every presenter that asks for one.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsPresenter settingsPresenter() {
            return new de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsPresenter(settingsActivity(), commonInteractor());
        }

        /**
         * Bridge for the my-list use case binding.
         */
        static de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetMyListUseCase getMyListUseCaseOf(ActivityCImpl activityCImpl) {
            return activityCImpl.getMyListUseCase();
        }

        /**
         * Wraps the user repository supplied by the singleton parent, so every copy of this use
         * case reads through whatever repository that parent returns.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetUserUseCase getUserUseCase() {
            return new de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetUserUseCase(SingletonCImpl.userRepository(singletonCImpl));
        }

        /**
         * Injects the product-video presenter and returns the same activity.
         */
        private ProductVideoActivity injectProductVideoActivity2(ProductVideoActivity activity) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoActivity_MembersInjector.injectPresenter(activity,
                    productVideoPresenter());
            return activity;
        }

        /**
         * Product-video view from the module. productVideoPresenter calls this twice.
         */
        private ProductVideoActivity productVideoActivity() {
            return de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule_ProvideProductVideoActivityFactory.provideProductVideoActivity(activityModule, activity);
        }

        /**
         * PriceUtils reads the app configuration held by the singleton parent.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.utils.PriceUtils priceUtils() {
            return new de.lorbevik.business.android.aldi_at_ahead.domain.utils.PriceUtils(SingletonCImpl.appConfiguration(singletonCImpl));
        }

        /**
         * Bridge for the product-list use case binding.
         */
        static de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetProductsUseCase getProductsUseCaseOf(ActivityCImpl activityCImpl) {
            return activityCImpl.getProductsUseCase();
        }

        /**
         * Confirmation-email view obtained from the module for the held activity.
         */
        private ConfirmationEmailActivity confirmationEmailActivity() {
            return de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule_ProvideConfirmationEmailActivityFactory.provideConfirmationEmailActivity(activityModule, activity);
        }

        /**
         * Creates the interactor through its factory with the shared thread executor, a new
         * execution thread and a new reviews use case, then runs members injection on the result
         * before returning it. The cast narrows the provider's result to ThreadExecutor.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ReviewInteractor reviewInteractor() {
            return injectReviewInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ReviewInteractorFactory.newInstance((de.lorbevik.business.android.aldi_at_ahead.executor.ThreadExecutor) SingletonCImpl.threadExecutorProvider(singletonCImpl).get(),
                    ExecutionThreadFactory.provideExecutionThread(), getReviewsUseCase()));
        }

        /**
         * Slider subfilter view from the module for the held activity.
         */
        private SliderSubfilterActivity sliderSubfilterActivity() {
            return de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule_ProvideSliderSubfilterActivityFactory.provideSliderSubfilterActivity(activityModule, activity);
        }

        /**
         * Bridge for the product-details use case binding.
         */
        static de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetProductDetailsUseCase getProductDetailsUseCaseOf(ActivityCImpl activityCImpl) {
            return activityCImpl.getProductDetailsUseCase();
        }

        /**
         * Confirmation presenter gets its view and a freshly built CommonInteractor.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailPresenter confirmationEmailPresenter() {
            return de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailPresenterFactory.newInstance(confirmationEmailActivity(), commonInteractor());
        }

        /**
         * Sets the radio subfilter's presenter and returns the same activity.
         */
        private RadioSubfilterActivity injectRadioSubfilterActivity2(RadioSubfilterActivity activity) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio.RadioSubfilterActivity_MembersInjector.injectPresenter(activity, radioSubfilterPresenter());
            return activity;
        }

        /**
         * productVideoActivity() is called twice, once for the first parameter and once for the
         * third. Each call goes back to the module with the same held activity.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoPresenter productVideoPresenter() {
            return de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoPresenterFactory.newInstance(productVideoActivity(),
                    commonInteractor(), productVideoActivity());
        }

        /**
         * Slider subfilter presenter over its view and a new CommonInteractor.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider.SliderSubfilterPresenter sliderSubfilterPresenter() {
            return de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider.SliderSubfilterPresenterFactory.newInstance(sliderSubfilterActivity(), commonInteractor());
        }

        /**
         * Bridge for the price formatter, which is rebuilt on each access.
         */
        static de.lorbevik.business.android.aldi_at_ahead.formatting.PriceFormatter priceFormatterOf(ActivityCImpl activityCImpl) {
            return activityCImpl.priceFormatter();
        }

        /**
         * Wraps the settings repository from the singleton parent.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetSettingsUseCase getSettingsUseCase() {
            return new de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetSettingsUseCase(SingletonCImpl.settingsRepository(singletonCImpl));
        }

        /**
         * Injects the rating subfilter presenter and returns the same activity.
         */
        private RatingSubfilterActivity injectRatingSubfilterActivity2(RatingSubfilterActivity activity) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating.RatingSubfilterActivity_MembersInjector.injectPresenter(activity, ratingSubfilterPresenter());
            return activity;
        }

        private RadioSubfilterActivity radioSubfilterActivity() {
            return de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule_ProvideRadioSubfilterActivityFactory.provideRadioSubfilterActivity(activityModule, activity);
        }

        /**
         * Social-login view from the module; socialLoginPresenter uses it as its view.
         */
        private SocialLoginActivity socialLoginActivity() {
            return de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule_ProvideSocialLoginActivityFactory.provideSocialLoginActivity(activityModule, activity);
        }

        /**
         * Bridge for the rating helper binding.
         */
        static de.lorbevik.business.android.aldi_at_ahead.ratings.RatingHelper ratingHelperOf(ActivityCImpl activityCImpl) {
            return activityCImpl.ratingHelper();
        }

        /**
         * The largest graph in this class. The factory receives the shared executor, a new
         * execution thread, the singleton connectivity checker, a fresh event tracker, sixteen use
         * cases plus the session store, and the singleton preferences manager. Every call rebuilds
         * all of them before members injection runs. Several parameters share a type, so swapping
         * two of them would compile yet wire the wrong object.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CommonInteractor commonInteractor() {
            return injectCommonInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CommonInteractorFactory.newInstance((de.lorbevik.business.android.aldi_at_ahead.executor.ThreadExecutor) SingletonCImpl.threadExecutorProvider(singletonCImpl).get(),
                    ExecutionThreadFactory.provideExecutionThread(), (de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityChecker) SingletonCImpl.connectivityCheckerProvider(singletonCImpl).get(), eventTracker(), updateFavouritesUseCase(), getStoreUseCase(),
                    addToCartUseCase(), getCategoriesUseCase(), sessionStore(), getBannersUseCase(), getMyListUseCase(), getBrandsUseCase(), trackProductUseCase(), getCountryUseCase(), getCurrencyUseCase(), validateQuantityUseCase(), getAppConfigUseCase(), getUserStatusUseCase(), getTranslationsUseCase(), getVoucherUseCase(), getPromotionsUseCase(),
                    (de.lorbevik.business.android.aldi_at_ahead.prefs.PreferencesManager) SingletonCImpl.preferencesManagerProvider(singletonCImpl).get()));
        }

        /**
         * Sets the ratings presenter and returns the same activity.
         */
        private RatingsActivity injectRatingsActivity2(RatingsActivity activity) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.RatingsActivity_MembersInjector.injectPresenter(activity, ratingsPresenter());
            return activity;
        }

        /**
         * Radio subfilter presenter built over its view and a new CommonInteractor.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio.RadioSubfilterPresenter radioSubfilterPresenter() {
            return de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio.RadioSubfilterPresenterFactory.newInstance(radioSubfilterActivity(), commonInteractor());
        }

        /**
         * Combines login, logout and token-saving use cases with the app configuration, event and
         * screen trackers and the remote config from the singleton parent, then runs members
         * injection. The casts narrow each provider result to the type the factory declares.
         */
        private SocialLoginInteractor socialLoginInteractor() {
            return injectSocialLoginInteractor(SocialLoginInteractorFactory.newInstance((de.lorbevik.business.android.aldi_at_ahead.executor.ThreadExecutor) SingletonCImpl.threadExecutorProvider(singletonCImpl).get(), ExecutionThreadFactory.provideExecutionThread(), loginUseCase(), logoutUseCase(), saveTokenUseCase(), SingletonCImpl.appConfiguration(singletonCImpl), eventTracker(), screenTracker(),
                    (de.lorbevik.business.android.aldi_at_ahead.config.RemoteConfig) SingletonCImpl.remoteConfigProvider(singletonCImpl).get()));
        }

        /**
         * Bridge for the resource formatter binding.
         */
        static de.lorbevik.business.android.aldi_at_ahead.resources.ResourceFormatter resourceFormatterOf(ActivityCImpl activityCImpl) {
            return activityCImpl.resourceFormatter();
        }

        /**
         * Entry view from the module. entryPresenter asks for it twice.
         */
        private EntryActivity entryActivity() {
            return de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule_ProvideEntryActivityFactory.provideEntryActivity(activityModule, activity);
        }

        /**
         * Injects the voucher redemption presenter and returns the same activity.
         */
        private RedeemVoucherActivity injectRedeemVoucherActivity2(RedeemVoucherActivity activity) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity_MembersInjector.injectPresenter(activity, redeemVoucherPresenter());
            return activity;
        }

        private RatingSubfilterActivity ratingSubfilterActivity() {
            return de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule_ProvideRatingSubfilterActivityFactory.provideRatingSubfilterActivity(activityModule, activity);
        }

        /**
         * Gives this presenter its own new profile, account and token mappers and a new password
         * validator, so none of these is shared with other presenters.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginPresenter socialLoginPresenter() {
            return new de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginPresenter(socialLoginActivity(), socialLoginInteractor(),
                    new de.lorbevik.business.android.aldi_at_ahead.social.SocialProfileMapper(), new de.lorbevik.business.android.aldi_at_ahead.validation.PasswordValidator(), new de.lorbevik.business.android.aldi_at_ahead.social.SocialAccountMapper(), new de.lorbevik.business.android.aldi_at_ahead.social.SocialTokenMapper());
        }

        /**
         * Bridge for the tracking helper binding.
         */
        static de.lorbevik.business.android.aldi_at_ahead.tracking.TrackingHelper trackingHelperOf(ActivityCImpl activityCImpl) {
            return activityCImpl.trackingHelper();
        }

        /**
         * Gathers cart, registration, email check, password reset, token, consent, legal text and
         * sync use cases with both trackers. The interactor is made by the factory and then
         * members-injected. The argument order follows the factory's parameter list.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.EntryInteractor entryInteractor() {
            return injectEntryInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.EntryInteractorFactory.newInstance((de.lorbevik.business.android.aldi_at_ahead.executor.ThreadExecutor) SingletonCImpl.threadExecutorProvider(singletonCImpl).get(),
                    ExecutionThreadFactory.provideExecutionThread(), getCartUseCase(), registerUseCase(), checkEmailUseCase(), resetPasswordUseCase(), saveTokenUseCase(), eventTracker(), getUserUseCase(), getConsentsUseCase(), saveConsentsUseCase(), screenTracker(), getLegalTextsUseCase(), syncDataUseCase()));
        }

        /**
         * Supplies a new RatingMapper, separate from the one ratingHelper() creates.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating.RatingSubfilterPresenter ratingSubfilterPresenter() {
            return de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating.RatingSubfilterPresenterFactory.newInstance(ratingSubfilterActivity(), commonInteractor(),
                    new app.mapper2.RatingMapper());
        }

        private SortingItemsActivity sortingItemsActivity() {
            return de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule_ProvideSortingItemsActivityFactory.provideSortingItemsActivity(activityModule, activity);
        }

        /**
         * Bridge for the resource loader binding.
         */
        static de.lorbevik.business.android.aldi_at_ahead.resources.ResourceLoader resourceLoaderOf(ActivityCImpl activityCImpl) {
            return activityCImpl.resourceLoader();
        }

        /**
         * Passes entryActivity() twice, as the view and again in the fifth position, together with
         * new email and password validators and the deep-link handler.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryPresenter entryPresenter() {
            return new de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryPresenter(entryActivity(), entryInteractor(),
                    new app.validation.EmailValidator(), new de.lorbevik.business.android.aldi_at_ahead.validation.PasswordValidator(), entryActivity(), deepLinkHandler());
        }

        /**
         * Sets the registration presenter and returns the same activity.
         */
        private RegistrationActivity injectRegistrationActivity2(RegistrationActivity activity) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationActivity_MembersInjector.injectPresenter(activity, registrationPresenter());
            return activity;
        }

        private RatingsActivity ratingsActivity() {
            return de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule_ProvideRatingsActivityFactory.provideRatingsActivity(activityModule, activity);
        }

        /**
         * Sorting presenter over its view and a new CommonInteractor.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsPresenter sortingItemsPresenter() {
            return new de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsPresenter(sortingItemsActivity(), commonInteractor());
        }

        /**
         * Bridge for the cart use case binding.
         */
        static de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCartUseCase getCartUseCaseOf(ActivityCImpl activityCImpl) {
            return activityCImpl.getCartUseCase();
        }

        /**
         * StorageCleaner works on the storage database supplied by the singleton parent.
         */
        private de.lorbevik.business.android.aldi_at_ahead.storage.StorageCleaner storageCleaner() {
            return new de.lorbevik.business.android.aldi_at_ahead.storage.StorageCleaner(SingletonCImpl.storageDatabase(singletonCImpl));
        }

        /**
         * Ratings presenter over its view and a new CommonInteractor.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.RatingsPresenter ratingsPresenter() {
            return new de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.RatingsPresenter(ratingsActivity(), commonInteractor());
        }

        private SplashActivity splashActivity() {
            return de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule_ProvideSplashActivityFactory.provideSplashActivity(activityModule, activity);
        }

        /**
         * Bridge for the store use case binding.
         */
        static de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetStoreUseCase getStoreUseCaseOf(ActivityCImpl activityCImpl) {
            return activityCImpl.getStoreUseCase();
        }

        /**
         * Each FilterMapper gets a new group mapper and a new value mapper.
         */
        private de.lorbevik.business.android.aldi_at_ahead.filtering.FilterMapper filterMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.filtering.FilterMapper(new de.lorbevik.business.android.aldi_at_ahead.filtering.FilterGroupMapper(), new de.lorbevik.business.android.aldi_at_ahead.filtering.FilterValueMapper());
        }

        /**
         * Sets the reset-password presenter and returns the same activity.
         */
        private ResetPasswordActivity injectResetPasswordActivity2(ResetPasswordActivity activity) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity_MembersInjector.injectPresenter(activity, resetPasswordPresenter());
            return activity;
        }

        /**
         * Pairs a new RatingMapper with the singleton app configuration.
         */
        private de.lorbevik.business.android.aldi_at_ahead.ratings.RatingHelper ratingHelper() {
            return new de.lorbevik.business.android.aldi_at_ahead.ratings.RatingHelper(new app.mapper2.RatingMapper(), SingletonCImpl.appConfiguration(singletonCImpl));
        }

        /**
         * Startup graph covering app version, config, forced update, feature toggles, onboarding,
         * cache clearing, language, cart, region, token refresh, notifications, migration, push
         * settings, categories, delivery options, terms, maintenance and startup data. All of it
         * is rebuilt per call, and priceUtils and dateUtils each read the singleton configuration.
         * Keep the arguments in the factory's order.
         */
        private SplashInteractor splashInteractor() {
            return injectSplashInteractor(SplashInteractorFactory.newInstance((de.lorbevik.business.android.aldi_at_ahead.executor.ThreadExecutor) SingletonCImpl.threadExecutorProvider(singletonCImpl).get(), ExecutionThreadFactory.provideExecutionThread(), getAppVersionUseCase(), getAppConfigUseCase(), checkForceUpdateUseCase(), getFeatureTogglesUseCase(), getOnboardingUseCase(), clearCacheUseCase(), priceUtils(), getLanguageUseCase(), getCartUseCase(),
                    getRegionUseCase(), eventTracker(), refreshTokenUseCase(), getNotificationsUseCase(), migrateDataUseCase(), getPushSettingsUseCase(), dateUtils(), (de.lorbevik.business.android.aldi_at_ahead.prefs.PreferencesManager) SingletonCImpl.preferencesManagerProvider(singletonCImpl).get(), getCategoriesUseCase(), getDeliveryOptionsUseCase(), getTermsUseCase(), getMaintenanceUseCase(), getStartupDataUseCase()));
        }

        /**
         * Bridge for the favourites-update use case binding.
         */
        static de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateFavouritesUseCase updateFavouritesUseCaseOf(ActivityCImpl activityCImpl) {
            return activityCImpl.updateFavouritesUseCase();
        }

        /**
         * Combines the user, favourites and product repositories and the app configuration from
         * the singleton parent with a freshly built favourites-update use case.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.FavouritesUseCase favouritesUseCase() {
            return new de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.FavouritesUseCase(SingletonCImpl.userRepository(singletonCImpl), SingletonCImpl.appConfiguration(singletonCImpl),
                    SingletonCImpl.favouritesRepository(singletonCImpl), SingletonCImpl.productRepository(singletonCImpl), updateFavouritesUseCase());
        }

        /**
         * Each call creates a new repository over the singleton's voucher API and LocalConfig; the
         * cast narrows the provider result.
         */
        private de.lorbevik.business.android.aldi_at_ahead.voucher.VoucherRepository voucherRepository() {
            return new de.lorbevik.business.android.aldi_at_ahead.voucher.VoucherRepository(SingletonCImpl.voucherApi(singletonCImpl), (de.lorbevik.business.android.aldi_at_ahead.config.LocalConfig) SingletonCImpl.localConfigProvider(singletonCImpl).get());
        }

        /**
         * Splash presenter takes the splash view, a fully rebuilt splash interactor and the
         * deep-link handler.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashPresenter splashPresenter() {
            return new de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashPresenter(splashActivity(), splashInteractor(), deepLinkHandler());
        }

        /**
         * Bridge for the wishlist use case binding.
         */
        static GetWishlistUseCase getWishlistUseCaseOf(ActivityCImpl activityCImpl) {
            return activityCImpl.getWishlistUseCase();
        }

        private FilterActivity filterActivity() {
            return de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule_ProvideFilterActivityFactory.provideFilterActivity(activityModule, activity);
        }

        private RedeemVoucherActivity redeemVoucherActivity() {
            return de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule_ProvideRedeemVoucherActivityFactory.provideRedeemVoucherActivity(activityModule, activity);
        }

        private ThreeSixtyImageActivity threeSixtyImageActivity() {
            return de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule_ProvideThreeSixtyImageActivityFactory.provideThreeSixtyImageActivity(activityModule, activity);
        }

        /**
         * Bridge for the cart-update use case binding.
         */
        static de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartUseCase updateCartUseCaseOf(ActivityCImpl activityCImpl) {
            return activityCImpl.updateCartUseCase();
        }

        /**
         * Like the product-video presenter, passes filterActivity() in both the first and the
         * third position.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterPresenter filterPresenter() {
            return de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterPresenterFactory.newInstance(filterActivity(), commonInteractor(), filterActivity());
        }

        /**
         * Builds the voucher interactor from a fresh VoucherRepository, the singleton DataHelper,
         * the voucher content use case and the event tracker, then members-injects it.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.VoucherInteractor voucherInteractor() {
            return injectVoucherInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.VoucherInteractorFactory.newInstance((de.lorbevik.business.android.aldi_at_ahead.executor.ThreadExecutor) SingletonCImpl.threadExecutorProvider(singletonCImpl).get(),
                    ExecutionThreadFactory.provideExecutionThread(), voucherRepository(), (DataHelper) SingletonCImpl.dataHelperProvider(singletonCImpl).get(), getVoucherContentUseCase(), eventTracker()));
        }

        /**
         * 360-degree image presenter over its view and a new CommonInteractor.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImagePresenter threeSixtyImagePresenter() {
            return de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImagePresenterFactory.newInstance(threeSixtyImageActivity(),
                    commonInteractor());
        }

        /**
         * Bridge for the screen tracker binding.
         */
        static de.lorbevik.business.android.aldi_at_ahead.tracking.ScreenTracker screenTrackerOf(ActivityCImpl activityCImpl) {
            return activityCImpl.screenTracker();
        }

        /**
         * DateUtils reads the singleton app configuration, like PriceUtils above.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.utils.DateUtils dateUtils() {
            return new de.lorbevik.business.android.aldi_at_ahead.domain.utils.DateUtils(SingletonCImpl.appConfiguration(singletonCImpl));
        }

        /**
         * Sets the search presenter and returns the same activity.
         */
        private SearchActivity injectSearchActivity2(SearchActivity activity) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity_MembersInjector.injectPresenter(activity, searchPresenter());
            return activity;
        }
    }
}
