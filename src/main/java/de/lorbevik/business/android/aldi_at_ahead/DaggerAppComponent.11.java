/*
 * Builds the object graph that supplies dependencies to Android services, view models and
 * fragments. The application component builder takes the application context module and creates
 * the root component. Each nested builder keeps references to its parent components and takes its
 * one Android object through a null-checked setter. On build() it checks that the setter was
 * called, then creates the matching implementation. The fragment implementation answers each
 * inject call by running private provision methods that assemble presenters, interactors, use
 * cases and mappers. Shared objects come from the root component's providers and activity-level
 * objects from static accessors on the activity component.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.internal.Preconditions;
import de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule;
import de.lorbevik.business.android.aldi_at_ahead.di.FragmentModule;
import de.lorbevik.business.android.aldi_at_ahead.di.SchedulerFactory;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.MyAccountInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.MyAccountInteractorFactory;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.SyncInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.SyncInteractorFactory;
import de.lorbevik.business.android.aldi_at_ahead.utils.PushNotificationService;
import de.lorbevik.business.android.aldi_at_ahead.utils.PushNotificationServiceMembersInjector;
import java.util.Map;

import javax.inject.Provider;

/**
 * Generated dependency graph: component builders and the service, view model and fragment
 * subcomponent implementations.
 */
public final class DaggerAppComponent {

    /**
     * Entry builder for the root component; its private constructor means instances come only from
     * code inside the enclosing class.
     */
    public static final class ApplicationComponentBuilder {
        /**
         * Stays null until setModule is called, and build2 checks it before anything is created.
         */
        private dagger.hilt.android.internal.modules.ApplicationContextModule module;

        private ApplicationComponentBuilder() {
        }

        /**
         * Stores the context module for build2; Preconditions.checkNotNull throws
         * NullPointerException on null, so a null is rejected here rather than later at build
         * time. Returns the same builder so calls can be chained.
         */
        public DaggerAppComponent.ApplicationComponentBuilder setModule(dagger.hilt.android.internal.modules.ApplicationContextModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public de.lorbevik.business.android.aldi_at_ahead.AppComponent build2() {
            // Throws IllegalStateException naming the module class if setModule was never called,
            // so an AppComponentImpl is never constructed without its context module.
            Preconditions.checkBuilderRequirement(this.module, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
            // Every call to build2 creates a new root component, so callers that need one shared
            // graph must keep the returned instance.
            return new AppComponentImpl(this.module);
        }
    }

    /**
     * Builder with no settable inputs: the root component is its only dependency, so build() can
     * be called straight away.
     */
    private static final class ActivityRetainedComponentBuilder implements de.lorbevik.business.android.aldi_at_ahead.ActivityRetainedSubcomponent.Builder {
        private final AppComponentImpl appComponent;

        private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public de.lorbevik.business.android.aldi_at_ahead.ActivityRetainedSubcomponent build() {
            // Each build returns a new retained component linked to the same root component this
            // builder was given.
            return new ActivityRetainedComponentImpl(appComponent);
        }
    }

    /**
     * Creates an activity component under a given root and retained component; setActivity must be
     * called before build().
     */
    private static final class ActivityComponentBuilder implements de.lorbevik.business.android.aldi_at_ahead.ActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        /**
         * Can change until build(); the null check in setActivity and the requirement check in
         * build() together ensure the component always receives a non-null activity.
         */
        private Activity activity;

        private ActivityComponentBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilder setActivity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public de.lorbevik.business.android.aldi_at_ahead.ActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // A new ActivityModule is made on each build, so module state is not shared between
            // activity components, while the root and retained components are passed through
            // unchanged.
            return new ActivityComponentImpl(appComponent, activityRetainedComponent, new ActivityModule(), activity);
        }
    }

    /**
     * Builds the service component directly under the root component; no activity or retained
     * component takes part.
     */
    private static final class ServiceSubcomponentBuilder implements de.lorbevik.business.android.aldi_at_ahead.ServiceSubcomponent.Builder {
        private final AppComponentImpl applicationComponent;

        private Service service;

