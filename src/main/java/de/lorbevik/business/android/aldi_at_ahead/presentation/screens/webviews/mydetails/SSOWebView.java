/*
 * Screen operations SSOWebViewPresenter drives on the activity: showing dialogs, loading URLs, and
 * the ways the screen can finish or go back to the entry screen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

/**
 * View contract of the SSO web view screen.
 */
public interface SSOWebView extends BaseView {

  void showServerError(Runnable dismissError);

  void onSuccessUrlReached();

  void returnToEntry();

  void finish();

  void loadUrl(String url);

  void finishWithResult(boolean result);

  void showSessionErrorDialog(Runnable dismissError);
}
