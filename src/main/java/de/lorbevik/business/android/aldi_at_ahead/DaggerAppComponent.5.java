/*
 * Wires dependencies into objects at three levels. An application builder needs an
 * ApplicationContextModule before it can build the app-wide AppComponentImpl, and a second builder
 * creates activity-retained components on top of that same AppComponentImpl. The activity and
 * service levels do not construct the interactors, the web-view activity or the push service; each
 * inject method takes an existing object, sets one field per static setter call, and returns the
 * same object. The shared state is the AppComponentImpl: every lower level keeps a reference to it
 * and reads its providers for app-wide values. The required order is setModule before build, and
 * an AppComponentImpl before any lower-level component, since each lower level takes it in its
 * constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead;
import analytics2.AnalyticsTracker;
import android.app.Service;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RefreshInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RegistrationInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.PasswordResetInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProfileInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebViewActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebViewActivity_MembersInjector;
import de.lorbevik.business.android.aldi_at_ahead.utils.PushNotificationService;
import de.lorbevik.business.android.aldi_at_ahead.utils.PushNotificationServiceMembersInjector;
import app.preferences.ConfigurationSharedPreferencesDataSource;
import webview.BaseWebViewActivityMembersInjector;

/**
 * Holds only nested classes and has no fields or methods of its own, so all state lives in the
 * component instances that the builders and constructors below create.
 */
public final class DaggerAppComponent {

    /**
     * Collects the one input the app level needs. It is used as setModule(...) followed by
     * build(); because setModule returns this, the two calls chain as
     * builder.setModule(m).build().
     */
    public static final class ApplicationComponentBuilder {
        /**
         * Stays null until setModule runs. Each setModule call overwrites it, so build hands the
         * new component whichever module was set last.
         */
        private dagger.hilt.android.internal.modules.ApplicationContextModule module;

        /**
         * The constructor is private, so instances can only be created by code inside
         * DaggerAppComponent.
         */
        private ApplicationComponentBuilder() {
        }

        /**
         * Each call constructs a new AppComponentImpl, so calling build twice on one builder gives
         * two separate app-level components. Lower levels only see the one they were handed.
         */
        public de.lorbevik.business.android.aldi_at_ahead.AppComponent build() {
            // The module is checked before the component exists. If setModule was never called,
            // the field is still null when it reaches this check, and the module's class object is
            // passed along with it.
            checks.NonNullChecker.checkRequired(module, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
            // Hands the stored module to the app-level component constructor, which is the only
            // place this builder sends it.
            return new AppComponentImpl(module);
        }

        /**
         * Accepts the module that build later requires. Call it before build, or build reaches its
         * check with a null field.
         */
        public DaggerAppComponent.ApplicationComponentBuilder setModule(dagger.hilt.android.internal.modules.ApplicationContextModule contextModule) {
            // The argument passes through checkNotNull before it is stored, so null is checked
            // here when the module is set, and checked again in build.
            this.module = checks.NonNullChecker.checkNotNull(contextModule);
            // Returning the builder lets setModule and build be chained in one expression.
            return this;
        }
    }

    /**
     * Builds the activity-retained level on top of one fixed AppComponentImpl. It has no inputs of
     * its own, so build needs no setter calls first.
     */
    private static final class ActivityRetainedComponentBuilder implements ActivityRetainedSubcomponent.Builder {
        /**
         * The parent that every retained component built here will share. It is final and assigned
         * only in the constructor.
         */
        private final AppComponentImpl appComponent;

        /**
         * Private, so only code inside DaggerAppComponent can create this builder, and it must
         * already hold an AppComponentImpl to do so.
         */
        private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Each call returns a new ActivityRetainedComponent, and all of them hold the same
         * appComponent. Repeated builds therefore give distinct retained components over one
         * app-level component.
         */
        @Override
        public ActivityRetainedSubcomponent build() {
            return new ActivityRetainedComponent(appComponent);
        }
    }

