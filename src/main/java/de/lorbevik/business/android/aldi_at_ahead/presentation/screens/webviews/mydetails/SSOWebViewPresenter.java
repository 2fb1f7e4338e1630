/*
 * Drives the SSO web flow. It loads the starting URL, optionally after a profile handshake, and
 * watches navigations for configured success URLs and error redirects. These become dialogs or a
 * finished result on the view. loadInitialUrl starts everything and requests the configuration
 * whose allowed-URL rules fill allowedUrlRules. The error dialogs send their buttons back here,
 * and refreshSession retries the session and returns to the entry screen on success.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails;

import android.webkit.WebResourceRequest;

import androidx.annotation.NonNull;

import app.webview.BaseWebViewActivity;
import com.annimon.stream.Stream;
import configuration.AllowedUrlRule;
import configuration.ConfigurationModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProfileInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import favourite.store.SubscriptionData;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the SSO web view: loads the requested URL and reacts to error redirects.
 */
public class SSOWebViewPresenter extends BasePresenter<SSOWebView, ProfileInteractor>
    implements BaseWebViewActivity.PaymentAwareWebViewClient.RequestInterceptor {

  private String url = "";
  /**
   * Starts empty and is only appended to, so until the configuration arrives no URL counts as a
   * success.
   */
  List<AllowedUrlRule> allowedUrlRules = new ArrayList<>();

  private String prefix = "";

  @Inject
  protected SSOWebViewPresenter(@NonNull SSOWebView view, @NonNull ProfileInteractor interactor) {
    super(view, interactor);
  }

  private void loadHandshakeUrl(SubscriptionData account) throws Exception {
    // The parameters are added with no separator, so url must already end where a query parameter
    // can follow. For example, a URL ending in '?' gives '…?mobile=true&mobile-handshake='
    // followed by the postal code.
    String urlToCall =
        url + String.format("mobile=true&mobile-handshake=%s", account.getPostalCode());
    applyToView(v -> loadPrefixedUrl(urlToCall, v));
  }

  private void handleHandshakeError(Throwable throwable) throws Exception {
    applyToView(SSOWebView::hideOverlay);
    handleError(throwable);
  }

  @Override
  public void onUrlChanged(String url) {
    // Reaching one of the configured URLs completes the flow.
    if (Stream.of(allowedUrlRules).anyMatch(rule -> matchesUrl(url, rule))) {
      applyToView(SSOWebView::onSuccessUrlReached);
    }
  }

  @Override
  public boolean shouldOverrideUrl(String url, @NonNull String lastUrl) {
    // Any URL containing 'error' is claimed with true. One containing 'error=403' gets the session
    // dialog; '…?error=500' gets the generic server error dialog.
    if (url.contains("error")) {
      if (url.contains("error=403")) {
        applyToView(this::showSessionErrorDialog);
      } else {
        applyToView(this::showErrorDialog);
      }
      return true;
    } else {
      return false;
    }
  }

  public void loadInitialUrl(String prefix, String urlToCall, boolean refreshToken) {
    // The overlay goes up before any load and stays until a page loads or an error path hides it.
    applyToView(SSOWebView::showOverlay);
    this.url = urlToCall;
    this.prefix = prefix;
    getInteractor().loadConfig(this::cacheUrlRules, timber.log.Timber::d);
    if (refreshToken) {
      // With refreshToken, the profile is saved first and then reloaded to build the handshake
      // URL; without it, the URL loads as given.
      getInteractor().saveProfile(this::requestHandshake, this::onSessionError);
    } else {
      applyToView(v -> loadUrlDirect(urlToCall, v));
    }
  }

  private void requestHandshake() {
    getInteractor().loadProfile(this::loadHandshakeUrl, this::handleHandshakeError);
  }

  private void onRefreshSuccess() throws Exception {
    applyToView(SSOWebView::returnToEntry);
  }

  private void onRefreshError(Throwable e) throws Exception {
    handleError(e);
  }

  private void onRefreshComplete() throws Exception {
    applyToView(SSOWebView::hideOverlay);
  }

  @Override
  public WebResourceRequest interceptRequest(WebResourceRequest webResourceRequest) {
    return webResourceRequest;
  }

  public void closeView() {
    applyToView(SSOWebView::finish);
  }

  private void loadPrefixedUrl(String s, SSOWebView v) {
    v.loadUrl(prefix + s);
  }

  private void cacheUrlRules(ConfigurationModel configurationModel) throws Exception {
    allowedUrlRules.addAll(configurationModel.getAllowedUrlRules());
  }

  private void onSessionError(Throwable throwable) throws Exception {
    handleError(throwable);
  }

  private static void loadUrlDirect(String url, SSOWebView v) {
    v.loadUrl(url);
  }

  private static boolean matchesUrl(String url, AllowedUrlRule rule) {
    // A plain substring test: a rule whose domain is 'shop' matches any URL that contains 'shop'
    // anywhere.
    return url.contains(rule.getDomain());
  }

  private void dismissError() {
    applyToView(SSOWebViewPresenter::finishWithoutResult);
  }

  private void showErrorDialog(SSOWebView v) {
    v.showServerError(this::dismissError);
  }

  private static void finishWithFailure(SSOWebView v) {
    v.finishWithResult(false);
  }

  private void finishSession() {
    applyToView(SSOWebViewPresenter::finishWithFailure);
  }

  private void showSessionErrorDialog(SSOWebView v) {
    v.showSessionErrorDialog(this::finishSession);
  }

  private static void finishWithoutResult(SSOWebView v) {
    v.finishWithResult(false);
  }

  public void refreshSession() {
    // Success sends the user back to the entry screen; the completion callback hides the overlay.
    getInteractor().runWithRetry(
      this::onRefreshSuccess,
      this::onRefreshError,
      this::onRefreshComplete);
  }
}
