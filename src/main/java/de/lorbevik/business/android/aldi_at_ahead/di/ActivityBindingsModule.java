/*
 * Maps each activity-level screen interface to the activity that implements it with Dagger @Binds
 * aliases, so a presenter asks for the interface and receives the activity object already in the
 * graph. The methods are abstract and never called; Dagger reads their signatures when it
 * generates the component, and each parameter type must implement its return type. No scope
 * annotation appears here, so each alias delegates to whatever binding supplies the activity, such
 * as SearchActivityProvider, SessionExpiredActivityProvider or SettingsActivityProvider. A return
 * type may be bound only once per component, while one activity may sit behind several interfaces.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import dagger.Binds;
import dagger.Module;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.CheckoutRequestEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.CheckoutRequestEmailView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageListViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageListViewerView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImageView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.RatingSubmitView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.RatingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.Navigator;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio.RadioSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio.RadioSubfilterView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating.RatingSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating.RatingSubfilterView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider.SliderSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider.SliderSubfilterView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutWebViewActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebViewActivity;

/**
 * This module declares a binding between an interface and its implementation on the Activity level.
 * <p>
 * This binding resolves to Binds<interface, implementation>
 */
@Module
public abstract class ActivityBindingsModule {

    /**
     * Requesting RegistrationView yields the RegistrationActivity instance itself, not a wrapper,
     * so any change to RegistrationView's methods must be met by that activity.
     */
    @Binds
    abstract RegistrationView bindRegistration(RegistrationActivity registrationActivity);

    /**
     * One of four subfilter bindings (checkbox, radio, rating, slider), each with its own view
     * interface and its own activity.
     */
    @Binds
    abstract RatingSubfilterView bindRatingSubfilter(RatingSubfilterActivity activity);

    /**
     * The key is RatingSubmitView, not RatingsView; RatingsView goes to ReviewsFragment in
     * PresentationBindingsModule2, so the two rating interfaces land on different objects.
     */
    @Binds
    abstract RatingSubmitView bindRatings(RatingsActivity activity);

    /**
     * PdfViewerView is the activity-level key; PdfRendererView is bound separately to
     * PdfRendererFragment in PresentationBindingsModule2.
     */
    @Binds
    abstract PdfViewerView bindPdfViewer(PdfViewerActivity activity);

    /**
     * SearchActivity is exposed as its Navigator, not as a View type; SearchActivityProvider
     * supplies the activity itself from ActivityModule.asSearchActivity.
     */
    @Binds
    abstract Navigator bindSearch(SearchActivity activity);

    /**
     * SplashActivity must implement SplashView, or Dagger rejects this binding when it generates
     * the component.
     */
    @Binds
    abstract SplashView bindSplash(SplashActivity activity);

    /**
     * The interface is SortingView while the activity is SortingItemsActivity; injection sites ask
     * for SortingView.
     */
    @Binds
    abstract SortingView bindSortingItems(SortingItemsActivity activity);

    /**
     * Slider subfilter, following the same one-interface-per-activity pattern as the other
     * subfilters.
     */
    @Binds
    abstract SliderSubfilterView bindSliderSubfilter(SliderSubfilterActivity activity);

    /**
     * RedeemVoucherActivity is also bound as DropshipVoucherView in FilterAndVideoBindingsModule,
     * so both keys resolve to the same activity object.
     */
    @Binds
    abstract RedeemVoucherView bindRedeemVoucher(RedeemVoucherActivity activity);

    /**
     * ProductVideoActivity also stands behind ProductVideoTracker in FilterAndVideoBindingsModule,
     * so view calls and tracking calls reach one object.
     */
    @Binds
    abstract ProductVideoView bindProductVideo(ProductVideoActivity activity);

    /**
     * Same pattern as ProductVideoView: YoutubeVideoActivity is bound here as a view and in
     * FilterAndVideoBindingsModule as YoutubeVideoTracker.
     */
    @Binds
    abstract YoutubeVideoView bindYoutubeVideo(YoutubeVideoActivity activity);

    /**
     * Single-image viewer; the list viewer below is a separate activity behind its own interface.
     */
    @Binds
    abstract ImageViewerView bindImageViewer(ImageViewerActivity activity);

