/*
 * Assembles the app's object graph in scopes. The root Builder will not build until an
 * ApplicationContextModule is set. The nested builders for the service, view-model, fragment,
 * activity and activity-retained scopes keep the parent components they are given and take their
 * own per-instance inputs before build. ActivityComponentImpl then creates use cases, mappers,
 * interactors and presenters on demand, taking repositories and shared providers from
 * AppComponentImpl and screen views from its ActivityModule plus the Activity it holds. Its
 * inject* methods fill an object that already exists and return that same object, while the new*
 * methods shown build a new object on every call. Static accessors forward to those factories so
 * other components can reach them.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import analytics.AnalyticsManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import auth.GetAuthStateUseCase;
import auth.LogoutUseCase;
import config.GetApiConfigUseCase;
import config.GetCountryCodeUseCase;
import config.GetEnvironmentUseCase;
import config.GetLocaleUseCase;
import consent.GetConsentUseCase;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;
import de.HomeTilesProvider;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.CarouselTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule;
import de.lorbevik.business.android.aldi_at_ahead.di.FragmentModule;
import de.lorbevik.business.android.aldi_at_ahead.di.ImageListViewerActivityProvider;
import de.lorbevik.business.android.aldi_at_ahead.di.ImageViewerActivityProvider;
import de.lorbevik.business.android.aldi_at_ahead.di.LanguageActivityProvider;
import de.lorbevik.business.android.aldi_at_ahead.di.ResetPasswordActivityFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.VfFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.WalkthroughActivityFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.YoutubeVideoActivityFactory;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.DeliveryInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.DeliveryInteractorFactory;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.InteractorMembersInjector;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.PasswordResetInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.PasswordResetInteractorFactory;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.SocialLoginInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.UpdateAppConfigurationInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.WalkthroughInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.WalkthroughInteractorFactory;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppConfigValueUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppInfoUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppSettingsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetMyListEntriesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SyncMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.AddMyListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.DeleteMyListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetMyListItemCountUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetMyListItemsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeOfflineToOnlineMyListItemsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SaveMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.UpdateMyListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageListViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerPresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoActivityMembersInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImageActivityMembersInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordPresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguagePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingMembersInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashActivityMembersInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivityMembersInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughPresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughPresenterFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BasketVariantDataViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CartEntryViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CartViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CatalogProductViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker;
import delivery.GetDeliveryOptionsUseCase;
import device.GetDeviceInfoUseCase;
import wishlist.mapping.OfflineGroupingMapper;
import wishlist.mapping.OfflineListItemMapper;
import platform.DeviceInfoProvider;
import product.GetProductDetailsUseCase;
import product.GetProductUseCase;
import product.GetRecentProductsUseCase;
import promotion.GetPromotionsUseCase;
import app.scheduler.SchedulerProvider;
import storage.LanguageStorage;
import storage.SessionPreferences;
import storage.UserPreferences;
import store.GetSelectedStoreUseCase;
import store.GetStoreDetailsUseCase;
import sync.SyncScheduler;
import user.GetUserProfileUseCase;
import app.validation.EmailPatternValidator;
import app.validation.EmailValidator;

/*
 * Generated dependency injection component: builders for the application, activity retained,
 * activity, fragment, service and view model scopes, and the factory methods of the activity
 * component that create and inject its dependencies.
 */
public final class DaggerAppComponent {

  /**
   * Root entry point: applicationContextModule(...) must be called before build(), or build()
   * fails.
   */
  public static final class Builder {
    /**
     * Null until applicationContextModule(...) runs; build() checks it before anything is created.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Private, so a Builder can only be made from inside DaggerAppComponent.
     */
    private Builder() {}

