package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

/**
 * The view for {@link EmbeddedWebViewFragment}.
 */
public interface EmbeddedWebViewView extends BaseView {

    /**
     * Opens a URL in the web view.
     *
     * @param url The URL to be opened.
     */
    void openWebViewUrl(String url);

    /**
     * Finishes the page.
     */
    void finish();

    /**
     * The presenter calls this only for pages matching an allowed URL rule.
     */
    void injectOneTrustConsent();

    void closeView(boolean retry);

    void shareUrl();

    void openExternalUrl(String url);

    void showSharingDialog();

    /**
     * The first argument is the presenter's domain-match result, which the fragment passes on as
     * isPaymentPage.
     */
    void openUrlWithOptions(boolean domainCheckEnabled, String baseUrl);

    void showServerErrorDialog(Runnable retryAction);

    void showRetryDialog(Runnable onContinue);

}