    /**
     * ImageListViewerView and ImageViewerView are distinct keys, so replacing one activity leaves
     * the other binding untouched.
     */
    @Binds
    abstract ImageListViewerView bindImageListViewer(ImageListViewerActivity activity);

    /**
     * The key SSOWebView is satisfied by SSOWebViewActivity, which must implement it.
     */
    @Binds
    abstract SSOWebView bindSsoWebView(SSOWebViewActivity activity);

    /**
     * The SessionExpiredActivity behind this alias is the type SessionExpiredActivityProvider
     * returns via ActivityModule.asSessionExpiredActivity.
     */
    @Binds
    abstract SessionExpiredView bindSessionExpired(SessionExpiredActivity activity);

    /**
     * ThreeSixtyImageView sits in the product details package next to the video and image viewer
     * screens bound above.
     */
    @Binds
    abstract ThreeSixtyImageView bindThreeSixtyImage(ThreeSixtyImageActivity activity);

    /**
     * Checkbox subfilter; RadioSubfilterView and RatingSubfilterView are bound to their own
     * activities, not this one.
     */
    @Binds
    abstract CheckboxSubfilterView bindCheckboxSubfilter(CheckboxSubfilterActivity activity);

    /**
     * EntryActivity is additionally bound as EntryNavigator in FilterAndVideoBindingsModule;
     * EntryView and EntryNavigator are separate keys over one activity.
     */
    @Binds
    abstract EntryView bindEntry(EntryActivity activity);

    /**
     * Radio subfilter screen, parallel to the checkbox and slider bindings.
     */
    @Binds
    abstract RadioSubfilterView bindRadioSubfilter(RadioSubfilterActivity activity);

    /**
     * FilterActivity also backs FilterAnalyticsView in FilterAndVideoBindingsModule, so filter
     * view calls and analytics calls reach the same activity.
     */
    @Binds
    abstract FilterView bindFilter(FilterActivity activity);

    /**
     * LanguageView belongs to LanguageActivity; the separate LanguageSelectionView is bound to
     * LanguageSelectionFragment in PresentationBindingsModule2.
     */
    @Binds
    abstract LanguageView bindLanguage(LanguageActivity activity);

    /**
     * The key is CheckoutView, implemented by CheckoutWebViewActivity; the class name differs from
     * the interface name.
     */
    @Binds
    abstract CheckoutView bindCheckoutWebView(CheckoutWebViewActivity checkoutWebviewActivity);

    /**
     * Checkout email request screen, a key distinct from ConfirmationEmailView below.
     */
    @Binds
    abstract CheckoutRequestEmailView bindCheckoutRequestEmail(CheckoutRequestEmailActivity checkoutRequestEmailActivity);

    /**
     * ConfirmationEmailActivity must implement ConfirmationEmailView; the two email screens are
     * separate keys.
     */
    @Binds
    abstract ConfirmationEmailView bindConfirmationEmail(ConfirmationEmailActivity confirmationEmailActivity);

    /**
     * Plain login screen; social login has its own interface and activity below.
     */
    @Binds
    abstract LoginView bindLogin(LoginActivity loginActivity);

    /**
     * SocialLoginView is a separate key from LoginView, so the two login screens can be changed
     * independently.
     */
    @Binds
    abstract SocialLoginView bindSocialLogin(SocialLoginActivity socialLoginActivity);

  /**
   * SettingsActivityProvider returns the SettingsActivity type used here, via
   * ActivityModule.asSettingsActivity.
   */
  @Binds
  abstract SettingsView bindSettings(SettingsActivity settingsActivity);

  /**
   * WalkthroughActivity is handed out as WalkthroughView to whoever injects that interface.
   */
  @Binds
  abstract WalkthroughView bindWalkthrough(WalkthroughActivity walkthroughActivity);

  /**
   * MainView resolves to the MainActivity instance in the graph.
   */
  @Binds
  abstract MainView bindMain(MainActivity mainActivity);

  /**
   * ResetPasswordActivity must implement ResetPasswordView for this alias to compile.
   */
  @Binds
  abstract ResetPasswordView bindResetPassword(ResetPasswordActivity resetPasswordActivity);
}
