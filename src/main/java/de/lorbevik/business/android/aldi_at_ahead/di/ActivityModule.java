/*
 * Exposes the one Activity bound for the current screen under each concrete screen type, so a
 * dependency declared as a specific screen class receives that same object. Each provider takes
 * the Activity and downcasts it; none creates, copies or stores anything. The factory classes
 * below hold an ActivityModule instance and an Activity provider, and call the matching method on
 * each get(). Asking for a type that the running screen is not fails with a ClassCastException at
 * the moment the dependency is resolved.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.CheckoutRequestEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredActivity;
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
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio.RadioSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating.RatingSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider.SliderSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutWebViewActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.maintenance.MaintenanceWebViewActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebViewActivity;

/**
 * Has no fields and keeps no state between calls, so one instance can serve any screen; because
 * the methods are instance methods, each factory below is handed the module object to call them
 * on.
 */
@Module
public class ActivityModule {

    /**
     * Reached through SplashActivityFactory. Example: if the bound Activity is a SplashActivity,
     * the same reference comes back; if it is a LoginActivity, the cast throws ClassCastException
     * before anything is injected.
     */
    @Provides
    public SplashActivity asSplashActivity(Activity activity) {
        // A null Activity passes the cast and comes back as null, which the factories then reject
        // through checkNotNullFromProvides.
        return (SplashActivity) activity;
    }

    /**
     * Called by WalkthroughActivityFactory on each get(); the result is the very Activity
     * instance, so the caller and anything else holding the Activity share one object.
     */
    @Provides
    public WalkthroughActivity asWalkthroughActivity(Activity activity) {
        return (WalkthroughActivity) activity;
    }

    /**
     * The cast accepts EntryActivity or any subclass of it, since a Java cast checks
     * assignability, not the exact class.
     */
    @Provides
    public EntryActivity asEntryActivity(Activity activity) {
        return (EntryActivity) activity;
    }

    @Provides
    public SessionExpiredActivity asSessionExpiredActivity(Activity activity) {
        return (SessionExpiredActivity) activity;
    }

    /**
     * SocialLoginActivityFactory calls this; the cast is the only check made, so nothing about the
     * screen's state is validated here.
     */
    @Provides
    public SocialLoginActivity asSocialLoginActivity(Activity activity) {
        return (SocialLoginActivity) activity;
    }

    @Provides
    public LoginActivity asLoginActivity(Activity activity) {
        return (LoginActivity) activity;
    }

    @Provides
    public RegistrationActivity asRegistrationActivity(Activity activity) {
        return (RegistrationActivity) activity;
    }

    @Provides
    public ResetPasswordActivity asResetPasswordActivity(Activity activity) {
        return (ResetPasswordActivity) activity;
    }

    @Provides
    public FilterActivity asFilterActivity(Activity activity) {
        return (FilterActivity) activity;
    }

    /**
     * This and the next three subfilter providers work alike; CheckboxSubfilterActivityFactory and
     * SliderSubfilterActivityFactory are the callers in this group that appear below.
     */
    @Provides
    public CheckboxSubfilterActivity asCheckboxSubfilterActivity(Activity activity) {
        return (CheckboxSubfilterActivity) activity;
    }

    @Provides
    public SliderSubfilterActivity asSliderSubfilterActivity(Activity activity) {
        return (SliderSubfilterActivity) activity;
    }

    @Provides
    public RadioSubfilterActivity asRadioSubfilterActivity(Activity activity) {
        return (RadioSubfilterActivity) activity;
    }

    @Provides
    public RatingSubfilterActivity asRatingSubfilterActivity(Activity activity) {
        return (RatingSubfilterActivity) activity;
    }

    /**
     * SortingItemsActivityFactory pulls the Activity from its provider at get() time, not at
     * construction, so this cast runs only when the dependency is actually resolved.
     */
    @Provides
    public SortingItemsActivity asSortingItemsActivity(Activity activity) {
        return (SortingItemsActivity) activity;
    }

    @Provides
    public RatingsActivity asRatingsActivity(Activity activity) {
        return (RatingsActivity) activity;
    }

    @Provides
    public SearchActivity asSearchActivity(Activity activity) {
        return (SearchActivity) activity;
    }

    @Provides
    public ProductVideoActivity asProductVideoActivity(Activity activity) {
        return (ProductVideoActivity) activity;
    }

    /**
     * Used by YoutubeVideoActivityFactory; ProductVideoActivity has its own provider above, so an
     * activity of one video type cannot be injected as the other unless one extends the other.
     */
    @Provides
    public YoutubeVideoActivity asYoutubeVideoActivity(Activity activity) {
        return (YoutubeVideoActivity) activity;
    }

    @Provides
    public ImageListViewerActivity asImageListViewerActivity(Activity activity) {
        return (ImageListViewerActivity) activity;
    }

    @Provides
    public ImageViewerActivity asImageViewerActivity(Activity activity) {
        return (ImageViewerActivity) activity;
    }

    @Provides
    public PdfViewerActivity asPdfViewerActivity(Activity activity) {
        return (PdfViewerActivity) activity;
    }

    @Provides
    public ThreeSixtyImageActivity asThreeSixtyImageActivity(Activity activity) {
        return (ThreeSixtyImageActivity) activity;
    }

    @Provides
    public SettingsActivity asSettingsActivity(Activity activity) {
        return (SettingsActivity) activity;
    }

    @Provides
    public LanguageActivity asLanguageActivity(Activity activity) {
        return (LanguageActivity) activity;
    }

    /**
     * ConfirmationEmailActivityFactory calls this provider, and
     * CheckoutRequestEmailActivityFactory calls the next one.
     */
    @Provides
    public ConfirmationEmailActivity asConfirmationEmailActivity(Activity activity) {
        return (ConfirmationEmailActivity) activity;
    }

    @Provides
    public CheckoutRequestEmailActivity asCheckoutRequestEmailActivity(Activity activity) {
        return (CheckoutRequestEmailActivity) activity;
    }

    /**
     * CheckoutWebViewActivityFactory calls this; the checkout, maintenance and SSOWebViewActivity
     * screens each have a separate provider.
     */
    @Provides
    public CheckoutWebViewActivity asCheckoutWebViewActivity(Activity activity) {
        return (CheckoutWebViewActivity) activity;
    }

    @Provides
    public MaintenanceWebViewActivity asMaintenanceWebViewActivity(Activity activity) {
        return (MaintenanceWebViewActivity) activity;
    }

    @Provides
    public MainActivity asMainActivity(Activity activity) {
        return (MainActivity) activity;
    }

    @Provides
    public SSOWebViewActivity asSsoWebViewActivity(Activity activity) {
        return (SSOWebViewActivity) activity;
    }

    @Provides
    public RedeemVoucherActivity asRedeemVoucherActivity(Activity activity) {
        return (RedeemVoucherActivity) activity;
    }
}
