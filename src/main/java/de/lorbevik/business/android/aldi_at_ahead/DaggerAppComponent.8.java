/*
 * Builds the app's dependency graph with Dagger and Hilt: a root application component made by
 * Builder, and child components for the activity-retained, activity, fragment, view-model and
 * service scopes. Each child keeps a reference to AppComponentImpl and to its parent components,
 * pulls app-wide objects such as repositories, the event bus and the tracker through the app
 * component's static accessors and providers, and builds use cases, mappers and presenters with
 * new on each request. Control goes Builder, then AppComponentImpl, then
 * ActivityRetainedComponentBuilder, ActivityComponentBuilder and FragmentComponentBuilder, and
 * each builder checks its required inputs before it creates its component. Activities, fragments
 * and the push service get their fields through injectMembers overloads that forward to per-type
 * inject methods, which call the matching MembersInjector helpers.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import config.ConfigStore;
import dagger.internal.Preconditions;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.CategoryTileDataMapperFactory;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.ContentTileDataMapperFactory;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.LandingItemDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.MboxTileDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.MobileItemMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.ProductTileDataMapperFactory;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.TileDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.di.ActivityModule;
import de.lorbevik.business.android.aldi_at_ahead.di.FragmentModule;
import de.lorbevik.business.android.aldi_at_ahead.di.RegistrationActivityFactory;
import de.lorbevik.business.android.aldi_at_ahead.di.VfFactory;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.BaseInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.BaseInteractor_MembersInjector;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RegistrationInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RegistrationInteractor_Factory;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartNotEmptyUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ProductDetailsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ProductListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RemoveItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SaveTrackingUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.TileListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.TileMappingUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.TrackingUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.BasketUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.CheckoutRequestEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherPresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherPresenter_Factory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageListViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.RatingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationPresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity_MembersInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginActivity_MembersInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio.RadioSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating.RatingSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider.SliderSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider.SliderSubfilterActivity_MembersInjector;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.tamperdetectionscreen.TamperDetectionActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutWebViewActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebViewActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.AemTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.CategoryTileMapperFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.ContentTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.DefaultTileMapperFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.GenericTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.ProductTileMapperFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.TileMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.TileMapperFactory;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectionChecker;
import de.lorbevik.business.android.aldi_at_ahead.utils.LocaleChecker;
import de.lorbevik.business.android.aldi_at_ahead.utils.PushNotificationService;
import de.lorbevik.business.android.aldi_at_ahead.utils.PushNotificationService_MembersInjector;
import events.EventBus;
import base.BaseFragment;
import fragments.BaseFragment_MembersInjector;
import images.ImageLoader;
import rateapp.RateAppUtil;
import app.repository.CartRepository;
import app.repository.StoreRepository;
import tracking.Tracker;
import user.GetUserUseCase;
import user.LoginStatusUseCase;
import user.UpdateUserUseCase;
import user.UserProfileUseCase;
import user.UserSessionUseCase;
import app.validation.EmailPatternValidator;
import app.validation.EmailValidator;
import app.validation.PasswordValidator;
import app.validation.UsernameValidator;
import voucher.RedeemVoucherErrorMapper;
import voucher.RedeemVoucherMapper;
import wrappers.CartRepositoryWrapper;

// Generated dependency-injection component: wires the activity, fragment, service and
// view-model scopes to the application-level graph.
public final class DaggerAppComponent {

  /**
   * Entry point for the root graph; the only input it takes is the ApplicationContextModule, and
   * that input is required.
   */
  public static final class Builder {
    private dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    /**
     * The constructor is private, so only code inside DaggerAppComponent can create a Builder.
     */
    private Builder() {}

    /**
     * checkBuilderRequirement throws IllegalStateException when applicationContextModule was never
     * set, so applicationContextModule(...) must be called before build. Each build call creates a
     * separate AppComponentImpl around the same module.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
      return new AppComponentImpl(applicationContextModule);
    }

    /**
     * checkNotNull rejects a null module with a NullPointerException right away, rather than
     * letting build fail later. It returns this so the calls can be chained.
     */
    public Builder applicationContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule module) {
      applicationContextModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Graph for the Service scope; the only injection it shows is the one for
   * PushNotificationService, which draws on the app component.
   */
  private static final class ServiceComponentImpl extends ServiceSubcomponent {
    /**
     * Self-reference kept in the same form as the other component classes, which hand such
     * references to their children.
     */
    private final ServiceComponentImpl serviceComponent = this;

    /**
     * Parent graph that supplies the token use case when a service is injected.
     */
    private final AppComponentImpl appComponent;

    private ServiceComponentImpl(AppComponentImpl appComponent, Service service) {
      this.appComponent = appComponent;
    }

    /**
     * Sets the service's token use case from the app component's accessor and returns the same
     * instance, so the call can be chained or ignored.
     */
    private PushNotificationService injectPushNotificationService(PushNotificationService instance) {
      PushNotificationService_MembersInjector.injectTokenUseCase(instance, AppComponentImpl.getTokenUseCase(appComponent));
      return instance;
    }

    /**
     * Framework-facing injection hook for the service; it forwards to the private helper.
     */
    @Override
    public void injectMembers(PushNotificationService instance) {
      injectPushNotificationService(instance);
    }
  }

  /**
   * Gathers the two inputs that a view-model graph needs before it can be created, and ties that
   * graph to the activity-retained component it came from.
   */
  private static final class ViewModelComponentBuilder implements ViewModelSubcomponent.Builder {
    private SavedStateHandle savedStateHandle;

    /**
     * Hilt's lifecycle object for one view model; it is passed to the new component unchanged.
     */
    private dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

    private final AppComponentImpl appComponent;

    /**
     * Activity-retained parent; it is passed on so the view-model graph can reach bindings of that
     * scope.
     */
    private final ActivityRetainedComponent parentComponent;

    private ViewModelComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponent parentComponent) {
      this.appComponent = appComponent;
      this.parentComponent = parentComponent;
    }

    /**
     * Both checks throw IllegalStateException when the matching setter was not called. For
     * example, setting only savedStateHandle and then calling build fails on the second check.
     */
    @Override
    public ViewModelSubcomponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
      return new ViewModelComponentImpl(appComponent, parentComponent, savedStateHandle, viewModelLifecycle);
    }

    /**
     * Rejects null at once with NullPointerException; a second call replaces the earlier handle.
     */
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Same null check as for the handle; it returns this to allow chaining.
     */
    @Override
    public ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }
  }

  /**
   * Collects the Fragment that a fragment graph needs and carries over the app, activity-retained
   * and activity parents, so fragment bindings can reach all three.
   */
  private static final class FragmentComponentBuilder implements FragmentSubcomponent.Builder {
    private Fragment fragment;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponent activityRetainedComponent;

    /**
     * Activity parent whose static accessors feed the fragment-level injections such as
     * BaseInteractor.
     */
    private final ActivityComponentImpl activityComponent;

    private FragmentComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponent activityRetainedComponent,
        ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    /**
     * Throws IllegalStateException if setFragment was not called. Each build passes a new
     * FragmentModule, so module state is never shared between two fragment graphs.
     */
    @Override
    public FragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, new FragmentModule(), fragment);
    }

    /**
     * The fragment must be non-null; the last value set before build is the one that is used.
     */
    @Override
    public FragmentComponentBuilder setFragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  /**
   * Collects the Activity for an activity graph and carries over the app and activity-retained
   * parents.
   */
  private static final class ActivityComponentBuilder implements ActivitySubcomponent.Builder {
    private Activity activity;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponent activityRetainedComponent;

    private ActivityComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponent activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Throws IllegalStateException when no activity was set. A new ActivityModule is created for
     * each build, so each activity graph gets its own module.
     */
    @Override
    public ActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, activityRetainedComponent, new ActivityModule(), activity);
    }

    /**
     * checkNotNull makes a null activity fail here rather than inside the component.
     */
    @Override
    public ActivityComponentBuilder setActivity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  }

  /**
   * Creates activity-retained graphs; it needs nothing beyond the app component, so build has no
   * checks.
   */
  private static final class ActivityRetainedComponentBuilder implements ActivityRetainedSubcomponent.Builder {
    private final AppComponentImpl appComponent;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Each call returns a new ActivityRetainedComponent tied to the same app component.
     */
    @Override
    public ActivityRetainedSubcomponent build() {
      return new ActivityRetainedComponent(appComponent);
    }
  }

  /**
   * Per-activity graph. Its private create methods assemble use cases, mappers and presenters from
   * app-level providers, and its static accessors let FragmentComponentImpl reach those bindings
   * without going through a component interface.
   */
  private static final class ActivityComponentImpl extends ActivitySubcomponent {
    /**
     * Self-reference handed to FragmentComponentBuilder, so each fragment graph points back at
     * this exact activity graph.
     */
    private final ActivityComponentImpl activityComponent = this;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponent activityRetainedComponent;

    /**
     * Module instance made fresh by ActivityComponentBuilder; createRegistrationActivity reads
     * from it.
     */
    private final ActivityModule activityModule;

    /**
     * The activity this graph was built for, passed along with the module to
     * RegistrationActivityFactory.
     */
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
     * getRedeemVoucherActivity is called twice, and its result fills both the first and the third
     * constructor argument. The response mapper and the error mapper are created new on each call.
     */
    private RedeemVoucherPresenter createDropshipVoucherViewModel() {
      return RedeemVoucherPresenter_Factory.newInstance(getRedeemVoucherActivity(), getRedeemVoucherInteractor(),
          getRedeemVoucherActivity(), new RedeemVoucherMapper(), new RedeemVoucherErrorMapper());
    }

    /**
     * Combines the three data-mapper factories with direct instances and the two provide/new AEM
     * tile mappers into one TileDataMapper; every call builds a complete new set.
     */
    private TileDataMapper createTileMapper() {
      return new TileDataMapper(CategoryTileDataMapperFactory.create(),
          ContentTileDataMapperFactory.create(),
          ProductTileDataMapperFactory.create(),
          new LandingItemDataMapper(), provideAemTilesMapper(), newAemTilesMapper(),
          new MboxTileDataMapper(),
          new MobileItemMapper());
    }

    // Static accessors give the other component classes access to this component's bindings.
    static TileMapper getTileViewMapper(ActivityComponentImpl component) {
      // Forwards to the private create method, so each caller receives a TileMapper of its own
      // rather than a shared one.
      return component.createTileViewMapper();
    }

    /**
     * Takes the StoreRepository from the app component's provider and wraps it in a new
     * RemoveItemUseCase on each call.
     */
    private RemoveItemUseCase createCheckoutUseCase() {
      return new RemoveItemUseCase((StoreRepository) AppComponentImpl.getStoreRepositoryProvider(appComponent).get());
    }

    /**
     * Wraps the CartRepository from the app-level provider; the wrapper is new on each call, while
     * the repository comes from the provider.
     */
    private CartRepositoryWrapper createCartRepositoryWrapper() {
      return new CartRepositoryWrapper((CartRepository) AppComponentImpl.getCartRepositoryProvider(appComponent).get());
    }

    /**
     * Mirror of createTileMapper on the view side: TileMapperFactory.create gets three factory
     * outputs and five mappers, in the same grouping as the data mapper.
     */
    private TileMapper createTileViewMapper() {
      return TileMapperFactory.create(CategoryTileMapperFactory.create(),
          DefaultTileMapperFactory.create(),
          ProductTileMapperFactory.create(),
          new ContentTileMapper(), provideAemTilesViewMapper(),
          newAemTilesViewMapper(), new AemTileMapper(),
          new GenericTileMapper());
    }

    /**
     * Static bridge used by injectBaseInteractor in FragmentComponentImpl; it returns whatever
     * createUserUseCase builds.
     */
    static SaveTrackingUseCase getSaveTrackingUseCase(ActivityComponentImpl component) {
      return component.createUserUseCase();
    }

    /**
     * Uses the same StoreRepository provider as createCheckoutUseCase; only the wrapping use case
     * type differs.
     */
    private CartNotEmptyUseCase createProductUseCase() {
      return new CartNotEmptyUseCase((StoreRepository) AppComponentImpl.getStoreRepositoryProvider(appComponent).get());
    }

    /**
     * Sets the presenter from getEntryPresenter and returns the same activity instance.
     */
    private SessionExpiredActivity injectSessionExpiredActivity(SessionExpiredActivity instance) {
      SessionExpiredInjector.injectPresenter(instance, getEntryPresenter());
      return instance;
    }

    /**
     * Delegates to RegistrationActivityFactory with this graph's module and activity, so the
     * result depends on the activity this component was built for.
     */
    private RegistrationActivity createRegistrationActivity() {
      return RegistrationActivityFactory.provideRegistrationActivity(activityModule, activity);
    }

    /**
     * Builds a SaveTrackingUseCase from four collaborators; the provide and new helpers are called
     * each time, so nothing is cached between calls.
     */
    private SaveTrackingUseCase createUserUseCase() {
      return new SaveTrackingUseCase(provideAbPresenter(), newBasicUseCase(), provideGetCartUseCase(), provideGkUseCase());
    }

    /**
     * Bridge for fragment-level injection; it returns the TileListUseCase from createLoginUseCase.
     */
    static TileListUseCase getTileListUseCase(ActivityComponentImpl component) {
      return component.createLoginUseCase();
    }

    /**
     * Depends only on the app component's user repository.
     */
    private CartUseCase createCartUseCase() {
      return new CartUseCase(AppComponentImpl.getUserRepository(appComponent));
    }

    /**
     * Creates the interactor through its Dagger factory and then runs injectBasicInteractor on it,
     * so member fields are filled after construction. The image loader is cast from the app-level
     * provider, and VfFactory supplies one argument directly.
     */
    private RegistrationInteractor createRegistrationInteractor() {
      return injectBasicInteractor(RegistrationInteractor_Factory.newInstance((ImageLoader) AppComponentImpl.getImageLoaderProvider(appComponent).get(),
          VfFactory.provideVf(), getUserUseCase(), AppComponentImpl.getUserRepository(appComponent), provideProfileRepository(), newTaskGateway(), getDomainUtils(), provideAccountRepository(), provideValidationUtils(), provideGkUseCase()));
    }

    /**
     * Combines app-level navigation, F5 utilities, cart and connection providers with a fresh tile
     * repository, a fresh view mapper and a fresh my-list use case into a new TileListUseCase.
     */
    private TileListUseCase createLoginUseCase() {
      return new TileListUseCase(AppComponentImpl.getNavigationRepository(appComponent), provideTileRepository(), createTileViewMapper(),
          AppComponentImpl.getF5Utils(appComponent), (CartRepository) AppComponentImpl.getCartRepositoryProvider(appComponent).get(),
          (ConnectionChecker) AppComponentImpl.getConnectionCheckerProvider(appComponent).get(), newMyListUseCase());
    }

    /**
     * Bridge for FragmentComponentImpl; it forwards to createTileMappingUseCase.
     */
    static TileMappingUseCase getTileMappingUseCase(ActivityComponentImpl component) {
      return component.createTileMappingUseCase();
    }

    /**
     * Pairs the app component's F5 utilities with the result of getMyListItemsUseCase.
     */
    private MyListUseCase createMyListUseCase() {
      return new MyListUseCase(AppComponentImpl.getF5Utils(appComponent), getMyListItemsUseCase());
    }

    /**
     * Sets the settings presenter and returns the same instance so the call can be chained.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectPresenter(instance, getSettingsPresenter());
      return instance;
    }

    /**
     * The view argument comes from createRegistrationActivity and the interactor from
     * createRegistrationInteractor. Each validator and helper is a new instance, so presenters
     * never share validator state.
     */
    private RegistrationPresenter getRegistrationPresenter() {
      return new RegistrationPresenter(createRegistrationActivity(), createRegistrationInteractor(),
          new EmailValidator(), new PasswordValidator(), new EmailPatternValidator(), new RateAppUtil(), new UsernameValidator(),
          new LocaleChecker());
    }

    /**
     * Joins the data-side and view-side tile mappers; both are built fresh for this use case.
     */
    private TileMappingUseCase createTileMappingUseCase() {
      return new TileMappingUseCase(createTileMapper(), createTileViewMapper());
    }

    /**
     * Bridge for FragmentComponentImpl; each call gives a new UserSessionUseCase.
     */
    static UserSessionUseCase getUserSessionUseCase(ActivityComponentImpl component) {
      return component.createUserSessionUseCase();
    }

    /**
     * Uses the product repository held by the app component.
     */
    private ProductDetailsUseCase createProductDetailsUseCase() {
      return new ProductDetailsUseCase(AppComponentImpl.getProductRepository(appComponent));
    }

    /**
     * Sets the slider subfilter presenter and returns the instance.
     */
    private SliderSubfilterActivity injectSliderSubfilterActivity(SliderSubfilterActivity instance) {
      SliderSubfilterActivity_MembersInjector.injectPresenter(instance, getSliderSubfilterPresenter());
      return instance;
    }

    /**
     * A third use case on the same StoreRepository provider, built new on each call.
     */
    private BasketUseCase createBasketUseCase() {
      return new BasketUseCase((StoreRepository) AppComponentImpl.getStoreRepositoryProvider(appComponent).get());
    }

    /**
     * Needs both the user repository and the app-level EventBus, which is cast from its provider.
     */
    private UserSessionUseCase createUserSessionUseCase() {
      return new UserSessionUseCase(AppComponentImpl.getUserRepository(appComponent), (EventBus) AppComponentImpl.getEventBus(appComponent).get());
    }

    /**
     * Bridge for FragmentComponentImpl that forwards to createLoginStatusUseCase.
     */
    static LoginStatusUseCase getLoginStatusUseCase(ActivityComponentImpl component) {
      return component.createLoginStatusUseCase();
    }

    /**
     * Shares the product repository accessor with createProductDetailsUseCase.
     */
    private ProductListUseCase createProductListUseCase() {
      return new ProductListUseCase(AppComponentImpl.getProductRepository(appComponent));
    }

    /**
     * Sets the social login presenter and returns the instance.
     */
    private SocialLoginActivity injectSocialLoginActivity(SocialLoginActivity instance) {
      SocialLoginActivity_MembersInjector.injectPresenter(instance, getSocialLoginPresenter());
      return instance;
    }

    /**
     * Reads from the app component's user repository, like the other user use cases below.
     */
    private GetUserUseCase createGetUserUseCase() {
      return new GetUserUseCase(AppComponentImpl.getUserRepository(appComponent));
    }

    private LoginStatusUseCase createLoginStatusUseCase() {
      return new LoginStatusUseCase(AppComponentImpl.getUserRepository(appComponent));
    }

    /**
     * Bridge for FragmentComponentImpl that forwards to createUserProfileUseCase.
     */
    static UserProfileUseCase getUserProfileUseCase(ActivityComponentImpl component) {
      return component.createUserProfileUseCase();
    }

    /**
     * Wraps the app-level Tracker, taken from its provider with a cast.
     */
    private TrackingUseCase createTrackingUseCase() {
      return new TrackingUseCase((Tracker) AppComponentImpl.getTrackerProvider(appComponent).get());
    }

    private UpdateUserUseCase createUpdateUserUseCase() {
      return new UpdateUserUseCase(AppComponentImpl.getUserRepository(appComponent));
    }

    private UserProfileUseCase createUserProfileUseCase() {
      return new UserProfileUseCase(AppComponentImpl.getUserRepository(appComponent));
    }

    /**
     * Each injectMembers overload below is the hook called for one activity type, and it forwards
     * to that type's inject helper.
     */
    @Override
    public void injectMembers(SliderSubfilterActivity activity) {
      injectSliderSubfilterActivity(activity);
    }

    @Override
    public void injectMembers(ConfirmationEmailActivity activity) {
      injectConfirmationEmailActivity(activity);
    }

    /**
     * Nothing is injected for TamperDetectionActivity; the call returns without touching the
     * instance.
     */
    @Override
    public void injectMembers(TamperDetectionActivity activity) {}

    @Override
    public void injectMembers(RatingSubfilterActivity activity) {
      injectRatingSubfilterActivity(activity);
    }

    @Override
    public void injectMembers(EntryActivity activity) {
      injectEntryActivity(activity);
    }

    @Override
    public void injectMembers(YoutubeVideoActivity activity) {
      injectYoutubeVideoActivity(activity);
    }

    /**
     * Each call returns a new builder tied to this activity graph, so fragments of this activity
     * share its parents.
     */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder(appComponent, activityRetainedComponent, activityComponent);
    }

    /**
     * Creates Hilt's internal view-model factory with an empty key set and a new
     * ViewModelComponentBuilder bound to this graph's activity-retained parent.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(com.google.common.collect.ImmutableSet.of(), new ViewModelComponentBuilder(appComponent, activityRetainedComponent));
    }

    @Override
    public void injectMembers(ImageListViewerActivity activity) {
      injectImageListViewerActivity(activity);
    }

    @Override
    public void injectMembers(SSOWebViewActivity activity) {
      injectSSOWebViewActivity(activity);
    }

    @Override
    public void injectMembers(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    @Override
    public void injectMembers(CheckoutRequestEmailActivity activity) {
      injectCheckoutRequestEmailActivity(activity);
    }

    @Override
    public void injectMembers(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void injectMembers(CheckboxSubfilterActivity activity) {
      injectCheckboxSubfilterActivity(activity);
    }

    @Override
    public void injectMembers(ProductVideoActivity activity) {
      injectProductVideoActivity(activity);
    }

    @Override
    public void injectMembers(SortingItemsActivity activity) {
      injectSortingItemsActivity(activity);
    }

    @Override
    public void injectMembers(RadioSubfilterActivity activity) {
      injectRadioSubfilterActivity(activity);
    }

    @Override
    public void injectMembers(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    @Override
    public void injectMembers(RatingsActivity activity) {
      injectRatingsActivity(activity);
    }

    @Override
    public void injectMembers(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @Override
    public void injectMembers(SessionExpiredActivity activity) {
      injectSessionExpiredActivity(activity);
    }

    @Override
    public void injectMembers(PdfViewerActivity activity) {
      injectPdfViewerActivity(activity);
    }

    @Override
    public void injectMembers(ImageViewerActivity activity) {
      injectImageViewerActivity(activity);
    }

    @Override
    public void injectMembers(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    @Override
    public void injectMembers(LanguageActivity activity) {
      injectLanguageActivity(activity);
    }

    @Override
    public void injectMembers(ResetPasswordActivity activity) {
      injectResetPasswordActivity(activity);
    }

    @Override
    public void injectMembers(CheckoutWebViewActivity activity) {
      injectCheckoutWebViewActivity(activity);
    }

    @Override
    public void injectMembers(RegistrationActivity activity) {
      injectRegistrationActivity(activity);
    }

    @Override
    public void injectMembers(FilterActivity activity) {
      injectFilterActivity(activity);
    }

    @Override
    public void injectMembers(SocialLoginActivity activity) {
      injectSocialLoginActivity(activity);
    }

    @Override
    public void injectMembers(WalkthroughActivity activity) {
      injectWalkthroughActivity(activity);
    }

    @Override
    public void injectMembers(ThreeSixtyImageActivity activity) {
      injectThreeSixtyImageActivity(activity);
    }

    /**
     * Last activity hook; it forwards to injectRedeemVoucherActivity.
     */
    @Override
    public void injectMembers(RedeemVoucherActivity activity) {
      injectRedeemVoucherActivity(activity);
    }
  }

  /**
   * Per-fragment graph. It injects BaseFragment and BaseInteractor instances, reading app-level
   * objects from AppComponentImpl and use cases from the activity graph through its static
   * accessors.
   */
  private static final class FragmentComponentImpl extends FragmentSubcomponent {
    private final FragmentComponentImpl fragmentComponent = this;

    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponent activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    /**
     * Fresh module from FragmentComponentBuilder; it is stored with the other scope inputs.
     */
    private final FragmentModule fragmentModule;

    private final Fragment fragment;

    private FragmentComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponent activityRetainedComponent,
        ActivityComponentImpl activityComponent, FragmentModule fragmentModule, Fragment fragment) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      this.fragmentModule = fragmentModule;
      this.fragment = fragment;
    }

    /**
     * Sets the navigator from getFragmentNavigator, then sets the app-wide EventBus taken from its
     * provider, and returns the same fragment.
     */
    private BaseFragment injectBaseFragment(BaseFragment instance) {
      BaseFragment_MembersInjector.injectNavigator(instance, getFragmentNavigator());
      BaseFragment_MembersInjector.injectEventBus(instance, (EventBus) AppComponentImpl.getEventBus(appComponent).get());
      return instance;
    }

    /**
     * Fills twenty fields on an existing interactor. The connection checker and the config store
     * come from app-level providers; every other value comes from an ActivityComponentImpl
     * accessor on this graph's activity component.
     */
    private BaseInteractor injectBaseInteractor(BaseInteractor instance) {
      BaseInteractor_MembersInjector.injectConnectionChecker(instance,
          (ConnectionChecker) AppComponentImpl.getConnectionCheckerProvider(appComponent).get());
      // Each use case is fetched through its own accessor call, so for the accessors defined
      // above, such as getTileMappingUseCase and getTileListUseCase, the interactor receives a new
      // instance rather than one shared with other interactors.
      BaseInteractor_MembersInjector.injectCartCountUseCase(instance, ActivityComponentImpl.getCartCountUseCase(activityComponent));
      BaseInteractor_MembersInjector.injectUserDetailsUseCase(instance, ActivityComponentImpl.getUserDetailsUseCase(activityComponent));
      BaseInteractor_MembersInjector.injectWishlistUseCase(instance, ActivityComponentImpl.getWishlistUseCase(activityComponent));
      BaseInteractor_MembersInjector.injectFavouritesUseCase(instance, ActivityComponentImpl.getFavouritesUseCase(activityComponent));
      BaseInteractor_MembersInjector.injectLoginStateUseCase(instance, ActivityComponentImpl.getLoginStateUseCase(activityComponent));
      BaseInteractor_MembersInjector.injectLogoutUseCase(instance, ActivityComponentImpl.getLogoutUseCase(activityComponent));
      BaseInteractor_MembersInjector.injectUserTypeUseCase(instance, ActivityComponentImpl.getUserTypeUseCase(activityComponent));
      // getTileMappingUseCase builds both tile mappers again, and getTileListUseCase builds yet
      // another view mapper, so these two fields do not share a mapper.
      BaseInteractor_MembersInjector.injectTileMappingUseCase(instance, ActivityComponentImpl.getTileMappingUseCase(activityComponent));
      BaseInteractor_MembersInjector.injectTileListUseCase(instance, ActivityComponentImpl.getTileListUseCase(activityComponent));
      BaseInteractor_MembersInjector.injectCountryUseCase(instance, ActivityComponentImpl.getCountryUseCase(activityComponent));
      BaseInteractor_MembersInjector.injectSaveTrackingUseCase(instance, ActivityComponentImpl.getSaveTrackingUseCase(activityComponent));
      BaseInteractor_MembersInjector.injectUserSessionUseCase(instance, ActivityComponentImpl.getUserSessionUseCase(activityComponent));
      BaseInteractor_MembersInjector.injectCustomerUseCase(instance, ActivityComponentImpl.getCustomerUseCase(activityComponent));
      BaseInteractor_MembersInjector.injectStoreUseCase(instance, ActivityComponentImpl.getStoreUseCase(activityComponent));
      BaseInteractor_MembersInjector.injectUserProfileUseCase(instance, ActivityComponentImpl.getUserProfileUseCase(activityComponent));
      // ConfigStore is the second value here taken from the app component instead of the activity
      // graph, and it is cast from its provider.
      BaseInteractor_MembersInjector.injectConfigStore(instance, (ConfigStore) AppComponentImpl.getConfigStoreProvider(appComponent).get());
      BaseInteractor_MembersInjector.injectAddressUseCase(instance, ActivityComponentImpl.getAddressUseCase(activityComponent));
      BaseInteractor_MembersInjector.injectSettingsUseCase(instance, ActivityComponentImpl.getSettingsUseCase(activityComponent));
      BaseInteractor_MembersInjector.injectLanguageUseCase(instance, ActivityComponentImpl.getLanguageUseCase(activityComponent));
      BaseInteractor_MembersInjector.injectNotificationUseCase(instance, ActivityComponentImpl.getNotificationUseCase(activityComponent));
      // Returns the same interactor so callers can chain the injection.
      return instance;
    }
  }
}
