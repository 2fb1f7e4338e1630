/*
 * Hosts the checkout web view and carries out the presenter's requests. createIntent puts the
 * guest email in an extra, and onCreate passes it to presenter.load along with the configured web
 * view base URL. BaseCheckoutActivity injects the presenter before that call. The presenter also
 * serves as the web view client's request interceptor. Results go through setCheckoutResult, which
 * puts the outcome in a boolean extra.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.ViewPumpAppCompatDelegate;

import app.config.BuildConfig;
import app.locale.AnalyticsTracker;
import app.webview.BaseWebViewActivity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.WebLinkUtils;
import de.lorbevik.business.android.aldi_hu.R;

import javax.inject.Inject;

/**
 * {@link BaseWebViewActivity} implementation
 */
public class CheckoutWebViewActivity extends BaseCheckoutActivity<CheckoutPresenter>
        implements CheckoutView {

    /**
     * Wraps the superclass delegate so contexts pass through AnalyticsTracker.wrapContext;
     * getDelegate returns this wrapper.
     */
    private final AppCompatDelegate appCompatDelegate = new ViewPumpAppCompatDelegate(super.getDelegate(), this,
            AnalyticsTracker::wrapContext);
    @Inject
    CheckoutPresenter presenter;

    public static Intent createIntent(@NonNull Context context, @Nullable String guestEmail) {
        // A null guest email is stored as a null extra, so onCreate reads null and the presenter
        // takes its no-guest chain.
        Intent intent = new Intent(context, CheckoutWebViewActivity.class);
        intent.putExtra("arg_guest_email", guestEmail);
        return intent;
    }

    @Override
    public void showServerErrorDialog(Runnable runnable) {
        // The button runs the presenter's callback, which in every caller shown finishes the
        // checkout with false.
        DialogFactory.INSTANCE.createDefaultDialog(
                this,
                getString(R.string.servererror_title_label),
                getString(R.string.servererror_description_label),
                getString(R.string.alert_dismiss_button),
                v -> runAction(runnable, v));
    }

    @Override
    public void openUrlAndFinish(String externalPayment) {
        // Opens the external page in a custom tab and closes the checkout without setting a
        // result.
        WebLinkUtils.openUrlInCustomTab(this, externalPayment);
        finish();
    }

    @Override
    public void returnToEntry() {
        // Finishes this screen and starts the entry screen; no result is set.
        finish();
        startActivity(EntryActivity.createIntentWithGuest(this, true, true));
    }

    @Override
    @NonNull
    protected ToolbarViewModel createViewModel() {
        return ToolbarViewModel.builder()
                .backgroundColor(R.color.midBlue)
                .leftIcon(R.drawable.icon_close_white, getString(R.string.accessibility_close_button))
                .build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter must already be set here, which the context-available callback in
        // BaseCheckoutActivity takes care of.
        presenter.load(BuildConfig.getInstance().getWebviewBaseUrl(), getIntent().getStringExtra("arg_guest_email"));
    }

    @Override
    public void setCheckoutResult(boolean wasSuccessful) {
        Intent intent = new Intent();
        intent.putExtra("CHECKOUT_SUCCESS_EXTRA", wasSuccessful);
        // RESULT_OK is returned for both outcomes, so callers read CHECKOUT_SUCCESS_EXTRA to tell
        // success from failure.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showRetryDialog(Runnable runnable) {
        // The button calls presenter.retryCheckout, which hands returning to the entry screen to
        // the interactor.
        DialogFactory.INSTANCE.createDefaultDialog(
                this,
                getString(R.string.servererror_title_label),
                getString(R.string.servererror_description_label),
                getString(R.string.alert_dismiss_button),
                v -> onRetryClicked(v)
        );
    }

    private void onRetryClicked(View v) {
        presenter.retryCheckout();
    }

    private static void runAction(Runnable runnable, View v) {
        runnable.run();
    }

    @Override
    protected void onLeftIconClicked() {
        presenter.onBackPressed();
    }

    @Override
    public void loadUrl(String url) {
        // Receives absolute URLs, because the presenter has already prefixed baseUrl.
        setCurrentUrl(url);
    }

    @Override
    public void onSuccessUrlReached() {
        // A success URL of the checkout was reached: the order went through.
        setCheckoutResult(true);
    }

    @Override
    public void hideOverlay() {
        hideOverlay2();
    }

    @Override
    protected void onPageLoaded3() {
        hideOverlay();
    }

    @Override
    public void showMessage(String s) {
        // The presenter passes link targets here, so the message is a URL that opens in the
        // external browser.
        WebLinkUtils.openUrlInBrowser(this, s);
    }

    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        return appCompatDelegate;
    }

    @Override
    public void showOverlay() {
        showOverlay2();
    }

    @Override
    @NonNull
    protected CheckoutPresenter getPresenter() {
        return presenter;
    }

    @Override
    @Nullable
    protected BaseWebViewActivity.PaymentAwareWebViewClient.RequestInterceptor createClientListener() {
        return presenter;
    }
}
