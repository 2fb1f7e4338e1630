/*
 * Builds a tree of dependency-injection components: a root application component plus
 * activity-retained, activity, fragment, view-model and service children. A caller starts at
 * builder(), supplies the application context module and calls build(). Each child builder
 * receives its parent components through its constructor, and most also need their Android object
 * set before build(). Every child keeps a reference to the root, and the activity and fragment
 * children also keep the retained component, so lookups climb the tree. The private inject methods
 * fill fields of interactors, two activities and a push service from bindings read off the root or
 * from use-case getters.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.preferences.ConfigurationSharedPreferencesDataSource;
import app.webview.BaseWebViewActivityInjector;
import analytics2.AnalyticsTracker;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule;
import de.lorbevik.business.android.aldi_at_ahead.di.FragmentModule;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.SettingsInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.StartupInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.UpdateAppConfigurationInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivityInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutActivityMembersInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutWebViewActivity;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker;
import de.lorbevik.business.android.aldi_at_ahead.utils.PushNotificationService;
import de.lorbevik.business.android.aldi_at_ahead.utils.PushNotificationServiceMembersInjector;
import java.util.Map;

import javax.inject.Provider;

/**
 * Works only as a namespace: the public entry points are builder() and
 * ApplicationComponentBuilder, and every component implementation is a private nested class
 * reached through a builder.
 */
public final class AppComponents {
    /**
     * Returns a new builder on each call, so two calls can produce two independent
     * AppComponentImpl roots that share nothing created here.
     */
    public static ApplicationComponentBuilder builder() {
        return new ApplicationComponentBuilder();
    }

    /**
     * Collects the single required module for the root component, and nothing else. The private
     * constructor means the only way to get an instance is AppComponents.builder().
     */
    public static final class ApplicationComponentBuilder {
        /**
         * Stays null until applicationContextModule(...) is called, and build() rejects that null
         * case.
         */
        private dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

        private ApplicationComponentBuilder() {
        }

        /**
         * Stores the module and returns this so calls can chain, for example
         * builder().applicationContextModule(m).build(). Preconditions.checkNotNull throws
         * NullPointerException on a null argument, so the field is never set to null here. A
         * second call replaces the earlier module.
         */
        public ApplicationComponentBuilder applicationContextModule(
                dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public AppComponent build() {
            // applicationContextModule(...) has to be called first. Otherwise the field is still
            // null when it is passed to Preconditions.checkBuilderRequirement and AppComponentImpl.
            Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
            // Each build() call creates a new root from the current module, so calling it twice
            // yields two separate roots that hold the same module object.
            return new AppComponentImpl(applicationContextModule);
        }
    }

    /**
     * Needs no input beyond the root, so build() can be called at once. Each call yields a new
     * retained component with its own lazily created lifecycle.
     */
    private static final class ActivityRetainedComponentBuilder implements ActivityRetainedSubcomponent.Builder {
        private final AppComponentImpl appComponent;

        private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedSubcomponent build() {
            // No precondition check is needed because the only dependency, the root, was fixed in
            // the constructor.
            return new ActivityRetainedComponent(appComponent);
        }
    }

    /**
     * Builds the service-level child, which needs the root and the Android Service that is being
     * injected.
     */
    private static final class ServiceComponentBuilder implements ServiceSubcomponent.Builder {
        private final AppComponentImpl appComponent;

        private Service service;

        private ServiceComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            // A null service throws NullPointerException from checkNotNull. Repeated calls
            // overwrite the stored service, and the last value set is the one build() uses.
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceSubcomponent build() {
            // service(...) has to be called first. Otherwise the field is still null when it is
            // passed to Preconditions.checkBuilderRequirement and ServiceComponentImpl.
            Preconditions.checkBuilderRequirement(service, Service.class);
            // The new component keeps the root so its injector can read root-level bindings such
            // as the token use case.
            return new ServiceComponentImpl(appComponent, service);
        }
    }