        private ServiceSubcomponentBuilder(AppComponentImpl applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ServiceSubcomponentBuilder setService(Service service) {
            // Null is rejected here at once; build() then throws IllegalStateException if this
            // setter was never called at all.
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public de.lorbevik.business.android.aldi_at_ahead.ServiceSubcomponent build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(applicationComponent, service);
        }
    }

    /**
     * Fills fields of push notification services from objects held by the root component.
     */
    private static final class ServiceComponentImpl extends de.lorbevik.business.android.aldi_at_ahead.ServiceSubcomponent {
        private final AppComponentImpl applicationComponent;

        private final ServiceComponentImpl self = this;

        private ServiceComponentImpl(AppComponentImpl applicationComponent, Service service) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public void injectMembers(PushNotificationService pushNotificationService) {
            injectPushNotificationService(pushNotificationService);
        }

        /**
         * Sets the token use case on the service through its members injector, taking the value
         * from the root component's static accessor, and returns the same instance so the call can
         * be chained.
         */
        private PushNotificationService injectPushNotificationService(PushNotificationService instance) {
            PushNotificationServiceMembersInjector.injectTokenUseCase(instance, AppComponentImpl.tokenUseCase(applicationComponent));
            return instance;
        }
    }

    /**
     * Collects the two inputs a view model component needs; build() checks them in order, so a
     * missing saved state handle is reported before a missing owner.
     */
    private static final class ViewModelComponentBuilder implements de.lorbevik.business.android.aldi_at_ahead.ViewModelSubcomponent.Builder {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl parentComponent;

        private SavedStateHandle savedStateHandle;

        private dagger.hilt.android.ViewModelLifecycle lifecycleOwner;

        /**
         * Keeps the root and retained components so the view model component it builds can reach
         * both.
         */
        private ViewModelComponentBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl parentComponent) {
            this.appComponent = appComponent;
            this.parentComponent = parentComponent;
        }

        @Override
        public ViewModelComponentBuilder setSavedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder setOwner(dagger.hilt.android.ViewModelLifecycle owner) {
            this.lifecycleOwner = Preconditions.checkNotNull(owner);
            return this;
        }

