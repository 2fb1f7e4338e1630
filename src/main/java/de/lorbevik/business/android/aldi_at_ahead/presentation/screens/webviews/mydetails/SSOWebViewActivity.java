/*
 * Hosts the SSO page in a web view and leaves its decisions to the injected SSOWebViewPresenter,
 * which also acts as the web view client's request interceptor. onCreate passes the intent's URL
 * and refresh flag to the presenter. The presenter calls back through SSOWebView to load URLs,
 * show error dialogs and finish with a result. The toolbar's left arrow goes to the presenter's
 * closeView, and a wrapping AppCompat delegate passes contexts through ContextWrappers.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.ViewPumpAppCompatDelegate;

import app.webview.BaseWebViewActivity;
import contextwrapper.ContextWrappers;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_hu.R;

import javax.inject.Inject;

/**
 * Web view activity that loads the SSO page handled by {@link SSOWebViewPresenter}.
 */
public class SSOWebViewActivity extends InjectableWebViewActivity<SSOWebViewPresenter> implements SSOWebView {

  private static final String EXTRA_URL = "extra_url";
  private static final String EXTRA_REFRESH_TOKEN = "extra_refresh_token";

  @Inject
  SSOWebViewPresenter presenter;

  /**
   * Built at construction from the superclass delegate and returned by getDelegate, so every
   * AppCompat call goes through it.
   */
  private final AppCompatDelegate viewPumpDelegate =
    new ViewPumpAppCompatDelegate(super.getDelegate(), this, ContextWrappers::wrap);

  public static Intent newIntent(Context context, String uri, boolean refreshToken) {
    Intent intent = new Intent(context, SSOWebViewActivity.class);
    intent.putExtra(EXTRA_URL, uri);
    intent.putExtra(EXTRA_REFRESH_TOKEN, refreshToken);
    return intent;
  }

  @Override
  public void showServerError(Runnable action) {
    DialogFactory.INSTANCE.createDefaultDialog(
      this,
      getString(R.string.servererror_title_label),
      getString(R.string.servererror_description_label),
      getString(R.string.alert_dismiss_button),
      v -> action.run()
    );
  }

  @Override
  public void returnToEntry() {
    // The activity finishes itself, so it is gone from the back stack once the entry screen opens.
    finish();
    startActivity(EntryActivity.createIntentWithGuest(this, true, true));
  }

  @NonNull
  @Override
  protected ToolbarViewModel createViewModel() {
    return ToolbarViewModel.builder().backgroundColor(R.color.midBlue).leftIcon(R.drawable.icon_arrow_left_white,
      getString(R.string.accessibility_back_button)).build();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The first argument is the prefix placed before handshake URLs; a missing refresh extra
    // counts as false.
    presenter.loadInitialUrl("", getIntent().getStringExtra(EXTRA_URL),
      getIntent().getBooleanExtra(EXTRA_REFRESH_TOKEN, false));
  }

  @Override
  public void finishWithResult(boolean success) {
    // true sets RESULT_OK, false sets RESULT_CANCELED, then the screen closes.
    setResult(success ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
    finish();
  }

  @Override
  public void showSessionErrorDialog(Runnable action) {
    // The dialog's button asks the presenter to refresh the session; the passed action is not run
    // here.
    DialogFactory.INSTANCE.createDefaultDialog(
      this,
      getString(R.string.servererror_title_label),
      getString(R.string.servererror_description_label),
      getString(R.string.alert_dismiss_button),
      v -> refreshSession(v)
    );
  }

  private void refreshSession(View v) {
    presenter.refreshSession();
  }

  @Override
  protected void onLeftIconClicked() {
    presenter.closeView();
  }

  @Override
  public void onSuccessUrlReached() {
    // One of the configured URLs was reached: the flow is complete.
    finishWithResult(true);
  }

  @Override
  public void showOverlay() {
    showOverlay2();
  }

  @Override
  public void hideOverlay() {
    hideOverlay2();
  }

  @NonNull
  @Override
  public AppCompatDelegate getDelegate() {
    return viewPumpDelegate;
  }

  @NonNull
  @Override
  protected SSOWebViewPresenter getPresenter() {
    return presenter;
  }

  @Override
  public void loadUrl(String url) {
    // Loading works by giving the URL to the base class as its current URL.
    setCurrentUrl(url);
  }

  @Nullable
  @Override
  protected BaseWebViewActivity.PaymentAwareWebViewClient.RequestInterceptor createClientListener() {
    // Returning the presenter here lets the web view client reach its shouldOverrideUrl and
    // onUrlChanged.
    return presenter;
  }

  @Override
  protected void onPageLoaded3() {
    // After a page has loaded, the overlay raised by loadInitialUrl is removed.
    hideOverlay();
  }
}