    /**
     * Instances come from ActivityRetainedComponent.activityComponentBuilder(), so every activity
     * component built here is tied to that one retained component and to the root.
     */
    private static final class ActivityComponentBuilder implements ActivitySubcomponent.Builder {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponent activityRetainedComponent;

        private Activity activity;

        private ActivityComponentBuilder(AppComponentImpl appComponent,
                                         ActivityRetainedComponent activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // checkNotNull throws NullPointerException on null. A later call replaces the earlier
            // activity, and the builder returns itself for chaining.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivitySubcomponent build() {
            // activity(...) has to be called first. Otherwise the field is still null when it is
            // passed to Preconditions.checkBuilderRequirement and ActivityComponentImpl.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // A new ActivityModule is made on every build, so no ActivityModule object is shared
            // between two built activity components.
            return new ActivityComponentImpl(appComponent, activityRetainedComponent, new ActivityModule(), activity);
        }
    }

    /**
     * Unlike the activity builder, this one also captures the activity component, so a fragment
     * component can reach activity, retained and root levels.
     */
    private static final class FragmentComponentBuilder implements FragmentSubcomponent.Builder {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponent activityRetainedComponent;

        private final ActivityComponentImpl activityComponent;

        private Fragment fragment;

        private FragmentComponentBuilder(AppComponentImpl appComponent,
                                         ActivityRetainedComponent activityRetainedComponent,
                                         ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // Rejects null with NullPointerException and returns this for chaining, in the same
            // way as the other builders.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentSubcomponent build() {
            // fragment(...) has to be called first. While the field is still null,
            // checkBuilderRequirement throws IllegalStateException naming Fragment and no
            // component is constructed.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // A new FragmentModule is created on each build, and the three parent components are
            // passed on unchanged, so sibling fragments of one activity share the same parents.
            return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, new FragmentModule(), fragment);
        }
    }

    /**
     * The inject methods set members through static injector helpers. They take two values from
     * root providers (connection checker and configuration preferences) and the rest from use-case
     * getter calls such as getAccountUseCase().
     */
    private static final class ActivityComponentImpl extends ActivitySubcomponent {
        private final AppComponentImpl appComponent;

        /**
         * Points at this same object. Java runs field initializers before the constructor body, so
         * the reference is set before the other fields are assigned.
         */
        private final ActivityComponentImpl activityComponent = this;

        private final ActivityRetainedComponent activityRetainedComponent;

        private final ActivityModule activityModule;

        private final Activity activity;

        private ActivityComponentImpl(AppComponentImpl appComponent,
                                      ActivityRetainedComponent activityRetainedComponent,
                                      ActivityModule activityModule, Activity activityParam) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityModule = activityModule;
            this.activity = activityParam;
        }

