/*
 * Builds the app's dependency graph by hand: a Builder takes an ApplicationContextModule and
 * produces the app-level component, and nested builders create the activity-retained and fragment
 * subcomponents. Each subcomponent builder carries references to its parent components, so a
 * FragmentComponentImpl can reach app-level providers and activity-level getters. The
 * FragmentComponentImpl fills already-constructed objects by calling static setter helpers, one
 * value at a time, and returns the same object. The required call order is: setModule before
 * Builder.build, and setFragment before FragmentComponentBuilder.build. Seven of the inject
 * methods apply one shared 21-member set, while the shop and embedded web view screens get their
 * own smaller sets.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AccountInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.HomeDataInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopMembersInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewMembersInjector;
import injection.NonNullChecker;
import webview.WebViewMembersInjector;

/**
 * Holds only static nested types and has no fields or methods of its own, so none of the nested
 * classes depend on an enclosing AldiAppComponent instance.
 */
public final class AldiAppComponent {

	/**
	 * Collects the single module the app component needs, then hands it to AppComponentImpl. The
	 * constructor is private, so only code inside AldiAppComponent can create a Builder.
	 */
	public static final class Builder {
		/**
		 * Stays null until setModule runs. build reads it exactly once per call.
		 */
		private ApplicationContextModule module;

		/**
		 * No setup is done here, so a new Builder starts with module unset.
		 */
		private Builder() {
		}

		/**
		 * Returns this so the call can be chained into build. Calling it twice keeps only the last
		 * module passed.
		 */
		public Builder setModule(ApplicationContextModule module) {
			// The field takes the value returned by checkNotNull, not the raw argument. Whatever
			// that check hands back is what build later passes on.
			this.module = NonNullChecker.checkNotNull(module);
			// Returning the same builder lets setModule(...).build() be written as one expression.
			return this;
		}

		/**
		 * May be called more than once. Each call constructs a separate AppComponentImpl, and
		 * every one of them receives the same module object held by this builder.
		 */
		public AppComponent build() {
			// Runs before construction, so the requirement check always sees the module field as
			// it stands at build time. If setModule was never called, that field is still null
			// here.
			NonNullChecker.checkBuilderRequirement(module, ApplicationContextModule.class);
			// The concrete AppComponentImpl is returned under the AppComponent type, so callers
			// only see that interface.
			return new AppComponentImpl(module);
		}
	}

	/**
	 * Creates one FragmentComponentImpl per fragment. The three parent components are fixed when
	 * the builder is made, and only the fragment is supplied later. It implements
	 * FragmentSubcomponent.Builder, so outside code works against that interface.
	 */
	private static final class FragmentComponentBuilder implements FragmentSubcomponent.Builder {
		/**
		 * App-level component whose provider fields are read by the fragment component it builds.
		 */
		private final AppComponentImpl appComponent;
		/**
		 * Retained component passed through unchanged to the built fragment component.
		 */
		private final ActivityRetainedComponent activityRetainedComponent;
		/**
		 * Activity component whose getters supply most of the interactor members injected later.
		 */
		private final ActivityComponentImpl activityComponent;
		/**
		 * The only mutable field. It is null until setFragment runs, and build checks it.
		 */
		private Fragment fragment;

		/**
		 * Private, so the builder is only made inside AldiAppComponent. The three references are
		 * stored as given, with no check of their own.
		 */
		private FragmentComponentBuilder(AppComponentImpl appComponent, ActivityRetainedComponent activityRetainedComponent, ActivityComponentImpl activityComponent) {
			this.appComponent = appComponent;
			this.activityRetainedComponent = activityRetainedComponent;
			this.activityComponent = activityComponent;
		}

		/**
		 * Overrides the interface setter but declares FragmentComponentBuilder as its return type.
		 * Java allows this covariant return, so chained calls keep the concrete builder type.
		 */
		@Override
		public FragmentComponentBuilder setFragment(Fragment fragment) {
			// As in Builder.setModule, the stored value is what checkNotNull returns.
			this.fragment = NonNullChecker.checkNotNull(fragment);
			return this;
		}

