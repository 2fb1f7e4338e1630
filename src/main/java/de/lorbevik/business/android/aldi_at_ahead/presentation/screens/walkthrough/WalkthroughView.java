package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

import model.AppConfiguration;

/**
 * Callbacks the presenter drives. WalkthroughActivity implements them.
 */
public interface WalkthroughView extends BaseView {

    void setAnalyticsEnabled(boolean enable);

    void showSkipButton();

    /**
     * @param pageNumber  index of the currently selected page
     * @param isOnline    online status
     */
    void trackPageView(int pageNumber,
                       @NonNull String channelName,
                       Boolean isOnline);

    void showStartButton();

    /**
     * closes the walkthrough view with canceled result.
     */
    void cancel();

    /**
     * Called after the notification status is handled and on a consented skip. The activity opens
     * the main screen and finishes.
     */
    void isAndroid9OrLater();

    /**
     * Displays walkthrough items
     *
     * @param appConfiguration application configuration
     */
    void showWalkthroughItems(@NonNull AppConfiguration appConfiguration);

    void finishWithSuccess();

    /**
     * sets the selected page to the previous page using a smooth scroll
     */
    void moveToPreviousPage();

    void trackSkipClick();

    void showSkipButtonVisible();

    void checkNotificationStatus();
}