        // Each interactor receives the same set of shared dependencies.
        private SettingsInteractor injectSettingsInteractor(SettingsInteractor interactor) {
            // Members are set one after another through InteractorMembersInjector, and the same
            // instance is returned, so a caller can inject and use it in one expression. The
            // connection checker comes from a root provider and is cast, so a provider that yields
            // another type throws ClassCastException here.
            InteractorMembersInjector.injectConnectionChecker(interactor,
                    (ConnectionChecker) AppComponentImpl.connectionCheckerProviderOf(appComponent).get());
            InteractorMembersInjector.injectAccountUseCase(interactor, getAccountUseCase());
            InteractorMembersInjector.injectUserUseCase(interactor, getUserUseCase());
            InteractorMembersInjector.injectBasketUseCase(interactor, getBasketUseCase());
            InteractorMembersInjector.injectMyListUseCase(interactor, getMyListUseCase());
            InteractorMembersInjector.injectLoginUseCase(interactor, getLoginUseCase());
            InteractorMembersInjector.injectLanguageUseCase(interactor, getLanguageUseCase());
            InteractorMembersInjector.injectMyListSyncUseCase(interactor, getMyListSyncUseCase());
            InteractorMembersInjector.injectSettingsUseCase(interactor, getSettingsUseCase());
            InteractorMembersInjector.injectStoreSelectionUseCase(interactor, getStoreSelectionUseCase());
            InteractorMembersInjector.injectUserSessionUseCase(interactor, getUserSessionUseCase());
            InteractorMembersInjector.injectStoreUseCase(interactor, getStoreUseCase());
            InteractorMembersInjector.injectTrackingUseCase(interactor, getTrackingUseCase());
            InteractorMembersInjector.injectTrackingUserUseCase(interactor, getTrackingUserUseCase());
            InteractorMembersInjector.injectTrackingScreenUseCase(interactor, getTrackingScreenUseCase());
            InteractorMembersInjector.injectTrackingEventUseCase(interactor, getTrackingEventUseCase());
            // Besides the connection checker, configuration preferences are the only member read
            // from a root provider and cast, not obtained from a use-case getter.
            InteractorMembersInjector.injectConfigurationPreferences(interactor,
                    (ConfigurationSharedPreferencesDataSource) AppComponentImpl.configurationPreferencesProviderOf(appComponent).get());
            InteractorMembersInjector.injectConsentUseCase(interactor, getConsentUseCase());
            InteractorMembersInjector.injectCountryUseCase(interactor, getCountryUseCase());
            InteractorMembersInjector.injectLogoutUseCase(interactor, getLogoutUseCase());
            InteractorMembersInjector.injectRemoteConfigUseCase(interactor, getRemoteConfigUseCase());
            return interactor;
        }

        /**
         * Differs from injectSettingsInteractor only in its parameter type. The member list and
         * its order match call for call, so a dependency added to one injector and not the others
         * makes the interactors diverge.
         */
        private StartupInteractor injectStartupInteractor(StartupInteractor interactor) {
            InteractorMembersInjector.injectConnectionChecker(interactor,
                    (ConnectionChecker) AppComponentImpl.connectionCheckerProviderOf(appComponent).get());
            InteractorMembersInjector.injectAccountUseCase(interactor, getAccountUseCase());
            InteractorMembersInjector.injectUserUseCase(interactor, getUserUseCase());
            InteractorMembersInjector.injectBasketUseCase(interactor, getBasketUseCase());
            InteractorMembersInjector.injectMyListUseCase(interactor, getMyListUseCase());
            InteractorMembersInjector.injectLoginUseCase(interactor, getLoginUseCase());
            InteractorMembersInjector.injectLanguageUseCase(interactor, getLanguageUseCase());
            InteractorMembersInjector.injectMyListSyncUseCase(interactor, getMyListSyncUseCase());
            InteractorMembersInjector.injectSettingsUseCase(interactor, getSettingsUseCase());
            InteractorMembersInjector.injectStoreSelectionUseCase(interactor, getStoreSelectionUseCase());
            InteractorMembersInjector.injectUserSessionUseCase(interactor, getUserSessionUseCase());
            InteractorMembersInjector.injectStoreUseCase(interactor, getStoreUseCase());
            InteractorMembersInjector.injectTrackingUseCase(interactor, getTrackingUseCase());
            InteractorMembersInjector.injectTrackingUserUseCase(interactor, getTrackingUserUseCase());
            InteractorMembersInjector.injectTrackingScreenUseCase(interactor, getTrackingScreenUseCase());
            InteractorMembersInjector.injectTrackingEventUseCase(interactor, getTrackingEventUseCase());
            InteractorMembersInjector.injectConfigurationPreferences(interactor,
                    (ConfigurationSharedPreferencesDataSource) AppComponentImpl.configurationPreferencesProviderOf(appComponent).get());
            InteractorMembersInjector.injectConsentUseCase(interactor, getConsentUseCase());
            InteractorMembersInjector.injectCountryUseCase(interactor, getCountryUseCase());
            InteractorMembersInjector.injectLogoutUseCase(interactor, getLogoutUseCase());
            InteractorMembersInjector.injectRemoteConfigUseCase(interactor, getRemoteConfigUseCase());
            return interactor;
        }

