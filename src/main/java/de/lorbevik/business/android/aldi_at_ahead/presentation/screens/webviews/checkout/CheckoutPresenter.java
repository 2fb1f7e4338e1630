/*
 * Drives the checkout web page: it loads configuration through the settings interactor, builds the
 * page URL from configured templates and tells the CheckoutView what to load, show or finish with.
 * load starts one of two callback chains, and both end in loadUserProfile, whose result fills the
 * URL templates and success rules before loadSettings hands a PageParam to buildPageUrl. While the
 * page runs, the web view client calls interceptRequest, onUrlChanged and shouldOverrideUrl, which
 * read the fields that chain set. Results reach setCheckoutResult as false on cart, error and
 * cancel paths, as thankYouReached on back press, and as true through onSuccessUrlReached.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import webrequest.InterceptedWebResourceRequest;
import app.webview.BaseWebViewActivity;

import com.annimon.stream.Stream;

import favourite.store.SubscriptionData;

import page.PageParam;

import configuration.AllowedUrlRule;
import configuration.ConfigurationModel;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.SettingsInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CheckoutPresenter extends BasePresenter<CheckoutView, SettingsInteractor>
        implements BaseWebViewActivity.PaymentAwareWebViewClient.RequestInterceptor {

    /**
     * A null value selects the chain that saves settings and loads store info first, and makes
     * buildPageUrl use the order URL; a non-null value goes straight to the profile and keeps the
     * checkout URL.
     */
    @Nullable
    private String guestEmail;
    /**
     * URL templates from configuration. They stay empty until onCartLoaded replaces them, and only
     * with non-null values.
     */
    private String checkoutUrl = "";
    private String orderUrl = "";
    /**
     * Set only by interceptRequest when it rewrites a thank-you page request; reported as the
     * result on back press.
     */
    private boolean thankYouReached = false;
    /**
     * baseUrl plus the built path; showPage reloads it when a base-URL link containing "code" is
     * followed.
     */
    private String pageUrl = "";
    /**
     * Null until load runs. shouldOverrideUrl calls startsWith with it, which throws on null, so
     * load must come first.
     */
    private String baseUrl;
    /**
     * Region taken from the store info in the no-guest chain; it stays empty when a guest email
     * was given.
     */
    private String paymentUrl = "";
    /**
     * Success rules from configuration. onCartLoaded appends to them on each call, and an empty
     * list never reports success.
     */
    List<AllowedUrlRule> cartItems = new ArrayList<>();

    @Inject
    CheckoutPresenter(@NonNull CheckoutView view,
                      @NonNull SettingsInteractor interactor) {
        super(view, interactor);
    }

    /**
     * Shows the overlay first; the activity hides it from its page-loaded hook. Without a guest
     * email the chain is saveSettings, then loadStoreInfo, then loadPayment; with one it is
     * loadPayment directly.
     */
    public void load(@NonNull String baseUrl, @Nullable String guestEmail) {
        applyToView(BaseView::showOverlay);
        this.guestEmail = guestEmail;
        this.baseUrl = baseUrl;
        if (guestEmail == null) {
            loadCartOrGuest();
        } else {
            loadPayment();
        }
    }

    private void buildPageUrl(PageParam pageParam) {

        boolean checkoutModelUnformatted = TextFormatUtils.matchesBaseUrl(checkoutUrl, "%s");
        boolean checkoutModelFormat = TextFormatUtils.matchesQueryString(checkoutUrl, "%s");
        boolean orderModelUnformatted = TextFormatUtils.matchesBaseUrl(orderUrl, "%s");
        boolean orderModelFormat = TextFormatUtils.matchesQueryString(orderUrl, "%s");

        // Each template is formatted only in two cases. If only the query check holds, it takes
        // two values; if both checks hold, the language code comes first. Otherwise it is left as
        // is. For example, "pay?r=%s&p=%s" with paymentUrl "x" and page value "2" gives
        // "pay?r=x&p=2". A template with more %s than arguments makes String.format throw.
        String mergedPageUrl = checkoutUrl;
        if (!checkoutModelUnformatted && checkoutModelFormat) {
            mergedPageUrl = String.format(checkoutUrl, guestEmail, pageParam.getValue());
        } else if (checkoutModelUnformatted && checkoutModelFormat) {
            mergedPageUrl = String.format(checkoutUrl, getInteractor().getLanguageCode(), guestEmail, pageParam.getValue());
        }
        String mergedOrderUrl = orderUrl;
        if (!orderModelUnformatted && orderModelFormat) {
            mergedOrderUrl = String.format(orderUrl, paymentUrl, pageParam.getValue());
        } else if (orderModelUnformatted && orderModelFormat) {
            mergedOrderUrl = String.format(orderUrl, getInteractor().getLanguageCode(), paymentUrl, pageParam.getValue());
        }

        // With no guest email the checkout result, which would hold the text "null", is discarded
        // in favour of the order URL.
        if (guestEmail == null) {
            mergedPageUrl = mergedOrderUrl;
        }

        // Both pageUrl and the URL the view loads are baseUrl followed by the merged path.
        pageUrl = baseUrl + mergedPageUrl;
        String finalPageUrl = mergedPageUrl;
        applyToView(v -> showGuestUrl(finalPageUrl, v));
    }

    @Override
    public WebResourceRequest interceptRequest(WebResourceRequest request) {
        String url = request.getUrl().toString();
        // Because && binds tighter than ||, the request passes unchanged when none of the three
        // pages match or when it already carries mobile=true. The second check stops the rewritten
        // request from being rewritten again.
        if (!url.contains("checkout/checkout-page") && !url.contains("thankyoupage") && !url.contains("checkout/order-error-page")||
                url.contains("mobile=true")) return request;
        // The flag is only set on this rewriting path, so a thank-you URL that already has
        // mobile=true does not set it.
        if (url.contains("thankyoupage")) {
            thankYouReached = true;
        }
        Uri uri = request.getUrl().buildUpon().appendQueryParameter("mobile", "true").build();
        InterceptedWebResourceRequest interceptedRequest = new InterceptedWebResourceRequest(uri, request);
        return interceptedRequest;
    }

    private static boolean urlMatches(String url, AllowedUrlRule it) {
        return url.contains(it.getDomain());
    }

    @Override
    public void onUrlChanged(String url) {
        // A rule matches when its domain is a substring of the URL.
        if (Stream.of(cartItems).anyMatch(it -> urlMatches(url, it))) {
            applyToView(CheckoutView::onSuccessUrlReached);
        }
    }

    @Override
    public boolean shouldOverrideUrl(String url, @NonNull String regionCode) {
        if (url.startsWith(baseUrl)) {
            if (url.contains("checkout/cart") || url.contains("narocilo/kosarica") || url.contains("checkout/shopping-cart")) {
                applyToView(CheckoutPresenter::finishWithoutResult);
            } else if (url.contains("request_password") || url.contains("homepage") || url.contains("customer-services") || url.contains("order-history") || url.toLowerCase(Locale.ROOT).contains("inform")) {
                applyToView(v -> showMessageAndClose(url, v));
            } else if (url.contains("error")) {
                // Only "error=403" gets the retry dialog; any other error URL gets the server
                // error dialog, whose button finishes with false.
                if (url.contains("error=403")) {
                    applyToView(this::showErrorDialog);
                } else {
                    applyToView(this::showRetryPrompt);
                }
            } else if (url.contains("code")) {
                applyToView(this::showPage);
            } else {
                return false;
            }
            return true;
        } else {
            return handleExternalUrl(url, regionCode);
        }
    }

    /**
     * Handles non-base URLs. "inform" links open in the browser, and ipg-online.com links open in
     * a custom tab and finish only when regionCode is exactly "googlePay". Everything else loads
     * in the web view.
     */
    private boolean handleExternalUrl(String url, String regionCode) {
        if (url.toLowerCase(Locale.ROOT).contains("inform")) {
            applyToView(v -> showInformPage(url, v));
            return true;
        } else if (url.toLowerCase(Locale.ROOT).contains("ipg-online.com") && regionCode.equals("googlePay")) {
            applyToView(v -> finishWithUrl(url, v));
            return true;
        }
        return false;
    }

    private static void showInformPage(String url, CheckoutView it) {
        it.showMessage(url);
    }

    private void showPage(CheckoutView view) {
        view.loadUrl(pageUrl);
    }

    private static void finishWithUrl(String url, CheckoutView view) {
        view.openUrlAndFinish(url);
    }

    private static void finishWithoutResult(CheckoutView view) {
        view.setCheckoutResult(false);
    }

    private static void showMessageAndClose(String url, CheckoutView v) {
        v.showMessage(url);
    }

    /**
     * The presenter passes retryAfterError, which finishes with false; the activity's dialog
     * button calls retryCheckout.
     */
    private void showErrorDialog(CheckoutView it) {
        it.showRetryDialog(this::retryAfterError);
    }

    private static void finishFailed(CheckoutView view) {
        view.setCheckoutResult(false);
    }

    private void retryAfterError() {
        applyToView(CheckoutPresenter::finishFailed);
    }

    private void showRetryPrompt(CheckoutView it) {
        it.showServerErrorDialog(this::cancelAndFinish);
    }

    private void cancelAndFinish() {
        applyToView(CheckoutPresenter::finishAfterCancel);
    }

    private static void finishAfterCancel(CheckoutView view) {
        view.setCheckoutResult(false);
    }

    /**
     * Runs after a profile load failure and rebuilds the page URL from the fields as they stand.
     * Those fields keep their empty defaults if no configuration arrived.
     */
    private void reloadCart() {
        getInteractor().loadSettings(this::buildPageUrl, this::onCartError);
    }

    private void showLoadError() {
        applyToView(this::showCancelDialog);
    }

    private void showCancelDialog(CheckoutView it) {
        it.showServerErrorDialog(this::cancelCheckout);
    }

    private void loadCartOrGuest() {
        getInteractor().saveSettings(this::loadCheckoutData, this::onLoadError);
    }

    private void cancelCheckout() {
        applyToView(CheckoutPresenter::finishCancelled);
    }

    private static void finishCancelled(CheckoutView it) {
        it.setCheckoutResult(false);
    }

    private void showGuestUrl(String url, CheckoutView it) {
        it.loadUrl(baseUrl + url);
    }

    /**
     * Each failure handler passes the throwable to handleErrorWithAction together with the
     * follow-up step to run.
     */
    private void onCartError(Throwable throwable) throws Exception {
        handleErrorWithAction(throwable, this::showLoadError);
    }

    /**
     * Public, so it can be called again; each successful call appends the configuration's success
     * rules once more.
     */
    public void loadPayment() {
        getInteractor().loadUserProfile(this::onCartLoaded, this::onCartLoadFailed);
    }

    private void loadCheckoutData() {
        getInteractor().loadStoreInfo(this::onPaymentLoaded, this::onCheckoutLoadFailed);
    }

    /**
     * Null configuration values leave the previous field values in place, such as the baseUrl
     * given to load.
     */
    private void onCartLoaded(@NonNull ConfigurationModel configurationModel) {
        cartItems.addAll(configurationModel.getAllowedUrlRules());
        if (configurationModel.getBaseUrl() != null) {
            baseUrl = configurationModel.getBaseUrl();
        }
        // The guest checkout URL takes the guest email; the logged-in one the payment argument.
        if (configurationModel.getCheckoutGuestUrl() != null) {
            checkoutUrl = configurationModel.getCheckoutGuestUrl();
        }
        if (configurationModel.getCheckoutLoggedinUrl() != null) {
            orderUrl = configurationModel.getCheckoutLoggedinUrl();
        }
        getInteractor().loadSettings(this::buildPageUrl, this::onCheckoutUrlError);
    }

    /**
     * Stores the region as paymentUrl before the profile chain continues, so buildPageUrl can use
     * it in the order template.
     */
    private void onPaymentLoaded(SubscriptionData paymentData) throws Exception {
        paymentUrl = paymentData.getRegion();
        loadPayment();
    }

    /**
     * Unlike the other failures, this one continues to reloadCart instead of a cancel dialog.
     */
    private void onCartLoadFailed(Throwable throwable) throws Exception {
        handleErrorWithAction(throwable, this::reloadCart);
    }

    private void onCheckoutUrlError(Throwable throwable) throws Exception {
        handleErrorWithAction(throwable, this::showLoadError);
    }

    private void onCheckoutLoadFailed(Throwable throwable) throws Exception {
        handleErrorWithAction(throwable, this::showLoadError);
    }

    /**
     * Reports success only if a thank-you page request was rewritten earlier.
     */
    public void onBackPressed() {
        applyToView(this::finishWithResult);
    }

    private void finishWithResult(CheckoutView it) {
        it.setCheckoutResult(thankYouReached);
    }

    private void onLoadError(Throwable throwable) throws Exception {
        handleErrorWithAction(throwable, this::showLoadError);
    }

    /**
     * Hands the interactor three callbacks: returnToEntry, an error handler that forwards to
     * handleError, and hideProgress, which hides the overlay.
     */
    public void retryCheckout() {
        getInteractor().runWithRetry(this::returnToEntry, throwable -> reportError(this, throwable), this::hideProgress);
    }

    private void hideProgress() throws Exception {
        applyToView(BaseView::hideOverlay);
    }

    private static void reportError(CheckoutPresenter it, Throwable throwable) throws Exception {
        it.handleError(throwable);
    }

    private void returnToEntry() throws Exception {
        applyToView(CheckoutView::returnToEntry);
    }
}
