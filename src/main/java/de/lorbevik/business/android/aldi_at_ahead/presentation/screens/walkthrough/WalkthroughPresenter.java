/*
 * Drives the walkthrough screen. It keeps the loaded item list, uses the selected position to
 * choose the skip or start label, and turns skip, start and page-change requests into finishing,
 * cancelling or opening the main screen. Persistent work goes through WalkthroughInteractor with
 * success and failure callbacks. With consent, skipping chains a consent save and a settings
 * clear, then a notification check that reaches updateNotificationStatus.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.WalkthroughInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import model.AppConfiguration;
import configuration.WalkThroughItem;

import timber.log.Timber;

public class WalkthroughPresenter extends BasePresenter<WalkthroughView, WalkthroughInteractor> {

    @NonNull
    private List<WalkThroughItem> walkthroughItems = new ArrayList<>();

    @Inject
    WalkthroughPresenter(@NonNull WalkthroughView view, @NonNull WalkthroughInteractor interactor) {
        super(view, interactor);
    }

    public void updateNotificationStatus(boolean notificationsEnabled) {
        // Acts only when the interactor's isEnabled2 is true: it then copies the system setting
        // into the interactor and tracks push on or off. When it is false nothing changes, but the
        // view still opens MainActivity below.
        if (notificationsEnabled && isNotificationEnabled()) {
            applyToView(WalkthroughPresenter::enableNotifications);
            setNotificationPreference(true);
        } else if (!notificationsEnabled && isNotificationEnabled()) {
            applyToView(WalkthroughPresenter::disableNotifications);
            setNotificationPreference(false);
        }
        applyToView(WalkthroughView::isAndroid9OrLater);
    }

    public void onPageChanged(int currentItem) {
        applyBranch(currentItem == 0, WalkthroughView::cancel,
                WalkthroughView::moveToPreviousPage);
    }

    public void onPageSelected(int position) {
        applyToView(v -> displayPageNumber(position, v));
        // Example with 3 items: position 2 gets the start label, and positions 0 and 1 get the
        // skip label. Before the items load the size is 0, so no position matches and the skip
        // label is shown.
        applyBranch(position == walkthroughItems.size() - 1,
                WalkthroughView::showStartButton,
                WalkthroughPresenter::showLastPageButtons);
    }

    public void onSkipClicked() {
        // With consent, the shown flag is saved, a settings clear starts that ends in
        // checkNotificationStatus, and the view also opens MainActivity at once. Without consent,
        // the click is tracked and the screen finishes with RESULT_OK.
        if (interactor.isConsentGiven()) {
            saveWalkthroughShown(true);
            requestPermissionCheck();
            applyToView(WalkthroughView::isAndroid9OrLater);
        } else {
            applyToView(WalkthroughPresenter::finishWalkthroughSkip);
        }
        loadShownState();
    }

    public void onStartClicked() {
        applyToView(WalkthroughView::finishWithSuccess);
        loadShownState();
    }

    public void hideLoadingIndicator() {
        applyToView(WalkthroughView::hideOverlay);
    }

    public void skipWalkthrough() {
        applyToView(WalkthroughView::showOverlay);
        // The overlay is hidden on both success and failure, so a failed reset never leaves it
        // showing.
        interactor.resetSettings(() -> this.hideLoadingIndicator(), this::onNotificationError);
    }

    private boolean isNotificationEnabled() {
        return interactor.isEnabled2();
    }

    private static void enableNotifications(@NonNull WalkthroughView view) {
        view.setAnalyticsEnabled(true);
    }

    private static void disableNotifications(@NonNull WalkthroughView view) {
        view.setAnalyticsEnabled(false);
    }

    private void onNotificationError(Throwable e) throws Exception {
        hideLoadingIndicator();
    }

    private void onNotificationCheckComplete() throws Exception {
        applyToView(WalkthroughView::checkNotificationStatus);
    }

    private void setNotificationPreference(boolean enabled) {
        interactor.setEnabled(enabled);
    }

    void loadWalkthroughItems() {
        interactor.loadStatus(this::onWalkthroughItemsLoaded, WalkthroughPresenter::onItemsLoadFailed);
        // Page 0 is selected right after the load is requested, so it is tracked even if the items
        // never arrive.
        onPageSelected(0);
    }

    private static void finishWalkthroughSkip(@NonNull WalkthroughView view) {
        view.trackSkipClick();
        view.finishWithSuccess();
    }

    private static void showLastPageButtons(@NonNull WalkthroughView view) {
        view.showSkipButton();
        view.showSkipButtonVisible();
    }

    private void displayPageNumber(int page, @NonNull WalkthroughView view) {
        view.trackPageView(page, getAdobeSessionId(), isOnline());
    }

    private static void displayWalkthroughItems(AppConfiguration appConfiguration, WalkthroughView view) {
        view.showWalkthroughItems(appConfiguration);
    }

    private void onWalkthroughItemsLoaded(@NonNull AppConfiguration appConfiguration) {
        // A null or empty result keeps the previous list, but the configuration still goes to the
        // view, which finishes when the list is empty.
        if (appConfiguration != null && appConfiguration.getItems() != null && appConfiguration.getItems().size() > 0) {
            this.walkthroughItems = appConfiguration.getItems();
        }
        applyToView(view -> displayWalkthroughItems(appConfiguration, view));

        // Page 0 was selected while the list was still empty and got the skip label; with a single
        // item it is also the last page, so the start label is set here.
        if (walkthroughItems.size() == 1) {
            view.showStartButton();
        }
    }

    private static void onItemsLoadFailed(Throwable throwable) throws Exception {
        Timber.e("retrieving walkthrough items failed");
    }

    private void requestPermissionCheck() {
        interactor.clearSettings(this::onNotificationCheckComplete, this::onPermissionRequestFailed);
    }

    private void onPermissionRequestFailed(Throwable throwable) throws Exception {
        Timber.e(throwable);
        // A failed clear still runs the notification check, so the skip flow ends the same way as
        // on success.
        applyToView(WalkthroughView::checkNotificationStatus);
    }

    private void loadShownState() {
        interactor.loadFlags(this::onShownSaved, WalkthroughPresenter::onShownSaveFailed);
    }

    private static void onShownSaveFailed(Throwable throwable) throws Exception {
        Timber.w("Failed saving walkthrough shown");
    }

    private void onShownSaved(@NonNull Boolean flags) {
        Timber.d("Walkthrough shown saved correctly");
    }

    private void saveWalkthroughShown(boolean shown) {
        interactor.updateConsent(shown, new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                Timber.d("");
            }

            @Override
            public void onError(Throwable e) {
                Timber.w(e);
            }
        });
    }

}