        /**
         * Same sequence as the other interactor injectors, applied to a ProductInteractor. It
         * returns the instance it was given, and the getters are called again on each injection.
         */
        private ProductInteractor injectProductInteractor(ProductInteractor interactor) {
            InteractorMembersInjector.injectConnectionChecker(interactor,
                    (ConnectionChecker) AppComponentImpl.connectionCheckerProviderOf(appComponent).get());
            InteractorMembersInjector.injectAccountUseCase(interactor, getAccountUseCase());
            InteractorMembersInjector.injectUserUseCase(interactor, getUserUseCase());
            InteractorMembersInjector.injectBasketUseCase(interactor, getBasketUseCase());
            InteractorMembersInjector.injectMyListUseCase(interactor, getMyListUseCase());
            InteractorMembersInjector.injectLoginUseCase(interactor, getLoginUseCase());
            InteractorMembersInjector.injectLanguageUseCase(interactor, getLanguageUseCase());
            InteractorMembersInjector.injectMyListSyncUseCase(interactor, getMyListSyncUseCase());
            InteractorMembersInjector.injectSettingsUseCase(interactor, getSettingsUseCase());
            InteractorMembersInjector.injectStoreSelectionUseCase(interactor, getStoreSelectionUseCase());
            InteractorMembersInjector.injectUserSessionUseCase(interactor, getUserSessionUseCase());
            InteractorMembersInjector.injectStoreUseCase(interactor, getStoreUseCase());
            InteractorMembersInjector.injectTrackingUseCase(interactor, getTrackingUseCase());
            InteractorMembersInjector.injectTrackingUserUseCase(interactor, getTrackingUserUseCase());
            InteractorMembersInjector.injectTrackingScreenUseCase(interactor, getTrackingScreenUseCase());
            InteractorMembersInjector.injectTrackingEventUseCase(interactor, getTrackingEventUseCase());
            InteractorMembersInjector.injectConfigurationPreferences(interactor,
                    (ConfigurationSharedPreferencesDataSource) AppComponentImpl.configurationPreferencesProviderOf(appComponent).get());
            InteractorMembersInjector.injectConsentUseCase(interactor, getConsentUseCase());
            InteractorMembersInjector.injectCountryUseCase(interactor, getCountryUseCase());
            InteractorMembersInjector.injectLogoutUseCase(interactor, getLogoutUseCase());
            InteractorMembersInjector.injectRemoteConfigUseCase(interactor, getRemoteConfigUseCase());
            return interactor;
        }

        private EntryActivity injectEntryActivity2(EntryActivity instance) {
            // The presenter factory comes from getEntryPresenterFactory(). The auth client is
            // taken from the root's twitterProviderOf provider and cast, so a provider of any
            // other type makes the cast throw ClassCastException during injection.
            EntryActivityInjector.injectPresenter(instance, getEntryPresenterFactory());
            EntryActivityInjector.injectTwitterSession(instance,
                    (com.twitter.sdk.android.core.identity.TwitterAuthClient) AppComponentImpl.twitterProviderOf(this.appComponent).get());
            return instance;
        }

        private CheckoutWebViewActivity injectCheckoutWebViewActivity2(CheckoutWebViewActivity instance) {
            // AnalyticsTracker is taken from the provider exposed as zenneTixProviderOf. The
            // cast fails with ClassCastException during injection if that provider yields a
            // different type.
            BaseWebViewActivityInjector.injectAnalytics(instance,
                    (AnalyticsTracker) AppComponentImpl.zenneTixProviderOf(this.appComponent).get());
            // The checkout presenter comes from getCheckoutWebViewPresenter() and goes through the
            // checkout-specific injector, while the analytics member goes through the base
            // web-view injector. Once the method returns, both are set.
            CheckoutActivityMembersInjector.injectPresenter(instance, getCheckoutWebViewPresenter());
            return instance;
        }

