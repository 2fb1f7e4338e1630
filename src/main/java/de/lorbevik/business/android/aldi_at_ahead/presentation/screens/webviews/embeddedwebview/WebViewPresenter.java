/*
 * Decides which URL the embedded web view loads and reacts to what the page navigates to.
 * initialize adds a scheme to the URL and fetches app settings. handleConfiguration stores the
 * allowed URL rules. When a payment page URL is configured, it compares domains and calls
 * view.openUrlWithOptions, which returns here as loadPage. loadPage either refreshes the token and
 * builds the URL from user data, or picks a format by web view type. As the web view's request
 * handler, it injects consent on allowed pages, turns error URLs into dialogs and sends non-http
 * schemes to external apps. baseUrl, useDirectUrl and allowedUrlRules carry state between these
 * asynchronous callbacks.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import android.webkit.WebResourceRequest;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import configuration.AllowedUrlRule;
import configuration.ConfigurationModel;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import favourite.store.SubscriptionData;

import webview.WebViewOptions;

import app.webview.BaseWebViewFragment;

public class WebViewPresenter extends BasePresenter<EmbeddedWebViewView, EmbeddedWebViewInteractor> implements BaseWebViewFragment.BaseWebViewClient.RequestHandler {

    private final String defaultValue = "";

    /**
     * Set with a scheme by initialize, then overwritten by loadPage with the URL the view passes
     * back.
     */
    private String baseUrl = "";

    private String resolvedUrl;

    private String domain = "";

    /**
     * Copied from loadPage's isPaymentPageEnabled; it picks the branch in handleSubscriptionData.
     */
    private boolean useDirectUrl;

    /**
     * Appended to on every handleConfiguration, so repeated initialize calls add the rules again.
     */
    List<AllowedUrlRule> allowedUrlRules = new ArrayList<>();

    /**
     * Constructs a new presenter.
     *
     * @param view       The view.
     * @param interactor The interactor.
     */
    @Inject
    protected WebViewPresenter(@NonNull EmbeddedWebViewView view, @NonNull EmbeddedWebViewInteractor interactor) {
        super(view, interactor);
    }

    /**
     * Checks whether the url contains the last two dot-separated parts of the domain, without its final character.
     */
    public boolean matchesDomain(String domain, @NonNull String url) {
        // The domain needs at least two dots, otherwise lastIndexOf returns -1 and substring
        // throws. Example: "x.pay.shop.net/" is stripped to "x.pay.shop" and then "x.pay" (length
        // 5). substring(6, length - 1) gives "shop.net".
        int cutFrom = lengthAfterStrippingSuffixes(2, ".", domain);
        String targetDomain = domain.substring(cutFrom + 1, domain.length() - 1);
        return url.contains(targetDomain);
    }

    private void handleSubscriptionData(@NonNull SubscriptionData subscriptionData) throws Exception {
        if (useDirectUrl) {
            boolean baseUrlPlaceHolderImpl =
                    TextFormatUtils.matchesBaseUrl(baseUrl, "%s");
            boolean baseUrlRegionPlaceHolderImpl =
                    TextFormatUtils.matchesBaseUrl(baseUrl, "%s");

            // Starts from baseUrl unchanged. When matchesBaseUrl holds, the URL is formatted with
            // the language code and region. String.format ignores extra arguments, so a single
            // "%s" receives only the language code.
            resolvedUrl = baseUrl;
            if (baseUrlPlaceHolderImpl && baseUrlRegionPlaceHolderImpl) {
                resolvedUrl = String.format(baseUrl, getInteractor().getLanguageCode(), subscriptionData.getRegion());
            } else if (baseUrlPlaceHolderImpl) {
                resolvedUrl = String.format(baseUrl, getInteractor().getLanguageCode());
            }

            applyToView(view -> view.openWebViewUrl(String.format("%s", resolvedUrl)));
        } else {
            // Example: baseUrl "h/p" with region "r1" gives "h/p?mobile=true&mobile-handshake=r1".
            // A baseUrl already ending in "?" gets the parameters with no second "?".
            String regionParam = "mobile=true&mobile-handshake=%s";
            String regionValue = subscriptionData.getRegion();
            String finalizedParams = String.format(regionParam, regionValue);
            if (!baseUrl.endsWith("?")) {
                applyToView(view -> view.openWebViewUrl(String.format("%s?%s", baseUrl, finalizedParams)));
            } else {
                applyToView(view -> view.openWebViewUrl(String.format("%s%s", baseUrl, finalizedParams)));
            }
        }
    }

    private void handleSubscriptionError(@NonNull Throwable throwable) throws Exception {
        // Hides the overlay that loadPage showed before the general error handling runs.
        applyToView(EmbeddedWebViewView::hideOverlay);
        handleError(throwable);
    }

    /**
     * Each step cuts the string at the last occurrence of suffix. times <= 0 ends the recursion
     * and returns the remaining length. The method throws if suffix is missing at any step.
     */
    private int lengthAfterStrippingSuffixes(int times, @NonNull String suffix, @NonNull String str) {
        if (times <= 0) {
            return str.length();
        } else {
            return lengthAfterStrippingSuffixes(times - 1, suffix, str.substring(0, str.lastIndexOf(suffix)));
        }
    }

    private void handleConfiguration(@NonNull ConfigurationModel configurationModel) {
        allowedUrlRules.addAll(configurationModel.getAllowedUrlRules());
        // The payment page URL is the domain that payment pages are matched against.
        if (configurationModel.getPaymentPageUrl() != null) {
            domain = configurationModel.getPaymentPageUrl();
            boolean domainMatches = matchesDomain(domain, baseUrl);
            applyToView(view -> view.openUrlWithOptions(domainMatches, baseUrl));
        }
    }

    @Override
    public void onPageUrl(@NonNull String url) {
        // Substring match on the whole URL, not a host comparison. A rule domain that is blank
        // after trimming matches every URL.
        boolean allowUrlMatches = Stream.of(allowedUrlRules).anyMatch(rule -> url.contains(rule.getDomain().trim()));
        if (allowUrlMatches) {
            applyToView(EmbeddedWebViewView::injectOneTrustConsent);
        }
    }

    @Override
    public boolean shouldOverrideUrl(@NonNull String url) {
        // A URL containing "error=403" opens the access-denied dialog, and any other URL
        // containing "error" opens the server-error dialog. Both return true because they are
        // handled here.
        if (url.contains("error")) {
            if (url.contains("error=403")) {
                applyToView(this::handleAccessDenied);
            } else {
                applyToView(this::showServerError);
            }
            return true;
        } else if (url.startsWith("http") || url.startsWith("https")) {
            return false;
        } else {
            applyToView(view -> openExternal(url, view));
            return true;
        }
    }

    @Override
    public WebResourceRequest interceptRequest(WebResourceRequest webResourceRequest) {
        // Passes the request through unchanged.
        return webResourceRequest;
    }

    public void initialize(@NonNull String url) {

        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            baseUrl = "https://" + url;
        } else {
            baseUrl = url;
        }
        // Asynchronous; nothing is loaded until handleConfiguration runs.
        getInteractor().fetchAppSettings(
                this::handleConfiguration,
                this::handleConfigurationError);
    }

    public void loadPage(@NonNull String url, @NonNull WebViewOptions webViewOptions, boolean refreshTokenRequired, boolean isPaymentPage, boolean isPaymentPageEnabled) {
        baseUrl = url;
        useDirectUrl = isPaymentPageEnabled;
        // The overlay stays up until onPageLoaded, or handleSubscriptionError, hides it.
        applyToView(BaseView::showOverlay);

        if (refreshTokenRequired) {
            // On this path webViewOptions and isPaymentPage are not used; the URL is built in
            // handleSubscriptionData after user data arrives.
            getInteractor().refreshToken(this::onTokenRefreshed, throwable -> handleRefreshError(this, throwable));
        } else {
            openWebView(url, webViewOptions, isPaymentPage);
        }
    }

    private void openWebView(String url, @NonNull WebViewOptions webViewOptions, boolean isPaymentPage) {
        // Compares the options' type string with the enum codes, so getType() must be non-null.
        // For a payment page without "mobile=true": "a/b?x=1" becomes "a/b?x=1&mobile=true" and
        // "a/b" becomes "a/b?mobile=true". Every other case loads the URL unchanged.
        if (webViewOptions.getType().equals(WebViewType.WITHOUT_NAVIGATION.getWebViewType())) {
            if (isPaymentPage && !url.contains("mobile=true")) {
                if (url.contains("?")) {
                    applyToView(view -> showUrlWithAmpersandParam(url, view));
                } else {
                    applyToView(view -> showUrlWithMobileParam(url, view));
                }
            } else {
                applyToView(view -> showPlainUrl(url, view));
            }
        } else if (webViewOptions.getType().equals(WebViewType.WITH_NAVIGATION.getWebViewType())) {
            applyToView(view -> showNavigableUrl(url, view));
        } else {
            applyToView(view -> showStandardUrl(url, view));
        }
    }

    private void doNothing() {

    }

    private void onTokenRefreshed() {
        // Runs only after a successful token refresh, because the user data drives the URL that
        // gets built.
        getInteractor().fetchUserData(this::handleSubscriptionData, this::handleSubscriptionError);
    }

    private void handleConfigurationError(Throwable throwable) throws Exception {
        // A settings failure goes through the base error handling with a no-op follow-up, so no
        // page is loaded.
        handleErrorWithAction(throwable, this::doNothing);
    }

    private void showUrlWithAmpersandParam(String url, EmbeddedWebViewView view) {
        view.openWebViewUrl(String.format("%s&mobile=true", url));
    }

    private void showUrlWithMobileParam(String url, EmbeddedWebViewView view) {
        view.openWebViewUrl(String.format("%s?mobile=true", url));
    }

    private void showPlainUrl(String url, EmbeddedWebViewView view) {
        view.openWebViewUrl(String.format("%s", url));
    }

    private void showNavigableUrl(String url, EmbeddedWebViewView view) {
        view.openWebViewUrl(String.format("%s", url));
    }

    private void showStandardUrl(String url, EmbeddedWebViewView view) {
        view.openWebViewUrl(String.format("%s", url));
    }

    private void handleRefreshError(WebViewPresenter webViewPresenter, Throwable throwable) throws Exception {
        handleError(throwable);
    }

    private void retryLoad() {
        // Used as the server-error dialog's action; it calls closeView(false), which in the
        // fragment finishes the activity.
        applyToView(WebViewPresenter::closeViewSilently);
    }

    private static void closeViewSilently(EmbeddedWebViewView view) {
        view.closeView(false);
    }

    private void showServerError(EmbeddedWebViewView view) {
        view.showServerErrorDialog(this::retryLoad);
    }

    private static void closeView(EmbeddedWebViewView view) {
        view.closeView(false);
    }

    private static void openExternal(String url, EmbeddedWebViewView view) {
        view.openExternalUrl(url);
    }

    private void dismissView() {
        applyToView(WebViewPresenter::closeView);
    }

    private void handleAccessDenied(EmbeddedWebViewView view) {
        // Passes dismissView, which also ends in closeView(false).
        view.showRetryDialog(this::dismissView);
    }

    public void handleBack() {
        // The fragment's finish goes to the base back handling.
        applyToView(EmbeddedWebViewView::finish);
    }

    public void onShareRequested() {
        // Step one of sharing: the dialog's confirmation returns through onShareConfirmed, which
        // leads to shareUrl.
        applyToView(EmbeddedWebViewView::showSharingDialog);
    }

    public void onShareConfirmed() {
        applyToView(EmbeddedWebViewView::shareUrl);
    }
}