		/**
		 * Each call makes a new component, so calling build twice on one builder gives two
		 * independent fragment components for the same fragment.
		 */
		@Override
		public FragmentSubcomponent build() {
			// The fragment requirement is checked before any component is made. A builder whose
			// setFragment was never called reaches this check with fragment still null.
			NonNullChecker.checkBuilderRequirement(fragment, Fragment.class);
			// A new FragmentModule is created on every build, so no two fragment components share
			// a module instance. Only the fragment comes from this builder's mutable state; the
			// rest are the fixed parent references.
			return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, new de.lorbevik.business.android.aldi_at_ahead.di.FragmentModule(), fragment);
		}
	}

	/**
	 * Builds the activity-retained subcomponent. Unlike the other builders it has no setter and no
	 * requirement check, so build can be called immediately.
	 */
	private static final class ActivityRetainedComponentBuilder implements ActivityRetainedSubcomponent.Builder {
		/**
		 * The only state this builder has. It is passed to every retained component it creates.
		 */
		private final AppComponentImpl appComponent;

		/**
		 * Private, so the builder is only made inside AldiAppComponent.
		 */
		private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
			this.appComponent = appComponent;
		}

		/**
		 * Needs no input beyond the app component captured at construction.
		 */
		@Override
		public ActivityRetainedSubcomponent build() {
			// Each call yields a new ActivityRetainedComponent. Two builds give two retained
			// components that share only what they reach through the same app component.
			return new ActivityRetainedComponent(appComponent);
		}
	}

	/**
	 * Per-fragment component that fills members of interactors and screens. App-wide values come
	 * from provider fields on appComponent, and most interactor members come from getters on
	 * activityComponent. Each inject method mutates the object it is given and returns it.
	 */
	private static final class FragmentComponentImpl extends FragmentSubcomponent {
		/**
		 * Source of resourcesProvider, userSessionProvider and zenneTixProvider, read with get()
		 * at each injection.
		 */
		private final AppComponentImpl appComponent;
		/**
		 * Retained component handed over by FragmentComponentBuilder and kept for the life of this
		 * component.
		 */
		private final ActivityRetainedComponent activityRetainedCImpl;
		/**
		 * Supplies 19 of the 21 values in the shared interactor member set through its getters.
		 */
		private final ActivityComponentImpl activityComponent;
		private final FragmentComponentImpl self = this;
		/**
		 * The FragmentModule created by the builder for this component alone.
		 */
		private final de.lorbevik.business.android.aldi_at_ahead.di.FragmentModule module;

		/**
		 * Parameters are positional in the order used by FragmentComponentBuilder.build: app,
		 * retained, activity, module, fragment. Each has a distinct type, so a reordered call does
		 * not compile.
		 */
		private FragmentComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponent activityRetainedCImpl, ActivityComponentImpl activityComponent, de.lorbevik.business.android.aldi_at_ahead.di.FragmentModule module, Fragment fragment) {
			this.appComponent = appComponent;
			this.activityRetainedCImpl = activityRetainedCImpl;
			this.activityComponent = activityComponent;
			this.module = module;
		}

		/**
		 * First of seven methods that apply the same 21 setters from InteractorMembersInjector;
		 * this one handles ResetDeviceDataInteractor. Two values come from app-level providers
		 * (resources and user session) and the other 19 from activityComponent getters. When a
		 * member is added to or removed from that set, all seven methods must be edited alike, or
		 * the affected types would be injected differently.
		 */
		private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.ResetDeviceDataInteractor injectDebugInformationFragment(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.ResetDeviceDataInteractor instance) {
			// The provider is asked with get() on each injection, so this instance receives
			// whatever the provider yields at that moment. Whether that is a shared object depends
			// on the provider, not on this method.
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectResources(instance, appComponent.resourcesProvider.get());
			// From here to injectLocale, every value except the user session is read from
			// activityComponent at call time, so interactors injected in different activities get
			// different activity-level values.
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(instance, activityComponent.getEventBus());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfigStore(instance, activityComponent.getStoreUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchRepo(instance, activityComponent.getAbSupplier());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListUseCase(instance, activityComponent.getMylistUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCartUseCase(instance, activityComponent.getWishlistUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(instance, activityComponent.getUserUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepo(instance, activityComponent.getMyListRepo());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(instance, activityComponent.getLoginUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(instance, activityComponent.getAccountUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPriceUseCase(instance, activityComponent.getSearchUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(instance, activityComponent.getOrderUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(instance, activityComponent.getAnalyticsUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistRepo(instance, activityComponent.getWishlistRepo());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepo(instance, activityComponent.getCartUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(instance, activityComponent.getPaymentUseCase());
			// The user session comes from the app component, not the activity component, the same
			// as resources.
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserSession(instance, appComponent.userSessionProvider.get());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(instance, activityComponent.getImageLoader());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCountryRepo(instance, activityComponent.getCheckoutUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(instance, activityComponent.getSessionUseCase());
			// The last setter in the set. The object has received all 21 members only after this
			// line.
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLocale(instance, activityComponent.getRaFactory());
			// Returns the same object it was given, now mutated, so callers may use either
			// reference.
			return instance;
		}

		/**
		 * Applies the shared 21-member set to MyListSearchInteractor in the same order and from
		 * the same sources as injectDebugInformationFragment.
		 */
		private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.MyListSearchInteractor injectMyListSearchInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.MyListSearchInteractor instance) {
			// Resources provider read at this call, as in the other interactor injections.
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectResources(instance, appComponent.resourcesProvider.get());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(instance, activityComponent.getEventBus());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfigStore(instance, activityComponent.getStoreUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchRepo(instance, activityComponent.getAbSupplier());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListUseCase(instance, activityComponent.getMylistUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCartUseCase(instance, activityComponent.getWishlistUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(instance, activityComponent.getUserUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepo(instance, activityComponent.getMyListRepo());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(instance, activityComponent.getLoginUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(instance, activityComponent.getAccountUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPriceUseCase(instance, activityComponent.getSearchUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(instance, activityComponent.getOrderUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(instance, activityComponent.getAnalyticsUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistRepo(instance, activityComponent.getWishlistRepo());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepo(instance, activityComponent.getCartUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(instance, activityComponent.getPaymentUseCase());
			// App-level user session, fetched fresh from its provider for this instance.
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserSession(instance, appComponent.userSessionProvider.get());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(instance, activityComponent.getImageLoader());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCountryRepo(instance, activityComponent.getCheckoutUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(instance, activityComponent.getSessionUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLocale(instance, activityComponent.getRaFactory());
			// Hands back the argument itself; no new MyListSearchInteractor is created here.
			return instance;
		}

		/**
		 * Applies the shared 21-member set to TokenInteractor. Its lines match the other six
		 * set-based methods, pairing each setter with the same getter.
		 */
		private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.TokenInteractor injectTokenInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.TokenInteractor instance) {
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectResources(instance, appComponent.resourcesProvider.get());
			// The event bus comes from the activity component, so it is tied to the activity this
			// fragment component was built under.
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(instance, activityComponent.getEventBus());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfigStore(instance, activityComponent.getStoreUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchRepo(instance, activityComponent.getAbSupplier());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListUseCase(instance, activityComponent.getMylistUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCartUseCase(instance, activityComponent.getWishlistUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(instance, activityComponent.getUserUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepo(instance, activityComponent.getMyListRepo());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(instance, activityComponent.getLoginUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(instance, activityComponent.getAccountUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPriceUseCase(instance, activityComponent.getSearchUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(instance, activityComponent.getOrderUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(instance, activityComponent.getAnalyticsUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistRepo(instance, activityComponent.getWishlistRepo());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepo(instance, activityComponent.getCartUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(instance, activityComponent.getPaymentUseCase());
			// Like resources, the user session is taken from the app component rather than the
			// activity component.
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserSession(instance, appComponent.userSessionProvider.get());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(instance, activityComponent.getImageLoader());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCountryRepo(instance, activityComponent.getCheckoutUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(instance, activityComponent.getSessionUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLocale(instance, activityComponent.getRaFactory());
			// Returns the argument after all 21 setters have run.
			return instance;
		}

		/**
		 * Applies the shared 21-member set to AccountInteractor, referred to by its imported short
		 * name rather than a fully qualified one.
		 */
		private AccountInteractor injectAccountInteractor(AccountInteractor instance) {
			// Each set-based method starts with resources from the app component, then moves on to
			// activity-level values.
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectResources(instance, appComponent.resourcesProvider.get());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(instance, activityComponent.getEventBus());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfigStore(instance, activityComponent.getStoreUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchRepo(instance, activityComponent.getAbSupplier());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListUseCase(instance, activityComponent.getMylistUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCartUseCase(instance, activityComponent.getWishlistUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(instance, activityComponent.getUserUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepo(instance, activityComponent.getMyListRepo());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(instance, activityComponent.getLoginUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(instance, activityComponent.getAccountUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPriceUseCase(instance, activityComponent.getSearchUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(instance, activityComponent.getOrderUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(instance, activityComponent.getAnalyticsUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistRepo(instance, activityComponent.getWishlistRepo());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepo(instance, activityComponent.getCartUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(instance, activityComponent.getPaymentUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserSession(instance, appComponent.userSessionProvider.get());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(instance, activityComponent.getImageLoader());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCountryRepo(instance, activityComponent.getCheckoutUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(instance, activityComponent.getSessionUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLocale(instance, activityComponent.getRaFactory());
			// The caller's AccountInteractor is returned with its members filled.
			return instance;
		}

		/**
		 * Injects only the presenter and the tracker, not the interactor member set. The presenter
		 * comes from shopPresenter() on this component at each call. The tracker comes from the
		 * app component's zenneTixProvider.
		 */
		private ShopFragment injectShopScreen(ShopFragment instance) {
			// The presenter is set before the tracker. Because shopPresenter() is called on each
			// injection, two ShopFragment instances each get whatever that method returns at their
			// own injection.
			ShopMembersInjector.injectPresenter(instance, shopPresenter());
			// The same zenneTixProvider field also feeds the embedded web view tracker, so both
			// screens draw their tracker from one app-level source.
			ShopMembersInjector.injectTracker(instance, appComponent.zenneTixProvider.get());
			// Returns the ShopFragment it was given.
			return instance;
		}

		/**
		 * Sets two members on EmbeddedWebViewFragment and none of the interactor set. The tracker
		 * setter comes from the webview package's WebViewMembersInjector, and the coordinator
		 * setter from EmbeddedWebViewMembersInjector. Do not mix this method up with
		 * injectEmbeddedWebViewFragment, which takes EmbeddedWebViewBaseFragment.
		 */
		private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment injectEmbeddedWebView(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment instance) {
			// The tracker is read from the app component's zenneTixProvider at call time, as for
			// the shop screen.
			WebViewMembersInjector.injectTracker(instance, appComponent.zenneTixProvider.get());
			// The coordinator comes from calling createEmbeddedWebViewCoordinator() on this
			// component at each injection, not from a stored provider field.
			EmbeddedWebViewMembersInjector.injectCoordinator(instance, createEmbeddedWebViewCoordinator());
			// The same EmbeddedWebViewFragment object goes back to the caller.
			return instance;
		}

		/**
		 * Applies the shared 21-member set to StoreInteractor. As in the other six methods, only
		 * resources and user session come from appComponent.
		 */
		private de.lorbevik.business.android.aldi_at_ahead.domain.interactors.StoreInteractor injectStoreInteractor(de.lorbevik.business.android.aldi_at_ahead.domain.interactors.StoreInteractor instance) {
			// First of the 21 setters, starting with the app-level resources provider.
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectResources(instance, appComponent.resourcesProvider.get());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(instance, activityComponent.getEventBus());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfigStore(instance, activityComponent.getStoreUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchRepo(instance, activityComponent.getAbSupplier());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListUseCase(instance, activityComponent.getMylistUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCartUseCase(instance, activityComponent.getWishlistUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(instance, activityComponent.getUserUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepo(instance, activityComponent.getMyListRepo());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(instance, activityComponent.getLoginUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(instance, activityComponent.getAccountUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPriceUseCase(instance, activityComponent.getSearchUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(instance, activityComponent.getOrderUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(instance, activityComponent.getAnalyticsUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistRepo(instance, activityComponent.getWishlistRepo());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepo(instance, activityComponent.getCartUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(instance, activityComponent.getPaymentUseCase());
			// User session from the app-level provider, placed between the payment and image
			// loader setters as in every set-based method.
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserSession(instance, appComponent.userSessionProvider.get());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(instance, activityComponent.getImageLoader());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCountryRepo(instance, activityComponent.getCheckoutUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(instance, activityComponent.getSessionUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLocale(instance, activityComponent.getRaFactory());
			// Returns the StoreInteractor after the full member set has been applied.
			return instance;
		}

		/**
		 * Despite its name, this method takes EmbeddedWebViewBaseFragment and applies the full
		 * 21-member interactor set to it. The tracker and coordinator are set by
		 * injectEmbeddedWebView on EmbeddedWebViewFragment instead.
		 */
		private de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewBaseFragment injectEmbeddedWebViewFragment(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewBaseFragment instance) {
			// Resources come first, as in each method that uses InteractorMembersInjector.
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectResources(instance, appComponent.resourcesProvider.get());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(instance, activityComponent.getEventBus());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfigStore(instance, activityComponent.getStoreUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchRepo(instance, activityComponent.getAbSupplier());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListUseCase(instance, activityComponent.getMylistUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCartUseCase(instance, activityComponent.getWishlistUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(instance, activityComponent.getUserUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepo(instance, activityComponent.getMyListRepo());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(instance, activityComponent.getLoginUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(instance, activityComponent.getAccountUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPriceUseCase(instance, activityComponent.getSearchUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(instance, activityComponent.getOrderUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(instance, activityComponent.getAnalyticsUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistRepo(instance, activityComponent.getWishlistRepo());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepo(instance, activityComponent.getCartUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(instance, activityComponent.getPaymentUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserSession(instance, appComponent.userSessionProvider.get());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(instance, activityComponent.getImageLoader());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCountryRepo(instance, activityComponent.getCheckoutUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(instance, activityComponent.getSessionUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLocale(instance, activityComponent.getRaFactory());
			// Returns the base fragment passed in, with its members filled.
			return instance;
		}

		/**
		 * The seventh method using the shared 21-member set, here for HomeDataInteractor. Its
		 * sources and order match the other six exactly.
		 */
		private HomeDataInteractor injectHomeDataInteractor(HomeDataInteractor instance) {
			// App-level resources, read from the provider when this method runs.
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectResources(instance, appComponent.resourcesProvider.get());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectEventBus(instance, activityComponent.getEventBus());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectConfigStore(instance, activityComponent.getStoreUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectSearchRepo(instance, activityComponent.getAbSupplier());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListUseCase(instance, activityComponent.getMylistUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCartUseCase(instance, activityComponent.getWishlistUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectStoreUseCase(instance, activityComponent.getUserUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectMyListRepo(instance, activityComponent.getMyListRepo());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLoginUseCase(instance, activityComponent.getLoginUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAccountUseCase(instance, activityComponent.getAccountUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPriceUseCase(instance, activityComponent.getSearchUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectOrderUseCase(instance, activityComponent.getOrderUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectAnalyticsUseCase(instance, activityComponent.getAnalyticsUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectWishlistRepo(instance, activityComponent.getWishlistRepo());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectBasketRepo(instance, activityComponent.getCartUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectPaymentUseCase(instance, activityComponent.getPaymentUseCase());
			// The user session comes from appComponent, the second of the two app-level values in
			// the set.
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectUserSession(instance, appComponent.userSessionProvider.get());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectImageLoader(instance, activityComponent.getImageLoader());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCountryRepo(instance, activityComponent.getCheckoutUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectCheckoutUseCase(instance, activityComponent.getSessionUseCase());
			de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector.injectLocale(instance, activityComponent.getRaFactory());
			// Returns the same HomeDataInteractor that was passed in.
			return instance;
		}
	}
}