    // Injects the members of interactors and activities created within an activity scope.
    private static final class ActivityComponentImpl extends de.lorbevik.business.android.aldi_at_ahead.ActivitySubcomponent {
        /**
         * The activity's module, fixed at construction together with the two parents.
         */
        private final de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule activityModule;
        /**
         * The source of the app-wide values that the injectors below read directly:
         * connectionCheckerProvider, configurationDataSourceProvider and zenneTixProviderOf.
         */
        private final AppComponentImpl appComponent;
        /**
         * Fixed at construction, so this activity component stays tied to the retained component
         * it was created under.
         */
        private final ActivityRetainedComponent activityRetainedComponent;

        /**
         * Only stores its three arguments. No provider is read until an inject method runs, so a
         * value that cannot be produced surfaces at injection time, not when the component is
         * created.
         */
        private ActivityComponentImpl(AppComponentImpl appComponent,
                ActivityRetainedComponent activityRetainedComponent,
                de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule activityModule) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityModule = activityModule;
        }



        /**
         * Fills every member of a ChangePasswordInteractor through the shared InteractorMembersInjector and
         * hands back the same instance it was given. The six other interactor injectors in this
         * class set the same members, in the same order, from the same sources. A member added to
         * InteractorMembersInjector has to be added to all seven, or the interactors that miss it
         * keep that field unset.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ChangePasswordInteractor injectLoginInteractor(
                de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ChangePasswordInteractor instance) {
            // The cast applies to whatever connectionCheckerProvider.get() returns. A value of
            // another type throws ClassCastException here, before any other member is set, which
            // leaves the interactor with none of its twenty-one members filled.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectResources(
                    instance, (de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker) appComponent.connectionCheckerProvider.get());
            // newBasicUseCase() is called again on every injection, so whether two interactors
            // share one value depends on that method, not on this injector.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(
                    instance, newBasicUseCase());
            // The setter decides which member is written, and its argument decides the value. All
            // eight interactor injectors in this class use the same setter-argument pairs, so a
            // change to one pairing belongs in each of them.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfigStore(
                    instance, createAddressUseCase());
            // Reached without a qualifier, unlike the appComponent reads on the first and
            // seventeenth calls. The value is resolved through the activity-level component.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchRepo(
                    instance, provideSearchRepo());
            // If this or any later factory call throws, the members set above remain set and those
            // below stay unset; nothing in the method undoes earlier setter calls.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListUseCase(
                    instance, newMyListUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCartUseCase(
                    instance, provideCartUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(
                    instance, provideStoreUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepo(
                    instance, provideMyListInteractor());
            // The argument is createSearchUseCase(); the member written is the one
            // injectLoginUseCase sets. Keep pairings exactly as they are when editing, since each
            // of the eight interactor injectors repeats them.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(
                    instance, createSearchUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(
                    instance, createLoginUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPriceUseCase(
                    instance, createAccountUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(
                    instance, createUserUseCase());
            // This call and the next two fill the fourteenth to sixteenth members, all from
            // unqualified calls, before the second app-level read.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(
                    instance, createWishlistRepository());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistRepo(
                    instance, provideWishlistRepo());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepo(
                    instance, provideBasketRepo());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(
                    instance, createProfileProvider());
            // Seventeenth call and second app-level read. The cast throws if
            // configurationDataSourceProvider yields another type, and by then sixteen members are
            // already set.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserSession(
                    instance, (ConfigurationSharedPreferencesDataSource) appComponent.configurationDataSourceProvider.get());
            // The four remaining values come from unqualified calls again. Of the twenty-one
            // values, only the first and the seventeenth are read from appComponent providers.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(
                    instance, provideImageLoader());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCountryRepo(
                    instance, createOrderUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(
                    instance, provideGetCartUseCase());
            // Last of the twenty-one setter calls. Every injection repeats all of them, including
            // both provider reads and every factory call.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLocale(
                    instance, newAccountRepository());
            // Returns the argument itself, so a caller can inject and use the interactor in one
            // expression; no new interactor is created.
            return instance;
        }

        /**
         * Makes the same twenty-one setter calls as injectLoginInteractor, with the same arguments
         * in the same order. Only the parameter type, CheckInteractor, differs, and every
         * InteractorMembersInjector setter must accept it for this method to compile.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CheckInteractor injectCheckInteractor(
                de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CheckInteractor instance) {
            // As in the other interactor injectors, the connection checker is fetched fresh from
            // the app-level provider on each call rather than cached in this component.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectResources(
                    instance, (de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker) appComponent.connectionCheckerProvider.get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(
                    instance, newBasicUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfigStore(
                    instance, createAddressUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchRepo(
                    instance, provideSearchRepo());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListUseCase(
                    instance, newMyListUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCartUseCase(
                    instance, provideCartUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(
                    instance, provideStoreUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepo(
                    instance, provideMyListInteractor());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(
                    instance, createSearchUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(
                    instance, createLoginUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPriceUseCase(
                    instance, createAccountUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(
                    instance, createUserUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(
                    instance, createWishlistRepository());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistRepo(
                    instance, provideWishlistRepo());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepo(
                    instance, provideBasketRepo());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(
                    instance, createProfileProvider());
            // The same cast on configurationDataSourceProvider's value as in every interactor
            // injector; a type mismatch fails here after sixteen members of the CheckInteractor
            // are set.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserSession(
                    instance, (ConfigurationSharedPreferencesDataSource) appComponent.configurationDataSourceProvider.get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(
                    instance, provideImageLoader());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCountryRepo(
                    instance, createOrderUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(
                    instance, provideGetCartUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLocale(
                    instance, newAccountRepository());
            // Hands back the CheckInteractor that was passed in.
            return instance;
        }

        /**
         * Repeats the sequence for MyListCartInteractor. A failure in any factory call leaves the
         * members before it set and those after it unset, since nothing here rolls back.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.MyListCartInteractor injectMyListCartInteractor(
                de.lorbevik.business.android.aldi_at_ahead.domain.interactors.MyListCartInteractor instance) {
            // First of twenty-one setter calls, and one of the two reads that go through
            // appComponent.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectResources(
                    instance, (de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker) appComponent.connectionCheckerProvider.get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(
                    instance, newBasicUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfigStore(
                    instance, createAddressUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchRepo(
                    instance, provideSearchRepo());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListUseCase(
                    instance, newMyListUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCartUseCase(
                    instance, provideCartUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(
                    instance, provideStoreUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepo(
                    instance, provideMyListInteractor());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(
                    instance, createSearchUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(
                    instance, createLoginUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPriceUseCase(
                    instance, createAccountUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(
                    instance, createUserUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(
                    instance, createWishlistRepository());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistRepo(
                    instance, provideWishlistRepo());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepo(
                    instance, provideBasketRepo());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(
                    instance, createProfileProvider());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserSession(
                    instance, (ConfigurationSharedPreferencesDataSource) appComponent.configurationDataSourceProvider.get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(
                    instance, provideImageLoader());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCountryRepo(
                    instance, createOrderUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(
                    instance, provideGetCartUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLocale(
                    instance, newAccountRepository());
            // The returned object is the same MyListCartInteractor that came in, now with every
            // member written once.
            return instance;
        }

        /**
         * Uses the imported RegistrationInteractor name. The setter sequence matches the other
         * interactor injectors call for call, so an addition to InteractorMembersInjector needs a
         * line here too.
         */
        private RegistrationInteractor injectRegistrationInteractor(RegistrationInteractor instance) {
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectResources(
                    instance, (de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker) appComponent.connectionCheckerProvider.get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(
                    instance, newBasicUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfigStore(
                    instance, createAddressUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchRepo(
                    instance, provideSearchRepo());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListUseCase(
                    instance, newMyListUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCartUseCase(
                    instance, provideCartUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(
                    instance, provideStoreUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepo(
                    instance, provideMyListInteractor());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(
                    instance, createSearchUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(
                    instance, createLoginUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPriceUseCase(
                    instance, createAccountUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(
                    instance, createUserUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(
                    instance, createWishlistRepository());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistRepo(
                    instance, provideWishlistRepo());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepo(
                    instance, provideBasketRepo());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(
                    instance, createProfileProvider());
            // Seventeenth call. Its value comes from configurationDataSourceProvider in
            // appComponent, not from a factory at the activity level.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserSession(
                    instance, (ConfigurationSharedPreferencesDataSource) appComponent.configurationDataSourceProvider.get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(
                    instance, provideImageLoader());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCountryRepo(
                    instance, createOrderUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(
                    instance, provideGetCartUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLocale(
                    instance, newAccountRepository());
            // Returns the RegistrationInteractor that came in.
            return instance;
        }

        /**
         * Some calls here sit on one line instead of two. Apart from layout, the sequence,
         * arguments and order match the other interactor injectors.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.LockDateInteractor injectLockDateInteractor(
                de.lorbevik.business.android.aldi_at_ahead.domain.interactors.LockDateInteractor instance) {
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectResources(
                    instance, (de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker) appComponent.connectionCheckerProvider.get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(
                    instance, newBasicUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfigStore(
                    instance, createAddressUseCase());
            // Same setter and argument as the two-line form in the other injectors; only the
            // formatting differs.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchRepo(instance, provideSearchRepo());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListUseCase(
                    instance, newMyListUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCartUseCase(
                    instance, provideCartUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(
                    instance, provideStoreUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepo(instance, provideMyListInteractor());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(
                    instance, createSearchUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(
                    instance, createLoginUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPriceUseCase(
                    instance, createAccountUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(
                    instance, createUserUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(
                    instance, createWishlistRepository());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistRepo(
                    instance, provideWishlistRepo());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepo(
                    instance, provideBasketRepo());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(
                    instance, createProfileProvider());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserSession(
                    instance, (ConfigurationSharedPreferencesDataSource) appComponent.configurationDataSourceProvider.get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(
                    instance, provideImageLoader());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCountryRepo(
                    instance, createOrderUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(
                    instance, provideGetCartUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLocale(
                    instance, newAccountRepository());
            // Returns the LockDateInteractor that was passed in, with all twenty-one members
            // written.
            return instance;
        }

        /**
         * Fills a PasswordResetInteractor through the same twenty-one setter calls. The object
         * must already exist; this method never constructs one.
         */
        private PasswordResetInteractor injectPasswordResetInteractor(PasswordResetInteractor instance) {
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectResources(
                    instance, (de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker) appComponent.connectionCheckerProvider.get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(
                    instance, newBasicUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfigStore(
                    instance, createAddressUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchRepo(
                    instance, provideSearchRepo());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListUseCase(
                    instance, newMyListUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCartUseCase(
                    instance, provideCartUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(instance, provideStoreUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepo(
                    instance, provideMyListInteractor());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(
                    instance, createSearchUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(
                    instance, createLoginUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPriceUseCase(
                    instance, createAccountUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(
                    instance, createUserUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(
                    instance, createWishlistRepository());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistRepo(
                    instance, provideWishlistRepo());
            // Fifteenth call, written on one line; its pairing with provideBasketRepo() matches
            // every other interactor injector.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepo(instance, provideBasketRepo());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(
                    instance, createProfileProvider());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserSession(
                    instance, (ConfigurationSharedPreferencesDataSource) appComponent.configurationDataSourceProvider.get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(
                    instance, provideImageLoader());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCountryRepo(
                    instance, createOrderUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(
                    instance, provideGetCartUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLocale(
                    instance, newAccountRepository());
            // Returns the same PasswordResetInteractor it received.
            return instance;
        }

        /**
         * Fills a ProfileInteractor with the same twenty-one members. As with the others, a
         * ClassCastException on either provider read stops the sequence partway.
         */
        private ProfileInteractor injectProfileInteractor(ProfileInteractor instance) {
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectResources(
                    instance, (de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker) appComponent.connectionCheckerProvider.get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(
                    instance, newBasicUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfigStore(
                    instance, createAddressUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchRepo(instance, provideSearchRepo());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListUseCase(
                    instance, newMyListUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCartUseCase(
                    instance, provideCartUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(
                    instance, provideStoreUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepo(
                    instance, provideMyListInteractor());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(
                    instance, createSearchUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(
                    instance, createLoginUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPriceUseCase(
                    instance, createAccountUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(
                    instance, createUserUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(
                    instance, createWishlistRepository());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistRepo(
                    instance, provideWishlistRepo());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepo(
                    instance, provideBasketRepo());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(
                    instance, createProfileProvider());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserSession(
                    instance, (ConfigurationSharedPreferencesDataSource) appComponent.configurationDataSourceProvider.get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(
                    instance, provideImageLoader());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCountryRepo(
                    instance, createOrderUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(
                    instance, provideGetCartUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLocale(
                    instance, newAccountRepository());
            // Returns the ProfileInteractor that came in.
            return instance;
        }

        /**
         * Unlike the interactor injectors, this fills only two members: one declared by the base
         * web-view activity, then one declared by SSOWebViewActivity itself.
         */
        private SSOWebViewActivity injectSsoWebView(SSOWebViewActivity instance) {
            // The member declared by the base web-view activity is set before the subclass's own
            // presenter. The value is read from zenneTixProviderOf and cast to
            // AnalyticsTracker, so that provider must yield an AnalyticsTracker or this line
            // throws.
            BaseWebViewActivityMembersInjector.injectAnalytics(instance,
                    (AnalyticsTracker) appComponent.zenneTixProviderOf.get());
            // newSsoViewModel() is called on every injection, so an activity injected again
            // receives whatever that method returns on the new call.
            SSOWebViewActivity_MembersInjector.injectPresenter(instance, newSsoViewModel());
            // Returns the activity that was passed in, with both members set.
            return instance;
        }

        /**
         * Last of the eight interactor injectors, and identical in sequence to the others. Several
         * calls are on single lines, but the arguments and order do not change.
         */
        private RefreshInteractor injectRefreshInteractor(RefreshInteractor instance) {
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectResources(
                    instance, (de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker) appComponent.connectionCheckerProvider.get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(
                    instance, newBasicUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfigStore(
                    instance, createAddressUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchRepo(instance, provideSearchRepo());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListUseCase(
                    instance, newMyListUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCartUseCase(
                    instance, provideCartUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(instance, provideStoreUseCase());
            // Two consecutive one-line calls; they set the seventh and eighth members just as in
            // the other injectors.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepo(instance, provideMyListInteractor());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(
                    instance, createSearchUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(
                    instance, createLoginUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPriceUseCase(
                    instance, createAccountUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(
                    instance, createUserUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(
                    instance, createWishlistRepository());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistRepo(
                    instance, provideWishlistRepo());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepo(
                    instance, provideBasketRepo());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(
                    instance, createProfileProvider());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserSession(
                    instance, (ConfigurationSharedPreferencesDataSource) appComponent.configurationDataSourceProvider.get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(
                    instance, provideImageLoader());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCountryRepo(
                    instance, createOrderUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(
                    instance, provideGetCartUseCase());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLocale(
                    instance, newAccountRepository());
            // Returns the RefreshInteractor that was passed in.
            return instance;
        }
    }

    /**
     * The service-level component. It keeps the app-level component as a field, and its only
     * injection draws on that component.
     */
    private static final class ServiceComponentImpl extends de.lorbevik.business.android.aldi_at_ahead.ServiceSubcomponent {
        /**
         * Holds this same object; Java assigns field initializers as the instance is created,
         * before the constructor body runs.
         */
        private final ServiceComponentImpl serviceComponentImpl = this;
        private final AppComponentImpl appComponent;

        /**
         * Only appComponent is kept as a field.
         */
        private ServiceComponentImpl(AppComponentImpl appComponent, Service service) {
            this.appComponent = appComponent;
        }

        /**
         * Fills one member of the push service and returns the same service object.
         */
        private PushNotificationService injectPushNotificationService(
                PushNotificationService instance) {
            // provideTokenUseCase() is called on appComponent on every injection, unlike the
            // interactors' use cases, which come from unqualified calls at the activity level.
            PushNotificationServiceMembersInjector.injectTokenUseCase(instance, appComponent.provideTokenUseCase());
            // The returned reference is the argument itself.
            return instance;
        }

        /**
         * The public entry point for the service. It forwards to the private injector and drops
         * the returned reference, since that reference is the same object the caller already
         * holds.
         */
        @Override
        public void injectMembers(PushNotificationService pushNotificationService) {
            // Fills the token use case on the service passed in; the caller's object is changed in
            // place.
            injectPushNotificationService(pushNotificationService);
        }
    }
}