        @Override
        public de.lorbevik.business.android.aldi_at_ahead.ViewModelSubcomponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            // Checked after the saved state handle; each missing value throws
            // IllegalStateException naming its class.
            Preconditions.checkBuilderRequirement(lifecycleOwner, dagger.hilt.android.ViewModelLifecycle.class);
            return new ViewModelComponentImpl(appComponent, parentComponent, savedStateHandle, lifecycleOwner);
        }
    }

    /**
     * View model component holding references to its root and retained parent components.
     */
    private static final class ViewModelComponentImpl extends de.lorbevik.business.android.aldi_at_ahead.ViewModelSubcomponent {
        private final AppComponentImpl applicationComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ViewModelComponentImpl self = this;

        private ViewModelComponentImpl(AppComponentImpl applicationComponent,
                                       ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandle, dagger.hilt.android.ViewModelLifecycle lifecycleOwnerImpl) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public Map<String, Provider<ViewModel>> viewModelMap() {
            return ImmutableMap.<String, Provider<ViewModel>>of();
        }
    }

    /**
     * Captures all three ancestor components so the fragment component can reach application-wide,
     * retained and activity-level objects.
     */
    private static final class FragmentComponentBuilder implements de.lorbevik.business.android.aldi_at_ahead.FragmentSubcomponent.Builder {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ActivityComponentImpl activityComponent;

        private Fragment fragment;

        private FragmentComponentBuilder(AppComponentImpl appComponent,
                                         ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder setFragment(Fragment fragment) {
            // Null is rejected here; build() throws IllegalStateException if no fragment was ever
            // set.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public de.lorbevik.business.android.aldi_at_ahead.FragmentSubcomponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // Each build gets a new FragmentModule paired with the fragment; the view factories
            // below read both to produce the view objects that presenters receive.
            return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, new FragmentModule(),
                    fragment);
        }
    }

    /**
     * Resolves dependencies for fragment screens. No field here stores a built object, so every
     * call to a provision method runs its construction again, and each injection assembles its
     * presenter's interactors and mappers anew.
     */
    private static final class FragmentComponentImpl extends de.lorbevik.business.android.aldi_at_ahead.FragmentSubcomponent {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        private final ActivityComponentImpl activityComponent;

        private final FragmentComponentImpl self = this;

        /**
         * Passed, together with the fragment, to every view factory; both are fixed at
         * construction.
         */
        private final FragmentModule module;

        private final Fragment fragment;

        private FragmentComponentImpl(AppComponentImpl appComponent,
                                      ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
                                      FragmentModule module, Fragment fragment) {
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.module = module;
            this.fragment = fragment;
        }

        /**
         * Sets the presenter on the given ingredients fragment through its members injector and
         * returns that same fragment.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.IngredientsFragment injectIngredientsFragment(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.IngredientsFragment target) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.IngredientsFragmentMembersInjector.injectPresenter(target,
                    createIngredientsPresenter());
            return target;
        }

        /**
         * Each view method passes the module and the fragment to a factory; the return type is the
         * concrete fragment class that the matching presenter expects as its view.
         */
        private leaflet.LeafletFragment leafletView() {
            return de.lorbevik.business.android.aldi_at_ahead.di.LeafletViewFactory.provide(module, fragment);
        }

        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password.RegistrationPasswordFragment registrationPasswordView() {
            return de.lorbevik.business.android.aldi_at_ahead.di.RegistrationPasswordViewFactory.provide(module, fragment);
        }

        private account.AccountFragment accountView() {
            return de.lorbevik.business.android.aldi_at_ahead.di.AccountViewFactory.provide(module, fragment);
        }

        /**
         * Builds the account use case from the root component's account repository and the value
         * of its remote service provider; the cast throws ClassCastException if the provider
         * yields any other type.
         */
        private usecases.AccountUseCase accountUseCase() {
            return new usecases.AccountUseCase(AppComponentImpl.accountRepository(appComponent), (remote.RemoteService) AppComponentImpl.remoteServiceProvider(appComponent).get());
        }

        /**
         * Wraps a new ingredients warning interactor, so every call builds that interactor chain
         * again.
         */
        private warning.WarningUseCase warningUseCase() {
            return de.lorbevik.business.android.aldi_at_ahead.di.WarningUseCaseFactory.provide(ingredientsWarningInteractor());
        }

        /**
         * Creates the product interactor through its factory with the root component's thread
         * executor, a scheduler, two repositories, the product use case and a new analytics
         * mapper, then runs injectProductInteractor on it before returning it.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductInteractor productInteractor() {
            return injectProductInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductInteractorFactory.newInstance((executor.ThreadExecutor) AppComponentImpl.threadExecutorProvider(appComponent).get(),
                    SchedulerFactory.provide(), userRepository(), settingsRepository(), productUseCase(),
                    de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics.AnalyticsMapperFactory.newInstance()));
        }

        /**
         * Pairs the registration password view with the activity's navigator, so the presenter
         * navigates through the activity component the fragment belongs to.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password.RegistrationPasswordPresenter registrationPasswordPresenter() {
            return new de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password.RegistrationPasswordPresenter(registrationPasswordView(),
                    ActivityComponentImpl.navigator(activityComponent));
        }

        /**
         * Mixes sources: the executor comes from the root component, the account manager, tracking
         * helper and user session from the activity component, and the repositories and mapper
         * from this component; the result is member-injected before it is returned.
         */
        private MyAccountInteractor myAccountInteractor() {
            return injectMyAccountInteractor(MyAccountInteractorFactory.newInstance((executor.ThreadExecutor) AppComponentImpl.threadExecutorProvider(appComponent).get(), SchedulerFactory.provide(),
                    myAccountRepository(), ActivityComponentImpl.accountManager(activityComponent), settingsRepository(), accountMapper(), loginRepository(),
                    ActivityComponentImpl.trackingHelper(activityComponent), ActivityComponentImpl.userSession(activityComponent)));
        }

        /**
         * Argument order differs from accountUseCase: remote service first, then account
         * repository.
         */
        private usecases.DeactivateAccountUseCase deactivateAccountUseCase() {
            return new usecases.DeactivateAccountUseCase((remote.RemoteService) AppComponentImpl.remoteServiceProvider(appComponent).get(), AppComponentImpl.accountRepository(appComponent));
        }

        /**
         * Needs only the executor, a scheduler and the settings repository; warningUseCase, and
         * through it warningsPresenter, depend on this interactor.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.IngredientsWarningInteractor ingredientsWarningInteractor() {
            return injectIngredientsWarningInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.IngredientsWarningInteractorFactory.newInstance((executor.ThreadExecutor) AppComponentImpl.threadExecutorProvider(appComponent).get(),
                    SchedulerFactory.provide(), settingsRepository()));
        }

        /**
         * Deals fragments receive the presenter from createDealsPresenter, set by the members
         * injector on the existing fragment.
         */
        private deals.DealsFragment injectDealsFragment(deals.DealsFragment target) {
            deals.DealsFragmentMembersInjector.injectPresenter(target, createDealsPresenter());
            return target;
        }

        /**
         * Same shape as productInteractor, with the recipe use case in place of the product use
         * case; each call also creates a new analytics mapper.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RecipeInteractor recipeInteractor() {
            return injectRecipeInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RecipeInteractorFactory.newInstance((executor.ThreadExecutor) AppComponentImpl.threadExecutorProvider(appComponent).get(),
                    SchedulerFactory.provide(), userRepository(), settingsRepository(), recipeUseCase(),
                    de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.analytics.AnalyticsMapperFactory.newInstance()));
        }

        /**
         * The username presenter takes the view, the activity navigator and a username mapper that
         * reads strings from the root component's string provider.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username.RegistrationUsernamePresenter registrationUsernamePresenter() {
            return new de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username.RegistrationUsernamePresenter(registrationUsernameView(),
                    ActivityComponentImpl.navigator(activityComponent), usernameViewModelMapper());
        }

        private account.AccountPresenter accountPresenter() {
            // accountView() is called twice, once for each view parameter, so the factory runs
            // twice with the same module and fragment; myAccountInteractor() builds the whole
            // interactor chain for this presenter.
            return new account.AccountPresenter(accountView(), myAccountInteractor(), accountNavigator(), accountView(), accountTracker());
        }

        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateAccountFragment deactivateAccountView() {
            return de.lorbevik.business.android.aldi_at_ahead.di.DeactivateAccountViewFactory.provide(module, fragment);
        }

        private warnings.WarningsPresenter warningsPresenter() {
            // Each warnings presenter gets a new WarningFormatter and a new warning use case
            // chain.
            return new warnings.WarningsPresenter(warningsView(), warningUseCase(), new textformat.WarningFormatter());
        }

        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer.PdfRendererFragment pdfRendererView() {
            return de.lorbevik.business.android.aldi_at_ahead.di.PdfRendererViewFactory.provide(module, fragment);
        }

        private de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.UsernameViewModelMapper usernameViewModelMapper() {
            return new de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.UsernameViewModelMapper(AppComponentImpl.stringProvider(appComponent));
        }

        /**
         * Tile mapper built from a new formatter and a new price mapper on each call; it holds no
         * reference to any component.
         */
        private viewmapping.TileMapper tileMapper() {
            return new viewmapping.TileMapper(new viewmapping.TileFormatter(),
                    new de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.PriceViewModelMapper());
        }

        private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.DeactivateAccountInteractor deactivateAccountInteractor() {
            // Joins the deactivation use case built here with the activity component's logout and
            // session handlers, so those come from the activity that hosts the fragment.
            return injectDeactivateAccountInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.DeactivateAccountInteractorFactory.newInstance((executor.ThreadExecutor) AppComponentImpl.threadExecutorProvider(appComponent).get(),
                    SchedulerFactory.provide(), deactivateAccountUseCase(), ActivityComponentImpl.logoutHandler(activityComponent), ActivityComponentImpl.sessionHandler(activityComponent)));
        }

        /**
         * Unlike most fragments here, special offers receive a local repository rather than a
         * presenter, taken from the root component's provider and cast to LocalRepository.
         */
        private specialoffers.SpecialOffersFragment injectSpecialOffersFragment(specialoffers.SpecialOffersFragment target) {
            specialoffers.SpecialOffersFragmentMembersInjector.injectLocalRepository(target, (local.LocalRepository) AppComponentImpl.localRepositoryProvider(appComponent).get());
            return target;
        }

        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo.NutritionAndGeneralInfoFragment injectNutritionAndGeneralInfoFragment(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo.NutritionAndGeneralInfoFragment target) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo.NutritionAndGeneralInfoFragmentMembersInjector.injectPresenter(target,
                    createNutritionAndGeneralInfoPresenter());
            return target;
        }

        /**
         * Built through its presenter factory from the PDF view, the activity navigator and the
         * PDF use case.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer.PdfRendererPresenter pdfRendererPresenter() {
            return de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer.PdfRendererPresenterFactory.newInstance(pdfRendererView(),
                    ActivityComponentImpl.navigator(activityComponent), pdfUseCase());
        }

        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username.RegistrationUsernameFragment registrationUsernameView() {
            return de.lorbevik.business.android.aldi_at_ahead.di.RegistrationUsernameViewFactory.provide(module, fragment);
        }

        /**
         * Assembles the sync interactor from fourteen arguments: executor and scheduler, eight
         * sync parts built in this component, and four tracking and scheduling objects from the
         * activity component; the result is member-injected before it is returned.
         */
        private SyncInteractor syncInteractor() {
            return injectSyncInteractor(SyncInteractorFactory.newInstance((executor.ThreadExecutor) AppComponentImpl.threadExecutorProvider(appComponent).get(), SchedulerFactory.provide(),
                    myListSync(), basketSync(), favouritesSync(), storeSync(), recipeSync(), settingsSync(), userSync(), productSync(),
                    ActivityComponentImpl.trackingHelper(activityComponent), ActivityComponentImpl.syncScheduler(activityComponent),
                    ActivityComponentImpl.syncPreferences(activityComponent), ActivityComponentImpl.syncTracker(activityComponent)));
        }

        /**
         * Calls deactivateAccountView and deactivateAccountInteractor, which in turn builds
         * deactivateAccountUseCase, so one call creates the whole deactivation chain.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateAccountPresenter deactivateAccountPresenter() {
            return de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateAccountPresenterFactory.newInstance(deactivateAccountView(), deactivateAccountInteractor());
        }

        /**
         * Basket fragments receive their presenter from basketPresenter, which runs again on each
         * injection.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment injectBasketFragment(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment target) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragmentMembersInjector.injectPresenter(target, basketPresenter());
            return target;
        }

        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsFragment injectRecipeDetailsFragment(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsFragment target) {
            de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsFragmentMembersInjector.injectPresenter(target, createRecipeDetailsPresenter());
            return target;
        }

        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment performSearchView() {
            return de.lorbevik.business.android.aldi_at_ahead.di.PerformSearchViewFactory.provide(module, fragment);
        }

        /**
         * The tracking use case takes the value of the root component's tracker provider, cast to
         * the type its constructor requires.
         */
        private tracking.TrackingUseCase trackingUseCase() {
            return new tracking.TrackingUseCase((m7.f_2) AppComponentImpl.trackerProvider(appComponent).get());
        }

        /**
         * Item mapper combining a product mapper and a price mapper; listMapper uses it for the
         * entries of a list.
         */
        private viewmapping.ItemMapper itemMapper() {
            return new viewmapping.ItemMapper(new de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductViewModelMapper(),
                    new de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.PriceViewModelMapper());
        }

        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateConfirmationFragment deactivateConfirmationView() {
            return de.lorbevik.business.android.aldi_at_ahead.di.DeactivateConfirmationViewFactory.provide(module, fragment);
        }

        /**
         * The search presenter draws on three sources: the view and mappers built here; the
         * navigator, search history and search tracker from the activity component; and new query
         * and result formatters made on each call.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchPresenter performSearchPresenter() {
            return new de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchPresenter(performSearchView(),
                    ActivityComponentImpl.navigator(activityComponent), searchViewModelMapper(), ActivityComponentImpl.searchHistory(activityComponent), searchUseCase(),
                    searchRepository(), ActivityComponentImpl.searchTracker(activityComponent), new searchformat.SearchQueryFormatter(), new searchformat.SearchResultFormatter());
        }

        /**
         * Text formatter that resolves strings through the root component's string provider.
         */
        private textutil.TextFormatter textFormatter() {
            return new textutil.TextFormatter(AppComponentImpl.stringProvider(appComponent));
        }

        /**
         * List mapper built from a new header mapper, an item mapper and a section mapper obtained
         * from its factory.
         */
        private viewmapping.ListMapper listMapper() {
            return viewmapping.ListMapperFactory.newInstance(new viewmapping.HeaderMapper(), itemMapper(), viewmapping.SectionMapperFactory.newInstance());
        }

        /**
         * Callers pick an inject overload by the fragment's static type; each overload with a body
         * forwards to its matching private method, which sets fields on the fragment passed in.
         */
        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo.NutritionAndGeneralInfoFragment target) {
            injectNutritionAndGeneralInfoFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.zennetix.salesdates.SalesDatesFragment target) {}

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.PerformSearchTabsFragment target) {
            injectPerformSearchTabsFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username.RegistrationUsernameFragment target) {
            injectRegistrationUsernameFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description.ProductDescriptionFragment target) {
            injectProductDescriptionFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password.RegistrationPasswordFragment target) {
            injectRegistrationPasswordFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings.MainSettingsFragment target) {
            injectMainSettingsFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment target) {
            injectProductDetailsFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.ProductDeliveryAndReturnsNoDropshipFragment target) {
            injectProductDeliveryAndReturnsNoDropshipFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment target) {
            injectHomeFragment(target);
        }

        @Override
        public void inject(app.more.MoreFragment target) {
            injectMoreFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment target) {
            injectEmbeddedWebViewFragment(target);
        }

        /**
         * This overload leads to the repository injection above rather than a presenter injection.
         */
        @Override
        public void inject(specialoffers.SpecialOffersFragment target) {
            injectSpecialOffersFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.IngredientsFragment target) {
            injectIngredientsFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail.ChangeEmailFragment target) {
            injectChangeEmailFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsFragment target) {
            injectRecipeDetailsFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateAccountFragment target) {
            injectDeactivateAccountFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer.PdfRendererFragment target) {
            injectPdfRendererFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment target) {
            injectFavouriteRecipesFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugInformationFragment target) {
            injectDebugInformationFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns.DeliveryReturnsFragment target) {
            injectDeliveryReturnsFragment(target);
        }

        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordFragment target) {
            injectChangePasswordFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment target) {
            injectRecipesFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment target) {
            injectPerformSearchFragment(target);
        }

        @Override
        public void inject(app.language.LanguageSelectionFragment target) {
            injectLanguageSelectionFragment(target);
        }

        @Override
        public void inject(warnings.WarningsFragment target) {
            injectWarningsFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickFragment target) {
            injectPreiskickFragment(target);
        }

        @Override
        public void inject(category.ui.CategoryFragment target) {
            injectCategoryFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment target) {
            injectMyListFragment(target);
        }

        @Override
        public void inject(deals.DealsFragment target) {
            injectDealsFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment target) {
            injectShopFragment(target);
        }

        @Override
        public void inject(app.storelocator.StoreLocatorFragment target) {
            injectStoreLocatorFragment(target);
        }

        @Override
        public void inject(app.store.StoreSettingsFragment target) {
            injectStoreSettingsFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.confirmation.DropshipVoucherConfirmationFragment target) {}

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.MyListSearchFragment target) {
            injectMyListSearchFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.WarrantyFragment target) {
            injectWarrantyFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.PermissionToggleFragment target) {
            injectPermissionToggleFragment(target);
        }

        @Override
        public void inject(promotions.PromotionsFragment target) {
            injectPromotionsFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListFragment target) {
            injectRecipeListFragment(target);
        }

        @Override
        public void inject(account.AccountFragment target) {
            injectAccountFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateConfirmationFragment target) {
            injectDeactivateConfirmationFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.RatingFragment target) {
            injectRatingFragment(target);
        }

        @Override
        public void inject(leaflet.LeafletFragment target) {
            injectLeafletFragment(target);
        }

        /**
         * Injecting the same basket fragment more than once calls basketPresenter again each time.
         */
        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment target) {
            injectBasketFragment(target);
        }

        @Override
        public void inject(checkout.CheckoutFragment target) {
            injectCheckoutFragment(target);
        }

        @Override
        public void inject(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email.RegistrationEmailFragment target) {
            injectRegistrationEmailFragment(target);
        }
    }
}