    /**
     * checkBuilderRequirement throws IllegalStateException when the module was never set, so a
     * half-configured graph is never built. Each call constructs a separate AppComponentImpl
     * around the same module.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new AppComponentImpl(applicationContextModule);
    }

    /**
     * checkNotNull throws NullPointerException right away on a null module, instead of failing
     * later in build(). A second call replaces the first module, and returning this allows
     * chaining.
     */
    public Builder applicationContextModule(ApplicationContextModule module) {
      applicationContextModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Binds one Android Service to the root component; only the Service is required.
   */
  private static final class ServiceComponentBuilder implements AppServiceComponent.Builder {
    /**
     * Stays null until service(...) is called; build() fails while it is null.
     */
    private Service service;
    /**
     * Fixed at construction, so every service component built here hangs off the same root.
     */
    private final AppComponentImpl appComponent;

    private ServiceComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppServiceComponent build() {
      // Fails with IllegalStateException if service(...) was skipped, before any
      // ServiceComponentImpl is made.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(appComponent, service);
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      // Null is rejected here with NullPointerException, so build() only ever sees a missing
      // value, never a null one that was passed in.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }
  }

  /**
   * Builds the view-model scope. Both savedStateHandle(...) and viewModelLifecycle(...) must be
   * called, in either order, before build().
   */
  private static final class ViewModelComponentBuilder implements AppViewModelComponent.Builder {
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;
    private final AppComponentImpl appComponent;
    /**
     * Typed as the concrete ActivityRetainedComponent, the same class that
     * ActivityRetainedComponentBuilder.build() creates.
     */
    private final ActivityRetainedComponent activityRetainedComponent;

    private ViewModelComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponent activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public AppViewModelComponent build() {
      // The two requirements are checked in order, so if both are missing the SavedStateHandle
      // error is the one reported.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The same appComponent and activityRetainedComponent references passed into this builder
      // are handed on, so the view model shares those parents.
      return new ViewModelComponentImpl(appComponent, activityRetainedComponent, savedStateHandle,
          viewModelLifecycle);
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected at once; calling again overwrites the earlier handle.
      savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      // Same rule as savedStateHandle(...): non-null, and the last value wins.
      viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }
  }

  /**
   * Fragment builder. It needs the root, retained and activity components, so a fragment component
   * can only be made from an existing activity component.
   */
  private static final class FragmentComponentBuilder implements AppFragmentComponent.Builder {
    private Fragment fragment;
    private final AppComponentImpl appComponent;
    private final ActivityRetainedComponent activityRetainedComponent;
    private final ActivityComponentImpl activityComponent;

    private FragmentComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponent activityRetainedComponent, ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public AppFragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // A new FragmentModule is created for every build, so no module state is shared between
      // fragment components.
      return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent,
          new FragmentModule(), fragment);
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      // checkNotNull rejects a null fragment here; build() then only has to detect a missing call.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  /**
   * Activity builder, tied to one root and one activity-retained component; activity(...) must be
   * called before build().
   */
  private static final class ActivityComponentBuilder implements AppActivityComponent.Builder {
    private Activity activity;
    private final AppComponentImpl appComponent;
    private final ActivityRetainedComponent activityRetainedComponent;

    private ActivityComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponent activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public AppActivityComponent build() {
      // Throws IllegalStateException if activity(...) was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Each build gets a new ActivityModule. That module and the activity are what the
      // screen-view providers such as ResetPasswordActivityFactory and LanguageActivityProvider
      // later receive.
      return new ActivityComponentImpl(appComponent, activityRetainedComponent, new ActivityModule(),
          activity);
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // A null activity fails here with NullPointerException and is never stored.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  }

  /**
   * Needs no inputs beyond the root component, so build() has no precondition to fail.
   */
  private static final class ActivityRetainedComponentBuilder implements AppActivityRetainedComponent.Builder {
    private final AppComponentImpl appComponent;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppActivityRetainedComponent build() {
      // Every call creates a new ActivityRetainedComponent, so separate builds share only the root
      // component.
      return new ActivityRetainedComponent(appComponent);
    }
  }

  /**
   * Per-activity factory. It creates dependencies on request from four fields that are fixed at
   * construction.
   */
  private static final class ActivityComponentImpl extends AppActivityComponent {
    private final AppComponentImpl appComponent;
    private final ActivityRetainedComponent activityRetainedComponent;
    /**
     * Used only together with activity, as the two arguments of each screen-view provider call
     * below.
     */
    private final ActivityModule activityModule;
    private final Activity activity;

    private ActivityComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponent activityRetainedComponent, ActivityModule activityModule,
        Activity activity) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityModule = activityModule;
      this.activity = activity;
    }

    /**
     * Fills an existing SocialLoginInteractor through 21 InteractorMembersInjector calls and
     * returns the same object. The ConnectionChecker and AnalyticsManager come from root
     * providers; every other member comes from a factory method on this component.
     */
    private SocialLoginInteractor injectSocialLoginInteractor(SocialLoginInteractor instance) {
      // Taken from the root component's provider with get() and cast to ConnectionChecker. The
      // same lookup is repeated for SyncMyListUseCase.
      InteractorMembersInjector.injectConnectionChecker(instance,
          (ConnectionChecker) AppComponentImpl.connectionCheckerProvider(appComponent).get());
      InteractorMembersInjector.injectIsAuthenticatedUseCase(instance, newBasicUseCase());
      InteractorMembersInjector.injectGetStoreUseCase(instance, newGetStoreUseCase());
      InteractorMembersInjector.injectGetProductDetailsUseCase(instance, newGetProductDetailsUseCase());
      // The merge slot is filled from newMyListUseCase(), the same factory whose result is also
      // passed last to AddMyListItemUseCase and SyncMyListUseCase.
      InteractorMembersInjector.injectMergeOfflineToOnlineMyListItemsUseCase(instance, newMyListUseCase());
      InteractorMembersInjector.injectGetMyListUseCase(instance, newGetMyListUseCase());
      InteractorMembersInjector.injectGetMyListEntriesUseCase(instance, newGetMyListEntriesUseCase());
      InteractorMembersInjector.injectDeleteMyListItemUseCase(instance, newDeleteMyListItemUseCase());
      InteractorMembersInjector.injectClearTokenUseCase(instance, newClearTokenUseCase());
      InteractorMembersInjector.injectSaveTokenUseCase(instance, newSaveTokenUseCase());
      InteractorMembersInjector.injectGetCartUseCase(instance, newGetCartUseCase());
      InteractorMembersInjector.injectGetTokenUseCase(instance, newGetTokenUseCase());
      InteractorMembersInjector.injectGetSessionUseCase(instance, newGetSessionUseCase());
      InteractorMembersInjector.injectGetLocaleUseCase(instance, newGetLocaleUseCase());
      InteractorMembersInjector.injectGetCountryCodeUseCase(instance, newGetCountryCodeUseCase());
      InteractorMembersInjector.injectClearSessionUseCase(instance, newClearSessionUseCase());
      // Like the connection checker, AnalyticsManager comes from the root provider rather than
      // from a factory on this component.
      InteractorMembersInjector.injectAnalyticsManager(instance,
          (AnalyticsManager) AppComponentImpl.analyticsManagerProvider(appComponent).get());
      InteractorMembersInjector.injectGetConsentUseCase(instance, newGetConsentUseCase());
      InteractorMembersInjector.injectGetCustomerUseCase(instance, newGetCustomerUseCase());
      InteractorMembersInjector.injectGetAppConfigValueUseCase(instance, newGetAppConfigValueUseCase());
      InteractorMembersInjector.injectLogoutUseCase(instance, newAccountRepository());
      return instance;
    }

    /**
     * Runs the same 21 InteractorMembersInjector calls, in the same order, as
     * injectSocialLoginInteractor. When a member is added to InteractorMembersInjector, both lists
     * have to change together.
     */
    private UpdateAppConfigurationInteractor injectUpdateAppConfigurationInteractor(
        UpdateAppConfigurationInteractor instance) {
      InteractorMembersInjector.injectConnectionChecker(instance,
          (ConnectionChecker) AppComponentImpl.connectionCheckerProvider(appComponent).get());
      InteractorMembersInjector.injectIsAuthenticatedUseCase(instance, newBasicUseCase());
      InteractorMembersInjector.injectGetStoreUseCase(instance, newGetStoreUseCase());
      InteractorMembersInjector.injectGetProductDetailsUseCase(instance, newGetProductDetailsUseCase());
      InteractorMembersInjector.injectMergeOfflineToOnlineMyListItemsUseCase(instance, newMyListUseCase());
      InteractorMembersInjector.injectGetMyListUseCase(instance, newGetMyListUseCase());
      InteractorMembersInjector.injectGetMyListEntriesUseCase(instance, newGetMyListEntriesUseCase());
      InteractorMembersInjector.injectDeleteMyListItemUseCase(instance, newDeleteMyListItemUseCase());
      InteractorMembersInjector.injectClearTokenUseCase(instance, newClearTokenUseCase());
      InteractorMembersInjector.injectSaveTokenUseCase(instance, newSaveTokenUseCase());
      InteractorMembersInjector.injectGetCartUseCase(instance, newGetCartUseCase());
      InteractorMembersInjector.injectGetTokenUseCase(instance, newGetTokenUseCase());
      InteractorMembersInjector.injectGetSessionUseCase(instance, newGetSessionUseCase());
      InteractorMembersInjector.injectGetLocaleUseCase(instance, newGetLocaleUseCase());
      InteractorMembersInjector.injectGetCountryCodeUseCase(instance, newGetCountryCodeUseCase());
      InteractorMembersInjector.injectClearSessionUseCase(instance, newClearSessionUseCase());
      InteractorMembersInjector.injectAnalyticsManager(instance,
          (AnalyticsManager) AppComponentImpl.analyticsManagerProvider(appComponent).get());
      InteractorMembersInjector.injectGetConsentUseCase(instance, newGetConsentUseCase());
      InteractorMembersInjector.injectGetCustomerUseCase(instance, newGetCustomerUseCase());
      InteractorMembersInjector.injectGetAppConfigValueUseCase(instance, newGetAppConfigValueUseCase());
      InteractorMembersInjector.injectLogoutUseCase(instance, newAccountRepository());
      return instance;
    }

    // Static accessors let the other components of the graph reach this component's factories.
    static GetUserProfileUseCase userProfileUseCase(ActivityComponentImpl activityComponent) {
      // Forwards to the private factory, so each caller gets a new GetUserProfileUseCase.
      return activityComponent.newGetUserProfileUseCase();
    }

    /**
     * A new use case on every call, wrapping whatever AppComponentImpl.myListRepository returns.
     * Every my-list use case here gets its repository the same way.
     */
    private GetMyListUseCase newGetMyListUseCase() {
      return new GetMyListUseCase(AppComponentImpl.myListRepository(appComponent));
    }

    /**
     * Sets the presenter on an activity that already exists and returns the same activity, so the
     * caller keeps using its own reference.
     */
    private SortingItemsActivity injectSortingItemsActivity(SortingItemsActivity instance) {
      SortingMembersInjector.injectPresenter(instance, newSortingPresenter());
      return instance;
    }

    /**
     * New per call; it takes its repository from AppComponentImpl.productRepository, as
     * GetProductDetailsUseCase and GetRecentProductsUseCase do.
     */
    private GetProductUseCase newGetProductUseCase() {
      return new GetProductUseCase(AppComponentImpl.productRepository(appComponent));
    }

    private GetUserProfileUseCase newGetUserProfileUseCase() {
      return new GetUserProfileUseCase(AppComponentImpl.userProfileRepository(appComponent));
    }

    static GetConsentUseCase consentUseCase(ActivityComponentImpl activityComponent) {
      // Static forwarder; the result is a new GetConsentUseCase backed by the root's consent
      // repository.
      return activityComponent.newGetConsentUseCase();
    }

    private GetAppConfigValueUseCase newGetAppConfigValueUseCase() {
      // Reads through the root config repository. Most of the config-related use cases here wrap
      // that same repository.
      return new GetAppConfigValueUseCase(AppComponentImpl.configRepository(appComponent));
    }

    /**
     * Injects only the presenter. Each call builds a new presenter from newSplashPresenter().
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivityMembersInjector.injectPresenter(instance, newSplashPresenter());
      return instance;
    }

    private ResetPasswordActivity resetPasswordActivity() {
      // The screen view comes from the stored ActivityModule and Activity, so it is tied to the
      // activity this component was built for.
      return ResetPasswordActivityFactory.provide(activityModule, activity);
    }

    private GetConsentUseCase newGetConsentUseCase() {
      return new GetConsentUseCase(AppComponentImpl.consentRepository(appComponent));
    }

    static SaveMyListUseCase saveMyListUseCase(ActivityComponentImpl activityComponent) {
      // Static forwarder for callers outside this class; the real work is in
      // newSaveMyListUseCase().
      return activityComponent.newSaveMyListUseCase();
    }

    /**
     * Eagerly builds all its collaborators: an offline-list use case, an items use case, a save
     * use case (which also pulls the sync scheduler), a new OfflineListItemMapper and
     * newMyListUseCase(). One call therefore creates several nested objects.
     */
    private AddMyListItemUseCase newAddMyListItemUseCase() {
      return new AddMyListItemUseCase(AppComponentImpl.myListRepository(appComponent),
          newGetOfflineMyListUseCase(), newGetMyListItemsUseCase(), newSaveMyListUseCase(),
          new OfflineListItemMapper(), newMyListUseCase());
    }

    /**
     * The factory receives the scheduler provider, VfFactory.provideVf(), a product use case and
     * an environment use case in that order. Its result is then passed through
     * injectPasswordResetInteractor before it is returned.
     */
    private PasswordResetInteractor newPasswordResetInteractor() {
      return injectPasswordResetInteractor(PasswordResetInteractorFactory.create(
          (SchedulerProvider) AppComponentImpl.schedulerProviderProvider(appComponent).get(),
          VfFactory.provideVf(), newGetProductUseCase(), newGetEnvironmentUseCase()));
    }

    private UpdateMyListItemUseCase newUpdateMyListItemUseCase() {
      // Each call creates its own OfflineGroupingMapper; the name use case comes from
      // newGetMyListNameUseCase().
      return new UpdateMyListItemUseCase(AppComponentImpl.myListRepository(appComponent),
          new OfflineGroupingMapper(), newGetMyListNameUseCase());
    }

    static GetEnvironmentUseCase environmentUseCase(ActivityComponentImpl activityComponent) {
      // Static forwarder; GetEnvironmentUseCase reads from the root config repository.
      return activityComponent.newGetEnvironmentUseCase();
    }

    private GetMyListItemsUseCase newGetMyListItemsUseCase() {
      return new GetMyListItemsUseCase(AppComponentImpl.myListRepository(appComponent));
    }

    private ThreeSixtyImageActivity injectThreeSixtyImageActivity(ThreeSixtyImageActivity instance) {
      // Injects the presenter into the existing 360-image activity and returns that same instance.
      ThreeSixtyImageActivityMembersInjector.injectPresenter(instance, newThreeSixtyImagePresenter());
      return instance;
    }

    private ResetPasswordPresenter newResetPasswordPresenter() {
      // Argument order matters: the view from resetPasswordActivity(), then the interactor, then
      // two validators created inline for this presenter alone.
      return new ResetPasswordPresenter(resetPasswordActivity(), newPasswordResetInteractor(),
          new EmailValidator(), new EmailPatternValidator());
    }

    private SaveMyListUseCase newSaveMyListUseCase() {
      // Pairs the my-list repository with the SyncScheduler from the root provider.
      return new SaveMyListUseCase(AppComponentImpl.myListRepository(appComponent),
          (SyncScheduler) AppComponentImpl.syncSchedulerProvider(appComponent).get());
    }

    static DeleteMyListItemUseCase deleteMyListItemUseCase(ActivityComponentImpl activityComponent) {
      // Forwards to the private factory; the result wraps the shared my-list repository.
      return activityComponent.newDeleteMyListItemUseCase();
    }

    private GetMyListEntriesUseCase newGetMyListEntriesUseCase() {
      return new GetMyListEntriesUseCase(AppComponentImpl.myListRepository(appComponent));
    }

    /**
     * A plain wrapper over the root config repository, built new on each call.
     */
    private GetApiConfigUseCase newGetApiConfigUseCase() {
      return new GetApiConfigUseCase(AppComponentImpl.configRepository(appComponent));
    }

    private GetEnvironmentUseCase newGetEnvironmentUseCase() {
      return new GetEnvironmentUseCase(AppComponentImpl.configRepository(appComponent));
    }

    static GetCountryCodeUseCase countryCodeUseCase(ActivityComponentImpl activityComponent) {
      // Static forwarder; the use case reads from the root config repository.
      return activityComponent.newGetCountryCodeUseCase();
    }

    private GetSecondLongConfigUseCase newGetSecondLongConfigUseCase() {
      // New per call, over the root config repository.
      return new GetSecondLongConfigUseCase(AppComponentImpl.configRepository(appComponent));
    }

    private WalkthroughActivity injectWalkthroughActivity(WalkthroughActivity instance) {
      // The presenter built here brings its own view and interactor chain, set up through
      // newWalkthroughPresenter().
      WalkthroughActivityMembersInjector.injectPresenter(instance, newWalkthroughPresenter());
      return instance;
    }

    private GetAuthStateUseCase newGetAuthStateUseCase() {
      // Unlike most use cases here, it reads UserPreferences from a root provider rather than a
      // repository accessor.
      return new GetAuthStateUseCase((UserPreferences) AppComponentImpl.userPreferencesProvider(appComponent).get());
    }

    private DeleteMyListItemUseCase newDeleteMyListItemUseCase() {
      // New per call; it shares the root my-list repository with the other my-list use cases.
      return new DeleteMyListItemUseCase(AppComponentImpl.myListRepository(appComponent));
    }

    static GetLocaleUseCase localeUseCase(ActivityComponentImpl activityComponent) {
      // Static forwarder for callers outside this class.
      return activityComponent.newGetLocaleUseCase();
    }

    private GetStoreDetailsUseCase newGetStoreDetailsUseCase() {
      // Backed by the root store repository, the same repository that GetSelectedStoreUseCase
      // uses.
      return new GetStoreDetailsUseCase(AppComponentImpl.storeRepository(appComponent));
    }

    private YoutubeVideoActivity injectYoutubeVideoActivity(YoutubeVideoActivity instance) {
      // Injects the presenter on the existing video activity and returns it.
      YoutubeVideoActivityMembersInjector.injectPresenter(instance, newYoutubeVideoPresenter());
      return instance;
    }

    private GetAppConfigFlagUseCase newGetAppConfigFlagUseCase() {
      // Another thin use case over the root config repository.
      return new GetAppConfigFlagUseCase(AppComponentImpl.configRepository(appComponent));
    }

    private GetCountryCodeUseCase newGetCountryCodeUseCase() {
      // New per call; countryCodeUseCase(...) and the interactor injectors both call this factory.
      return new GetCountryCodeUseCase(AppComponentImpl.configRepository(appComponent));
    }

    static GetSelectedStoreUseCase selectedStoreUseCase(ActivityComponentImpl activityComponent) {
      // Static forwarder to newGetSelectedStoreUseCase().
      return activityComponent.newGetSelectedStoreUseCase();
    }

    private GetSelectedStoreUseCase newGetSelectedStoreUseCase() {
      // Wraps the root store repository; nothing is cached on this component.
      return new GetSelectedStoreUseCase(AppComponentImpl.storeRepository(appComponent));
    }

    private GetRecentProductsUseCase newGetRecentProductsUseCase() {
      // Takes two sources, the product repository and UserPreferences from a root provider.
      return new GetRecentProductsUseCase(AppComponentImpl.productRepository(appComponent),
          (UserPreferences) AppComponentImpl.userPreferencesProvider(appComponent).get());
    }

    private LanguageActivity languageActivity() {
      // View lookup for the language screen from the stored module and activity;
      // newLanguagePresenter() uses it.
      return LanguageActivityProvider.provide(activityModule, activity);
    }

    private GetAppSettingsUseCase newGetAppSettingsUseCase() {
      // New per call, over the root config repository.
      return new GetAppSettingsUseCase(AppComponentImpl.configRepository(appComponent));
    }

    private GetLocaleUseCase newGetLocaleUseCase() {
      // Reads through the root config repository. Both interactor injectors and the
      // localeUseCase(...) forwarder use this factory.
      return new GetLocaleUseCase(AppComponentImpl.configRepository(appComponent));
    }

    static CartViewMapper cartViewMapper(ActivityComponentImpl activityComponent) {
      // Static forwarder; each call builds a whole new mapper tree through newCartViewMapper().
      return activityComponent.newCartViewMapper();
    }

    private BasketVariantDataViewMapper newBasketVariantDataViewMapper() {
      // The Context comes from the root applicationContextProvider, not from the held Activity, so
      // this mapper does not depend on the activity's lifetime.
      return new BasketVariantDataViewMapper(AppComponentImpl.configRepository(appComponent),
          (Context) AppComponentImpl.applicationContextProvider(appComponent).get());
    }

    private GetMyListItemCountUseCase newGetMyListItemCountUseCase() {
      // Counts through the root my-list repository; built new on each call.
      return new GetMyListItemCountUseCase(AppComponentImpl.myListRepository(appComponent));
    }

    private LanguagePresenter newLanguagePresenter() {
      // The presenter gets the language screen view first, then a screen tracker from
      // newScreenTracker().
      return new LanguagePresenter(languageActivity(), newScreenTracker());
    }

    private GetDeliveryOptionsUseCase newGetDeliveryOptionsUseCase() {
      // Only dependency is the root delivery repository; newDeliveryInteractor() uses it.
      return new GetDeliveryOptionsUseCase(AppComponentImpl.deliveryRepository(appComponent));
    }

    private WalkthroughInteractor newWalkthroughInteractor() {
      // Nine arguments are passed positionally to WalkthroughInteractorFactory.create, so their
      // order has to match that method's parameters. The created interactor is then run through
      // injectWalkthroughInteractor.
      return injectWalkthroughInteractor(WalkthroughInteractorFactory.create(
          (SchedulerProvider) AppComponentImpl.schedulerProviderProvider(appComponent).get(),
          VfFactory.provideVf(), newBasicUseCase(), newGetDeviceInfoUseCase(), newGetEnvironmentUseCase(),
          newGetOnboardingStateUseCase(), newGetAppStartCountUseCase(), newSetOnboardingShownUseCase(),
          newSetAppStartCountUseCase()));
    }

    static HomeTilesProvider homeTilesProvider(ActivityComponentImpl activityComponent) {
      // Static forwarder; each call returns a new HomeTilesProvider.
      return activityComponent.newHomeTilesProvider();
    }

    private CartEntryViewMapper newCartEntryViewMapper() {
      // Uses the application Context from the root provider, like BasketVariantDataViewMapper.
      return new CartEntryViewMapper((Context) AppComponentImpl.applicationContextProvider(appComponent)
          .get());
    }

    private ImageListViewerActivity imageListViewerActivity() {
      // View lookup from the stored module and activity for the image list viewer.
      return ImageListViewerActivityProvider.provide(activityModule, activity);
    }

    private GetProductDetailsUseCase newGetProductDetailsUseCase() {
      // New per call, over the root product repository; both interactor injectors use it.
      return new GetProductDetailsUseCase(AppComponentImpl.productRepository(appComponent));
    }

    private SyncMyListUseCase newSyncMyListUseCase() {
      // Gathers six dependencies: the sync and my-list repositories, SessionPreferences, the
      // config repository, the ConnectionChecker and newMyListUseCase().
      return new SyncMyListUseCase(AppComponentImpl.myListSyncRepository(appComponent),
          AppComponentImpl.myListRepository(appComponent),
          (SessionPreferences) AppComponentImpl.sessionPreferencesProvider(appComponent).get(),
          AppComponentImpl.configRepository(appComponent),
          (ConnectionChecker) AppComponentImpl.connectionCheckerProvider(appComponent).get(), newMyListUseCase());
    }

    private WalkthroughActivity walkthroughActivity() {
      // Gives the walkthrough view from the stored module and activity; newWalkthroughPresenter()
      // uses it.
      return WalkthroughActivityFactory.provide(activityModule, activity);
    }

    static CatalogProductViewMapper catalogProductViewMapper(ActivityComponentImpl activityComponent) {
      // Static forwarder to the catalog mapper factory.
      return activityComponent.newCatalogProductViewMapper();
    }

    private CartViewMapper newCartViewMapper() {
      // Each call builds both sub-mappers anew, so no mapper instances are shared between
      // CartViewMapper objects.
      return new CartViewMapper(newBasketVariantDataViewMapper(), newCartEntryViewMapper());
    }

    /**
     * Each call also makes its own screen tracker, so every presenter tracks separately.
     */
    private ImageViewerPresenter newImageViewerPresenter() {
      // The view is taken from imageViewerActivity(), through ImageViewerActivityProvider.
      return new ImageViewerPresenter(imageViewerActivity(), newScreenTracker());
    }

    private GetDeviceInfoUseCase newGetDeviceInfoUseCase() {
      // DeviceInfoProvider comes from a root provider; newWalkthroughInteractor() is the shown
      // caller.
      return new GetDeviceInfoUseCase((DeviceInfoProvider) AppComponentImpl.deviceInfoProviderProvider(appComponent).get());
    }

    private GetAppInfoUseCase newGetAppInfoUseCase() {
      // New per call, over the root config repository.
      return new GetAppInfoUseCase(AppComponentImpl.configRepository(appComponent));
    }

    private WalkthroughPresenter newWalkthroughPresenter() {
      // Combines the walkthrough view with a newly built interactor, so each presenter has its own
      // interactor and use cases.
      return WalkthroughPresenterFactory.newInstance(walkthroughActivity(), newWalkthroughInteractor());
    }

    static IsAuthenticatedUseCase isAuthenticatedUseCase(ActivityComponentImpl activityComponent) {
      // Returns whatever newBasicUseCase() builds; that same factory fills the
      // IsAuthenticatedUseCase slot in both interactor injectors.
      return activityComponent.newBasicUseCase();
    }

    private CarouselTileMapper newCarouselTileMapper() {
      // Both tile sub-mappers come from static accessors on AppComponentImpl rather than being
      // constructed here.
      return new CarouselTileMapper(AppComponentImpl.tileLinkMapper(appComponent),
          AppComponentImpl.tileImageMapper(appComponent));
    }

    private ImageViewerActivity imageViewerActivity() {
      // Gives the image viewer view; newImageViewerPresenter() receives it.
      return ImageViewerActivityProvider.provide(activityModule, activity);
    }

    private DeliveryInteractor newDeliveryInteractor() {
      // Same pattern as the other interactors: factory create with the scheduler and
      // VfFactory.provideVf(), then injectDeliveryInteractor on the result.
      return injectDeliveryInteractor(DeliveryInteractorFactory.create(
          (SchedulerProvider) AppComponentImpl.schedulerProviderProvider(appComponent).get(),
          VfFactory.provideVf(), newGetDeliveryOptionsUseCase()));
    }

    private GetLanguageUseCase newGetLanguageUseCase() {
      // LanguageStorage is taken from a root provider and cast, in the same way as
      // UserPreferences.
      return new GetLanguageUseCase((LanguageStorage) AppComponentImpl.languageStorageProvider(appComponent).get());
    }

    private YoutubeVideoActivity youtubeVideoActivity() {
      // View lookup for the video screen from the stored module and activity.
      return YoutubeVideoActivityFactory.provide(activityModule, activity);
    }

    static GetPromotionsUseCase promotionsUseCase(ActivityComponentImpl activityComponent) {
      // Static forwarder to newGetPromotionsUseCase().
      return activityComponent.newGetPromotionsUseCase();
    }

    private HomeTilesProvider newHomeTilesProvider() {
      // Pairs the root home repository with a new tile mapper from newHomeTileMapper().
      return new HomeTilesProvider(AppComponentImpl.homeRepository(appComponent), newHomeTileMapper());
    }
  }
}
