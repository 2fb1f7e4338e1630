/*
 * Contract the splash screen's view implements: navigation targets, loading and status display,
 * dialogs for retry, update and language choice, a location permission request, and deep-link
 * handling that reports a boolean result.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

import java.util.Map;

public interface SplashView extends BaseView {

    void finishScreen();

    void navigateToLogin();

    void navigateToMain();

    void getFileName();

    void setLoadingVisible(boolean isLoading);
    void proceed();
    void showRetryDialog();
    void navigateToHome();
    void showLanguageSelection();
    void initializeOTBroadcastReceiver();
    void showUpdateDialog();
    void showNoConnection();
    void showStatusMessage(String message, int status);
    void hideSplash();
    public void requestLocationPermission();

    boolean handleDeepLink(String deepLinkingUrl, Map<String, String> deepLinkingParams);

}