        /**
         * Same member sequence as the other interactor injectors, here for the startup interactor
         * used at app launch. Both casts of provider values apply here too.
         */
        private AppStartupInteractor injectAppStartupInteractor(AppStartupInteractor interactor) {
            InteractorMembersInjector.injectConnectionChecker(interactor,
                    (ConnectionChecker) AppComponentImpl.connectionCheckerProviderOf(appComponent).get());
            InteractorMembersInjector.injectAccountUseCase(interactor, getAccountUseCase());
            InteractorMembersInjector.injectUserUseCase(interactor, getUserUseCase());
            InteractorMembersInjector.injectBasketUseCase(interactor, getBasketUseCase());
            InteractorMembersInjector.injectMyListUseCase(interactor, getMyListUseCase());
            InteractorMembersInjector.injectLoginUseCase(interactor, getLoginUseCase());
            InteractorMembersInjector.injectLanguageUseCase(interactor, getLanguageUseCase());
            InteractorMembersInjector.injectMyListSyncUseCase(interactor, getMyListSyncUseCase());
            InteractorMembersInjector.injectSettingsUseCase(interactor, getSettingsUseCase());
            InteractorMembersInjector.injectStoreSelectionUseCase(interactor, getStoreSelectionUseCase());
            InteractorMembersInjector.injectUserSessionUseCase(interactor, getUserSessionUseCase());
            InteractorMembersInjector.injectStoreUseCase(interactor, getStoreUseCase());
            InteractorMembersInjector.injectTrackingUseCase(interactor, getTrackingUseCase());
            InteractorMembersInjector.injectTrackingUserUseCase(interactor, getTrackingUserUseCase());
            InteractorMembersInjector.injectTrackingScreenUseCase(interactor, getTrackingScreenUseCase());
            InteractorMembersInjector.injectTrackingEventUseCase(interactor, getTrackingEventUseCase());
            InteractorMembersInjector.injectConfigurationPreferences(interactor,
                    (ConfigurationSharedPreferencesDataSource) AppComponentImpl.configurationPreferencesProviderOf(appComponent).get());
            InteractorMembersInjector.injectConsentUseCase(interactor, getConsentUseCase());
            InteractorMembersInjector.injectCountryUseCase(interactor, getCountryUseCase());
            InteractorMembersInjector.injectLogoutUseCase(interactor, getLogoutUseCase());
            InteractorMembersInjector.injectRemoteConfigUseCase(interactor, getRemoteConfigUseCase());
            return interactor;
        }

        /**
         * Same sequence again for UpdateAppConfigurationInteractor, so it receives the
         * configuration preferences and the remote-config use case like every other interactor.
         */
        private UpdateAppConfigurationInteractor injectUpdateAppConfigurationInteractor(UpdateAppConfigurationInteractor interactor) {
            InteractorMembersInjector.injectConnectionChecker(interactor,
                    (ConnectionChecker) AppComponentImpl.connectionCheckerProviderOf(appComponent).get());
            InteractorMembersInjector.injectAccountUseCase(interactor, getAccountUseCase());
            InteractorMembersInjector.injectUserUseCase(interactor, getUserUseCase());
            InteractorMembersInjector.injectBasketUseCase(interactor, getBasketUseCase());
            InteractorMembersInjector.injectMyListUseCase(interactor, getMyListUseCase());
            InteractorMembersInjector.injectLoginUseCase(interactor, getLoginUseCase());
            InteractorMembersInjector.injectLanguageUseCase(interactor, getLanguageUseCase());
            InteractorMembersInjector.injectMyListSyncUseCase(interactor, getMyListSyncUseCase());
            InteractorMembersInjector.injectSettingsUseCase(interactor, getSettingsUseCase());
            InteractorMembersInjector.injectStoreSelectionUseCase(interactor, getStoreSelectionUseCase());
            InteractorMembersInjector.injectUserSessionUseCase(interactor, getUserSessionUseCase());
            InteractorMembersInjector.injectStoreUseCase(interactor, getStoreUseCase());
            InteractorMembersInjector.injectTrackingUseCase(interactor, getTrackingUseCase());
            InteractorMembersInjector.injectTrackingUserUseCase(interactor, getTrackingUserUseCase());
            InteractorMembersInjector.injectTrackingScreenUseCase(interactor, getTrackingScreenUseCase());
            InteractorMembersInjector.injectTrackingEventUseCase(interactor, getTrackingEventUseCase());
            InteractorMembersInjector.injectConfigurationPreferences(interactor,
                    (ConfigurationSharedPreferencesDataSource) AppComponentImpl.configurationPreferencesProviderOf(appComponent).get());
            InteractorMembersInjector.injectConsentUseCase(interactor, getConsentUseCase());
            InteractorMembersInjector.injectCountryUseCase(interactor, getCountryUseCase());
            InteractorMembersInjector.injectLogoutUseCase(interactor, getLogoutUseCase());
            InteractorMembersInjector.injectRemoteConfigUseCase(interactor, getRemoteConfigUseCase());
            return interactor;
        }

