/*
 * Operations the checkout presenter asks of its screen: loading a URL, opening links, showing
 * error dialogs whose button runs a callback, and finishing with a success flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface CheckoutView extends BaseView {

    void loadUrl(String url);

    void onSuccessUrlReached();

    void openUrlAndFinish(String url);

    void returnToEntry();

    void setCheckoutResult(boolean success);

    void showMessage(String message);

    void showServerErrorDialog(Runnable onConfirm);

    void showRetryDialog(Runnable onRetry);

}
