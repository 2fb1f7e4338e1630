/*
 * Builds the dependency graph in layers, each holding the layer above it.
 * ApplicationComponentBuilder turns an ApplicationContextModule into an AppComponentImpl.
 * ActivityRetainedComponentBuilder needs only that app component. ActivityComponentBuilder pairs
 * the app and retained components with an Activity and a fresh ActivityModule.
 * FragmentComponentImpl holds all of these plus a FragmentModule and a Fragment. It fills
 * interactors through InteractorMembersInjector and builds presenter and helper objects. The call
 * order matters: setModule must come before build2, and setActivity before the activity build.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.WishlistInteractor;

// Dagger component holder: builders for the application, activity-retained and activity
// components, and the fragment component that injects the interactors' dependencies.
public final class DaggerApplicationComponent {

    /**
     * Holds one ApplicationContextModule until build2 turns it into the root AppComponentImpl. It
     * is mutable and keeps its module after building, so one builder can produce several
     * components from the same module.
     */
    public static final class ApplicationComponentBuilder {
        /**
         * Stays null until setModule runs, and it is the only input build2 uses; nothing else on
         * the builder feeds the component.
         */
        private dagger.hilt.android.internal.modules.ApplicationContextModule module;

        /**
         * The constructor is private, so only code inside DaggerApplicationComponent can create
         * this builder.
         */
        private ApplicationComponentBuilder() {}

        /**
         * Each call constructs a new AppComponentImpl from the current module. Calling build2
         * twice gives two separate components sharing one module object, not one cached component.
         */
        public de.lorbevik.business.android.aldi_at_ahead.AppComponent build2() {
            // The module and its class go to injection.Checks.requireSet before the constructor
            // runs, so whatever that check does with a field still at null happens before any
            // AppComponentImpl exists.
            injection.Checks.requireSet(this.module, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
            // The module is the constructor's only argument, so the app component's whole
            // configuration comes from this one object.
            return new AppComponentImpl(this.module);
        }

        /**
         * Returns the builder itself so calls chain, as in setModule(m).build2(). A second call
         * simply overwrites the field, so the last module set is the one build2 uses.
         */
        public ApplicationComponentBuilder setModule(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
            // The field takes the value returned by requireNonNull rather than the raw argument,
            // so the stored module is whatever that call hands back.
            this.module = injection.Checks.requireNonNull(applicationContextModule);
            return this;
        }
    }

    /**
     * Collects what one activity-level component needs. The app and retained components are fixed
     * when the builder is created, and the Activity is supplied later through setActivity. Callers
     * see it through the ActivitySubcomponent.Builder interface.
     */
    private static final class ActivityComponentBuilder implements de.lorbevik.business.android.aldi_at_ahead.ActivitySubcomponent.Builder {
        /**
         * Not final and null until setActivity runs; build checks it before using it.
         */
        private Activity activity;
        /**
         * Passed unchanged into every ActivityComponentImpl this builder creates, so all of them
         * share one app component.
         */
        private final AppComponentImpl appComponent;
        /**
         * Like the app component, fixed at construction and shared by every component built here,
         * so activities built from one builder share a retained component.
         */
        private final ActivityRetainedComponent activityRetainedComponent;

        /**
         * Private, so the builder can only be made from within DaggerApplicationComponent, where
         * the app and retained components are at hand.
         */
        private ActivityComponentBuilder(AppComponentImpl appComponentImpl, ActivityRetainedComponent activityRetainedComponent) {
            this.appComponent = appComponentImpl;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public de.lorbevik.business.android.aldi_at_ahead.ActivitySubcomponent build() {
            // The Activity is checked before the module is created or the component constructed,
            // so a builder whose setActivity was never called reaches this check first.
            injection.Checks.requireSet(this.activity, Activity.class);
            return new ActivityComponentImpl(this.appComponent, this.activityRetainedComponent, new de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule(), this.activity);
        }

        @Override
        public ActivityComponentBuilder setActivity(Activity activity) {
            // Stores what requireNonNull returns, not the argument itself, mirroring setModule in
            // the application builder.
            this.activity = injection.Checks.requireNonNull(activity);
            return this;
        }
    }

    /**
     * Needs only the app component and has no setters, so build can be called right after
     * construction with nothing else set first.
     */
    private static final class ActivityRetainedComponentBuilder implements de.lorbevik.business.android.aldi_at_ahead.ActivityRetainedSubcomponent.Builder {
        /**
         * The builder's only state, handed to every retained component it creates.
         */
        private final AppComponentImpl appComponent;

        /**
         * Private; the app component given here is the only input any later build gets.
         */
        private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponent = appComponentImpl;
        }

        @Override
        public de.lorbevik.business.android.aldi_at_ahead.ActivityRetainedSubcomponent build() {
            return new ActivityRetainedComponent(this.appComponent);
        }
    }

    /**
     * Fragment-level component holding references to every layer above it. Its interactor methods
     * take an existing interactor and set its members from the app and activity components. Its
     * create methods build presenter and helper objects from those components and the fragment
     * module.
     */
    private static final class FragmentComponentImpl extends de.lorbevik.business.android.aldi_at_ahead.FragmentSubcomponent {
        /**
         * Supplies the two app-wide values the interactor methods use, the ConnectionChecker and
         * the UserSession, each through a provider's get().
         */
        private final AppComponentImpl appComponent;
        /**
         * Source of 19 of the 21 values each interactor method sets, read through static accessors
         * on ActivityComponentImpl that take this instance.
         */
        private final ActivityComponentImpl activityComponent;
        private final ActivityRetainedComponent activityRetainedCImpl;
        private final FragmentComponentImpl self = this;
        /**
         * The FragmentModule this component was built with; createPermissionToggleViewModelFactory
         * hands it on unchanged.
         */
        private final de.lorbevik.business.android.aldi_at_ahead.di.FragmentModule module;
        /**
         * The Fragment this component serves; passed along with the module to
         * PermissionToggleFragmentFactory.create.
         */
        private final Fragment fragment;

        /**
         * The parameter order (app, retained, activity, module, fragment) differs from the field
         * order, with retained before activity. Since those two have different types, a swapped
         * call site fails to compile instead of mixing them up.
         */
        private FragmentComponentImpl(AppComponentImpl appComponentImpl, ActivityRetainedComponent activityRetainedComponent, ActivityComponentImpl activityComponentImpl, de.lorbevik.business.android.aldi_at_ahead.di.FragmentModule fragmentModule, Fragment fragment) {
            this.appComponent = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedComponent;
            this.activityComponent = activityComponentImpl;
            this.module = fragmentModule;
            this.fragment = fragment;
        }

        /**
         * Fills all 21 members of a CartSummaryInteractor in place and returns the same instance.
         * Five other methods below (ItemList, ProductDetailsInteractor, ProductListing, Catalog,
         * CartWishlist) and the Wishlist method use the same list of 21 setters in the same order.
         * A member added to InteractorMembersInjector has to be added to all seven of these
         * methods, or the interactors that miss it keep it unset.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CartSummaryInteractor injectCartSummaryInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CartSummaryInteractor cartSummaryInteractor) {
            // The first member comes from the app component. The provider's get() result is cast
            // to ConnectionChecker, and that cast is checked at run time. If it fails, a
            // ClassCastException is thrown before any member of the interactor is set.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectResources(cartSummaryInteractor,
                    (de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker) AppComponentImpl.connectionCheckerProvider(this.appComponent).get());
            // From here on, every value except the UserSession comes from a static accessor on
            // ActivityComponentImpl called with this component's activity component.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(cartSummaryInteractor, ActivityComponentImpl.eventBus(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfigStore(cartSummaryInteractor, ActivityComponentImpl.configStore(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchRepo(cartSummaryInteractor, ActivityComponentImpl.searchRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListUseCase(cartSummaryInteractor, ActivityComponentImpl.myListUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCartUseCase(cartSummaryInteractor, ActivityComponentImpl.cartUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(cartSummaryInteractor, ActivityComponentImpl.storeUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepo(cartSummaryInteractor, ActivityComponentImpl.myListRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(cartSummaryInteractor, ActivityComponentImpl.loginUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(cartSummaryInteractor, ActivityComponentImpl.accountUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPriceUseCase(cartSummaryInteractor, ActivityComponentImpl.priceUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(cartSummaryInteractor, ActivityComponentImpl.orderUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(cartSummaryInteractor, ActivityComponentImpl.analyticsUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistRepo(cartSummaryInteractor, ActivityComponentImpl.wishlistRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepo(cartSummaryInteractor, ActivityComponentImpl.basketRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(cartSummaryInteractor, ActivityComponentImpl.paymentUseCase(this.activityComponent));
            // The second and last value taken from the app component. As with the
            // ConnectionChecker, get() is called again on every injection and its result is cast
            // at run time.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserSession(cartSummaryInteractor, (session.UserSession) AppComponentImpl.userSessionProvider(this.appComponent).get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(cartSummaryInteractor, ActivityComponentImpl.imageLoader(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCountryRepo(cartSummaryInteractor, ActivityComponentImpl.countryRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(cartSummaryInteractor, ActivityComponentImpl.checkoutUseCase(this.activityComponent));
            // The last setter; only when it returns are all members set, and only then is the
            // interactor handed back.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLocale(cartSummaryInteractor, ActivityComponentImpl.locale(this.activityComponent));
            // Returns the same object it was given, so callers may keep either reference; no copy
            // is made.
            return cartSummaryInteractor;
        }

        /**
         * Works like the other interactor methods on an ItemListInteractor. Each step is its own
         * call, so if any accessor or cast throws partway through, the members set before it stay
         * set. The ones after it are not set, and the exception reaches the caller.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ItemListInteractor injectItemListInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ItemListInteractor itemListInteractor) {
            // The ConnectionChecker is fetched through the provider at injection time, so any
            // change in what the provider returns shows up in interactors injected afterwards.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectResources(itemListInteractor,
                    (de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker) AppComponentImpl.connectionCheckerProvider(this.appComponent).get());
            // The event bus is read from the activity component, so interactors injected under
            // different activity components may each get the bus of their own activity.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(itemListInteractor, ActivityComponentImpl.eventBus(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfigStore(itemListInteractor, ActivityComponentImpl.configStore(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchRepo(itemListInteractor, ActivityComponentImpl.searchRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListUseCase(itemListInteractor, ActivityComponentImpl.myListUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCartUseCase(itemListInteractor, ActivityComponentImpl.cartUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(itemListInteractor, ActivityComponentImpl.storeUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepo(itemListInteractor, ActivityComponentImpl.myListRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(itemListInteractor, ActivityComponentImpl.loginUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(itemListInteractor, ActivityComponentImpl.accountUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPriceUseCase(itemListInteractor, ActivityComponentImpl.priceUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(itemListInteractor, ActivityComponentImpl.orderUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(itemListInteractor, ActivityComponentImpl.analyticsUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistRepo(itemListInteractor, ActivityComponentImpl.wishlistRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepo(itemListInteractor, ActivityComponentImpl.basketRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(itemListInteractor, ActivityComponentImpl.paymentUseCase(this.activityComponent));
            // Same run-time cast of the provider's result as in the other methods; a provider
            // returning another type fails here after 16 members are already set.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserSession(itemListInteractor, (session.UserSession) AppComponentImpl.userSessionProvider(this.appComponent).get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(itemListInteractor, ActivityComponentImpl.imageLoader(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCountryRepo(itemListInteractor, ActivityComponentImpl.countryRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(itemListInteractor, ActivityComponentImpl.checkoutUseCase(this.activityComponent));
            // The locale is read from the activity component at injection time, so an interactor
            // injected later gets whatever locale that accessor returns then.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLocale(itemListInteractor, ActivityComponentImpl.locale(this.activityComponent));
            // The interactor is returned as the same reference, ready for the caller to use.
            return itemListInteractor;
        }

        /**
         * Same 21 members, same sources and same order as the other interactor methods, applied to
         * a ProductDetailsInteractor in place.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductDetailsInteractor injectProductDetailsInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductDetailsInteractor productDetailsInteractor) {
            // In this method too, the first setter draws on the app component rather than the
            // activity component; 2 of the 21 sources are app-level and 19 activity-level.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectResources(productDetailsInteractor,
                    (de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker) AppComponentImpl.connectionCheckerProvider(this.appComponent).get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(productDetailsInteractor, ActivityComponentImpl.eventBus(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfigStore(productDetailsInteractor, ActivityComponentImpl.configStore(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchRepo(productDetailsInteractor, ActivityComponentImpl.searchRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListUseCase(productDetailsInteractor, ActivityComponentImpl.myListUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCartUseCase(productDetailsInteractor, ActivityComponentImpl.cartUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(productDetailsInteractor, ActivityComponentImpl.storeUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepo(productDetailsInteractor, ActivityComponentImpl.myListRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(productDetailsInteractor, ActivityComponentImpl.loginUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(productDetailsInteractor, ActivityComponentImpl.accountUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPriceUseCase(productDetailsInteractor, ActivityComponentImpl.priceUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(productDetailsInteractor, ActivityComponentImpl.orderUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(productDetailsInteractor, ActivityComponentImpl.analyticsUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistRepo(productDetailsInteractor, ActivityComponentImpl.wishlistRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepo(productDetailsInteractor, ActivityComponentImpl.basketRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(productDetailsInteractor, ActivityComponentImpl.paymentUseCase(this.activityComponent));
            // Like every UserSession setter here, this calls get() on the provider once per
            // injection, so each interactor asks the provider anew.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserSession(productDetailsInteractor, (session.UserSession) AppComponentImpl.userSessionProvider(this.appComponent).get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(productDetailsInteractor, ActivityComponentImpl.imageLoader(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCountryRepo(productDetailsInteractor, ActivityComponentImpl.countryRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(productDetailsInteractor, ActivityComponentImpl.checkoutUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLocale(productDetailsInteractor, ActivityComponentImpl.locale(this.activityComponent));
            // Returns the ProductDetailsInteractor it was given.
            return productDetailsInteractor;
        }

        /**
         * Applies the shared sequence to a ProductListingInteractor. Since each setter is a
         * separate call, the fixed order decides which members are already set if a later accessor
         * throws. For example, a failure in checkoutUseCase leaves every member except checkout
         * use case and locale set.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductListingInteractor injectProductListingInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductListingInteractor productListingInteractor) {
            // As in every sibling method, the ConnectionChecker is resolved from the app component
            // before any activity-level value is read.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectResources(productListingInteractor,
                    (de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker) AppComponentImpl.connectionCheckerProvider(this.appComponent).get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(productListingInteractor, ActivityComponentImpl.eventBus(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfigStore(productListingInteractor, ActivityComponentImpl.configStore(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchRepo(productListingInteractor, ActivityComponentImpl.searchRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListUseCase(productListingInteractor, ActivityComponentImpl.myListUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCartUseCase(productListingInteractor, ActivityComponentImpl.cartUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(productListingInteractor, ActivityComponentImpl.storeUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepo(productListingInteractor, ActivityComponentImpl.myListRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(productListingInteractor, ActivityComponentImpl.loginUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(productListingInteractor, ActivityComponentImpl.accountUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPriceUseCase(productListingInteractor, ActivityComponentImpl.priceUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(productListingInteractor, ActivityComponentImpl.orderUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(productListingInteractor, ActivityComponentImpl.analyticsUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistRepo(productListingInteractor, ActivityComponentImpl.wishlistRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepo(productListingInteractor, ActivityComponentImpl.basketRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(productListingInteractor, ActivityComponentImpl.paymentUseCase(this.activityComponent));
            // The session comes from the app component while its neighbours come from the activity
            // component, so it is the value interactors under different activities draw from one
            // app-wide provider.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserSession(productListingInteractor, (session.UserSession) AppComponentImpl.userSessionProvider(this.appComponent).get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(productListingInteractor, ActivityComponentImpl.imageLoader(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCountryRepo(productListingInteractor, ActivityComponentImpl.countryRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(productListingInteractor, ActivityComponentImpl.checkoutUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLocale(productListingInteractor, ActivityComponentImpl.locale(this.activityComponent));
            // Returns the ProductListingInteractor it was given.
            return productListingInteractor;
        }

        /**
         * Fills a CatalogInteractor with the shared sequence. Both app-level values are fetched
         * through get() on each call, so whether two catalog interactors share a ConnectionChecker
         * or UserSession depends on what those providers return.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CatalogInteractor injectCatalogInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CatalogInteractor catalogInteractor) {
            // The same cast of the provider's result as in the other six methods; a change of
            // provider type must be made in every one of these casts.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectResources(catalogInteractor,
                    (de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker) AppComponentImpl.connectionCheckerProvider(this.appComponent).get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(catalogInteractor, ActivityComponentImpl.eventBus(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfigStore(catalogInteractor, ActivityComponentImpl.configStore(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchRepo(catalogInteractor, ActivityComponentImpl.searchRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListUseCase(catalogInteractor, ActivityComponentImpl.myListUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCartUseCase(catalogInteractor, ActivityComponentImpl.cartUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(catalogInteractor, ActivityComponentImpl.storeUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepo(catalogInteractor, ActivityComponentImpl.myListRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(catalogInteractor, ActivityComponentImpl.loginUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(catalogInteractor, ActivityComponentImpl.accountUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPriceUseCase(catalogInteractor, ActivityComponentImpl.priceUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(catalogInteractor, ActivityComponentImpl.orderUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(catalogInteractor, ActivityComponentImpl.analyticsUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistRepo(catalogInteractor, ActivityComponentImpl.wishlistRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepo(catalogInteractor, ActivityComponentImpl.basketRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(catalogInteractor, ActivityComponentImpl.paymentUseCase(this.activityComponent));
            // The UserSession here passes through the same cast as elsewhere; the catalog
            // interactor gets no special handling.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserSession(catalogInteractor, (session.UserSession) AppComponentImpl.userSessionProvider(this.appComponent).get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(catalogInteractor, ActivityComponentImpl.imageLoader(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCountryRepo(catalogInteractor, ActivityComponentImpl.countryRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(catalogInteractor, ActivityComponentImpl.checkoutUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLocale(catalogInteractor, ActivityComponentImpl.locale(this.activityComponent));
            // Returns the CatalogInteractor it was given.
            return catalogInteractor;
        }

        /**
         * Fills a CartWishlistInteractor with the shared sequence. It reads the same wishlist repo
         * and basket repo accessors as the other interactors, so all of them get their values from
         * the same activity component.
         */
        private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CartWishlistInteractor injectCartWishlistInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CartWishlistInteractor cartWishlistInteractor) {
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectResources(cartWishlistInteractor,
                    (de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker) AppComponentImpl.connectionCheckerProvider(this.appComponent).get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(cartWishlistInteractor, ActivityComponentImpl.eventBus(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfigStore(cartWishlistInteractor, ActivityComponentImpl.configStore(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchRepo(cartWishlistInteractor, ActivityComponentImpl.searchRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListUseCase(cartWishlistInteractor, ActivityComponentImpl.myListUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCartUseCase(cartWishlistInteractor, ActivityComponentImpl.cartUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(cartWishlistInteractor, ActivityComponentImpl.storeUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepo(cartWishlistInteractor, ActivityComponentImpl.myListRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(cartWishlistInteractor, ActivityComponentImpl.loginUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(cartWishlistInteractor, ActivityComponentImpl.accountUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPriceUseCase(cartWishlistInteractor, ActivityComponentImpl.priceUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(cartWishlistInteractor, ActivityComponentImpl.orderUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(cartWishlistInteractor, ActivityComponentImpl.analyticsUseCase(this.activityComponent));
            // Wishlist repo and basket repo are set next to each other here as in every sibling
            // method, so a CartWishlistInteractor receives both from one activity component.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistRepo(cartWishlistInteractor, ActivityComponentImpl.wishlistRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepo(cartWishlistInteractor, ActivityComponentImpl.basketRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(cartWishlistInteractor, ActivityComponentImpl.paymentUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserSession(cartWishlistInteractor, (session.UserSession) AppComponentImpl.userSessionProvider(this.appComponent).get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(cartWishlistInteractor, ActivityComponentImpl.imageLoader(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCountryRepo(cartWishlistInteractor, ActivityComponentImpl.countryRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(cartWishlistInteractor, ActivityComponentImpl.checkoutUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLocale(cartWishlistInteractor, ActivityComponentImpl.locale(this.activityComponent));
            // Returns the CartWishlistInteractor it was given.
            return cartWishlistInteractor;
        }

        /**
         * Fills a WishlistInteractor, the one interactor type imported by short name, with the
         * shared sequence of sources. It returns the same instance.
         */
        private WishlistInteractor injectWishlistInteractor(WishlistInteractor wishlistInteractor) {
            // Same first step as the other methods: the ConnectionChecker comes from the app
            // component and is cast before the first setter is called.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectResources(wishlistInteractor,
                    (de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker) AppComponentImpl.connectionCheckerProvider(this.appComponent).get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(wishlistInteractor, ActivityComponentImpl.eventBus(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfigStore(wishlistInteractor, ActivityComponentImpl.configStore(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchRepo(wishlistInteractor, ActivityComponentImpl.searchRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListUseCase(wishlistInteractor, ActivityComponentImpl.myListUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCartUseCase(wishlistInteractor, ActivityComponentImpl.cartUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(wishlistInteractor, ActivityComponentImpl.storeUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepo(wishlistInteractor, ActivityComponentImpl.myListRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(wishlistInteractor, ActivityComponentImpl.loginUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(wishlistInteractor, ActivityComponentImpl.accountUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPriceUseCase(wishlistInteractor, ActivityComponentImpl.priceUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(wishlistInteractor, ActivityComponentImpl.orderUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(wishlistInteractor, ActivityComponentImpl.analyticsUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistRepo(wishlistInteractor, ActivityComponentImpl.wishlistRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepo(wishlistInteractor, ActivityComponentImpl.basketRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(wishlistInteractor, ActivityComponentImpl.paymentUseCase(this.activityComponent));
            // UserSession again comes from the app-level provider, so the wishlist interactor and
            // its siblings all ask the same provider.
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserSession(wishlistInteractor, (session.UserSession) AppComponentImpl.userSessionProvider(this.appComponent).get());
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(wishlistInteractor, ActivityComponentImpl.imageLoader(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCountryRepo(wishlistInteractor, ActivityComponentImpl.countryRepo(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(wishlistInteractor, ActivityComponentImpl.checkoutUseCase(this.activityComponent));
            de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLocale(wishlistInteractor, ActivityComponentImpl.locale(this.activityComponent));
            // Returns the WishlistInteractor it was given.
            return wishlistInteractor;
        }

        /**
         * Despite its name, this returns a DeactivatePasswordPresenter made by
         * DeactivatePasswordPresenter_Factory.newInstance. Java evaluates the arguments left to
         * right, so passwordConfirmation() runs before loginInteractor(). If the first throws, the
         * second is never called.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivatePasswordPresenter createDeactivateViewModelFactory() {
            return de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivatePasswordPresenter_Factory.newInstance(passwordConfirmation(), loginInteractor());
        }

        /**
         * Returns a PermissionToggleFragment from PermissionToggleFragmentFactory.create. Its only
         * inputs are the FragmentModule and Fragment fixed at construction, so it reads nothing
         * from the app or activity components.
         */
        private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.PermissionToggleFragment createPermissionToggleViewModelFactory() {
            return de.lorbevik.business.android.aldi_at_ahead.di.PermissionToggleFragmentFactory.create(this.module, this.fragment);
        }

        /**
         * Returns a ResetDeviceData built directly with new, so each call yields a fresh instance
         * whatever its name suggests.
         */
        private device.ResetDeviceData createRecipeListViewModelFactory() {
            // Two of the five arguments come from the activity component (locale and reset-data
            // preferences) and three from this component's own methods. They are evaluated left to
            // right, so the locale is read first and resetDataRepository() last.
            return new device.ResetDeviceData(ActivityComponentImpl.locale(this.activityComponent), resetDataStore(), ActivityComponentImpl.resetDataPreferences(this.activityComponent), resetDataCleaner(), resetDataRepository());
        }
    }
}