        /**
         * Last of the six interactor injectors, all identical apart from the parameter type. They
         * inject the connection checker first and the remote-config use case last.
         */
        private ConfigurationInteractor injectConfigurationInteractor(ConfigurationInteractor interactor) {
            InteractorMembersInjector.injectConnectionChecker(interactor,
                    (ConnectionChecker) AppComponentImpl.connectionCheckerProviderOf(appComponent).get());
            InteractorMembersInjector.injectAccountUseCase(interactor, getAccountUseCase());
            InteractorMembersInjector.injectUserUseCase(interactor, getUserUseCase());
            InteractorMembersInjector.injectBasketUseCase(interactor, getBasketUseCase());
            InteractorMembersInjector.injectMyListUseCase(interactor, getMyListUseCase());
            InteractorMembersInjector.injectLoginUseCase(interactor, getLoginUseCase());
            InteractorMembersInjector.injectLanguageUseCase(interactor, getLanguageUseCase());
            InteractorMembersInjector.injectMyListSyncUseCase(interactor, getMyListSyncUseCase());
            InteractorMembersInjector.injectSettingsUseCase(interactor, getSettingsUseCase());
            InteractorMembersInjector.injectStoreSelectionUseCase(interactor, getStoreSelectionUseCase());
            InteractorMembersInjector.injectUserSessionUseCase(interactor, getUserSessionUseCase());
            InteractorMembersInjector.injectStoreUseCase(interactor, getStoreUseCase());
            InteractorMembersInjector.injectTrackingUseCase(interactor, getTrackingUseCase());
            InteractorMembersInjector.injectTrackingUserUseCase(interactor, getTrackingUserUseCase());
            InteractorMembersInjector.injectTrackingScreenUseCase(interactor, getTrackingScreenUseCase());
            InteractorMembersInjector.injectTrackingEventUseCase(interactor, getTrackingEventUseCase());
            InteractorMembersInjector.injectConfigurationPreferences(interactor,
                    (ConfigurationSharedPreferencesDataSource) AppComponentImpl.configurationPreferencesProviderOf(appComponent).get());
            InteractorMembersInjector.injectConsentUseCase(interactor, getConsentUseCase());
            InteractorMembersInjector.injectCountryUseCase(interactor, getCountryUseCase());
            InteractorMembersInjector.injectLogoutUseCase(interactor, getLogoutUseCase());
            InteractorMembersInjector.injectRemoteConfigUseCase(interactor, getRemoteConfigUseCase());
            return interactor;
        }
    }

    /**
     * Child created per ViewModel scope. It holds the root and the retained component so
     * view-model bindings could reach both.
     */
    private static final class ViewModelComponentImpl extends ViewModelSubcomponent {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponent activityRetainedComponent;

        /**
         * Self-reference set by a field initializer before the constructor body runs.
         */
        private final ViewModelComponentImpl viewModelComponentImpl = this;

        private ViewModelComponentImpl(AppComponentImpl appComponent,
                                       ActivityRetainedComponent activityRetainedComponent,
                                       SavedStateHandle savedStateHandle, dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public Map<String, Provider<ViewModel>> viewModelMap() {
            // Guava's ImmutableMap.of() with no arguments gives an empty map, so no ViewModel can
            // be looked up by key through this component. The map throws
            // UnsupportedOperationException on any put.
            return com.google.common.collect.ImmutableMap.of();
        }
    }

    /**
     * Service-level child whose one public operation injects a PushNotificationService.
     */
    private static final class ServiceComponentImpl extends ServiceSubcomponent {
        private final AppComponentImpl applicationComponent;

        /**
         * Self-reference set before the constructor body, in the same way as the other components.
         */
        private final ServiceComponentImpl serviceComponent = this;

        private ServiceComponentImpl(AppComponentImpl applicationComponent, Service serviceParam) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public void injectPushNotificationService(PushNotificationService pushNotificationService) {
            // Delegates to the private injector and drops its return value, because the caller
            // already holds the service instance.
            injectPushNotificationService2(pushNotificationService);
        }

        private PushNotificationService injectPushNotificationService2(PushNotificationService instance) {
            // Sets only the token use case. It is read through AppComponentImpl.tokenUseCaseOf as
            // a direct value, not through a provider, so no cast is involved.
            PushNotificationServiceMembersInjector.injectTokenUseCase(instance, AppComponentImpl.tokenUseCaseOf(this.applicationComponent));
            return instance;
        }
    }

    /**
     * Component meant to outlive single activity instances. It hands out activity builders bound
     * to itself and owns one lazily created lifecycle.
     */
    private static final class ActivityRetainedComponent extends ActivityRetainedSubcomponent {
        private final AppComponentImpl applicationComponent;

        /**
         * Assigned by its initializer before the constructor body runs, so initialize() already
         * sees a non-null reference when it passes it to SwitchingProvider.
         */
        private final ActivityRetainedComponent activityRetainedComponent = this;

        /**
         * Null only during construction, until initialize() assigns it. After that,
         * getActivityRetainedLifecycle() relies on it being set.
         */
        private Provider<dagger.hilt.android.ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

        private ActivityRetainedComponent(AppComponentImpl applicationComponent) {
            this.applicationComponent = applicationComponent;

            // Has to run in the constructor. Without it the provider field stays null and
            // getActivityRetainedLifecycle() throws NullPointerException.
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // DoubleCheck.provider caches the first value it gets from the wrapped provider, so
            // every getActivityRetainedLifecycle() call on this component returns the same
            // lifecycle object. The id 0 selects that binding in SwitchingProvider.
            this.activityRetainedLifecycleProvider =
                    DoubleCheck.provider(new SwitchingProvider<>(applicationComponent, activityRetainedComponent, 0));
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // Each call returns a new builder, but all of them share this retained component, so
            // activities built from any of them see the same retained lifecycle.
            return new ActivityComponentBuilder(applicationComponent, activityRetainedComponent);
        }

        @Override
        public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The first call triggers creation through SwitchingProvider case 0, and later calls
            // return the cached object from DoubleCheck.
            return activityRetainedLifecycleProvider.get();
        }

        /**
         * A single Provider class that serves several bindings, chosen by providerId. Only id 0 is
         * handled here.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl applicationComponent;

            private final ActivityRetainedComponent activityRetainedComponent;

            /**
             * Chooses the case in get(). 0 yields the activity-retained lifecycle, and any other
             * value throws AssertionError carrying the id; for example, id 1 fails with
             * AssertionError(1).
             */
            private final int providerId;

            SwitchingProvider(AppComponentImpl applicationComponent,
                              ActivityRetainedComponent activityRetainedComponent, int providerId) {
                this.applicationComponent = applicationComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.providerId = providerId;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // The unchecked cast to T holds only when the caller pairs id 0 with a Provider
                // typed to the retained lifecycle, as initialize() does.
                switch (providerId) {
                    case 0:
                        // Calls the Hilt factory's static method on every get(). Caching comes
                        // from the DoubleCheck wrapper in initialize(), not from this switch.
                        return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                    default:
                        // Reached only with an id other than 0. The error carries the id so the
                        // wrong pairing shows up in the stack trace.
                        throw new AssertionError(providerId);
                }
            }
        }
    }
}
