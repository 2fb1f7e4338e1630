/*
 * Loads and saves one permission toggle for the fragment, keyed by a string id. loadToggle stores
 * the id and wires the switch listener, either directly for the newsletter, direct-marketing and
 * combined keys or after the interactor reports the opt-in flag. It also requests the description
 * for the id. A change goes to the analytics update for the analytics key and to notification
 * consent otherwise; each result callback hides the overlay. Privacy status changes set the switch
 * on or off.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

import androidx.annotation.NonNull;

import com.adobe.marketing.mobile.MobilePrivacyStatus;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.AppSession;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

import javax.inject.Inject;

import app.model.AnalyticsUpdateModel;

import timber.log.Timber;

import view.PrivacyListener;
import view.ProfileView;

public class PermissionTogglePresenter extends BasePresenter<PermissionToggleView, ProfileView> implements PrivacyListener {


    /**
     * Set by loadToggle; onToggleChanged reads it, so loadToggle must run first.
     */
    public String toggleId;
    public final String analyticsToggleKey = "analytics-toggle";
    public final String newsletterToggleKey = "newsletter-toggle";
    public final String directMarketingToggleKey = "directmarketing-toggle";
    public final String combinedToggleKey = "combined-toggle";

    private boolean analyticsOptedOut = false;


    @Inject
    public PermissionTogglePresenter(@NonNull PermissionToggleView view, @NonNull ProfileView interactor) {
        super(view, interactor);
    }

    /**
     * The text is set before switching to CONTENT, so it is already there when shown.
     */
    private static void showDescription(String description, PermissionToggleView view) {
        view.setDescriptionText(description);
        view.renderState(ContentState.CONTENT);
    }

    /**
     * A failed description load is logged, and the screen still leaves LOADING, with no
     * description text.
     */
    private void handleLoadError(Throwable throwable) throws Exception {
        Timber.e(throwable);
        applyToView(PermissionTogglePresenter::showContent);
    }

    /**
     * Select-all confirm path: clears the dialog flag, shows the overlay, then sets notification
     * consent. On success the choice goes to showConsentDialog and the overlay hides; on failure
     * the overlay only hides.
     */
    public void updateConsent(boolean isChecked) {
        applyToView(PermissionTogglePresenter::clearView);
        applyToView(BaseView::showOverlay);
        interactor.setNotificationsEnabled(isChecked,
                () -> applyOptIn(isChecked),
                this::onConsentFailed);
    }

    private void applyOptIn(boolean isChecked) throws Exception {
        applyToView(view -> applyConsentState(isChecked, view));
        applyToView(BaseView::hideOverlay);
    }

    @Override
    public void onPrivacyChanged(MobilePrivacyStatus status) {
        // UNKNOWN is handled like OPT_OUT, so the switch is checked only for OPT_IN.
        switch (status) {
            case OPT_IN:
                applyToView(PermissionTogglePresenter::setOptedIn);
                break;
            case OPT_OUT:
            case UNKNOWN:
                applyToView(PermissionTogglePresenter::setOptedOut);
                break;
        }
    }

    @Override
    public void onPrivacyReset() {
    }

    private void applyAnalyticsState(String newToggleId, Boolean isOptedIn) throws Exception {
        // Uses contains, not equals: "analytics-toggle" gets no update here, while
        // "store-locator-toggle" gets the reported flag and, through setToggleState, its listener.
        if (!newToggleId.contains(analyticsToggleKey))
            applyToView((PermissionToggleView view) -> applyToggle(isOptedIn, view));
    }


    public void loadToggle(@NonNull String newToggleId) {
        this.toggleId = newToggleId;

        // These three keys need no opt-in lookup; their switch starts from checkedInitially.
        if (newToggleId.equals(newsletterToggleKey) || newToggleId.equals(directMarketingToggleKey) || newToggleId.equals(combinedToggleKey)) {
            applyToView(PermissionToggleView::attachCheckListener);
        } else {
            // Other ids, such as store-locator-toggle, first ask the interactor for the opt-in
            // flag; an error is only logged.
            interactor.validateCredentials(this, isOptedIn -> applyAnalyticsState(newToggleId, isOptedIn), Timber::e);
        }

        // Requested for every id, whichever branch ran above; its result moves the view from
        // LOADING to CONTENT.
        interactor.loadAddress(newToggleId, this::onDescriptionReceived, this::handleLoadError);
    }

    public void onToggleChanged(boolean isChecked) {
        // Analytics updates the session flag first, then sends the choice to the analytics update.
        if (toggleId.equals(analyticsToggleKey)) {
            AppSession.getInstance().setAnalyticsEnabled(isChecked);
            interactor.onCallback(new AnalyticsUpdateModel(isChecked), this::onAnalyticsUpdated, this::onAnalyticsError);
        } else
            interactor.setNotificationsEnabled(isChecked, this::onConsentUpdated, this::onConsentError);
    }

    private static void setOptedIn(PermissionToggleView view) {
        view.setToggleState(true);
    }

    private static void setOptedOut(PermissionToggleView view) {
        view.setToggleState(false);
    }

    private static void clearView(PermissionToggleView view) {
        view.clearDialogShown();
    }

    private static void applyConsentState(boolean isChecked, PermissionToggleView view) {
        view.showConsentDialog(isChecked);
    }

    /**
     * Each success and error callback here just hides the overlay.
     */
    private void onConsentFailed(Throwable throwable) throws Exception {
        applyToView(BaseView::hideOverlay);
    }

    private void onConsentUpdated() throws Exception {
        applyToView(BaseView::hideOverlay);
    }

    private void onConsentError(Throwable throwable) throws Exception {
        applyToView(BaseView::hideOverlay);
    }

    private void onAnalyticsUpdated() throws Exception {
        applyToView(BaseView::hideOverlay);
    }

    private void onAnalyticsError(Throwable throwable) throws Exception {
        applyToView(BaseView::hideOverlay);
    }


    private static void applyToggle(Boolean isAnalyticsEnabled, PermissionToggleView view) {
        view.setToggleState(isAnalyticsEnabled);
    }


    private void onDescriptionReceived(String description) throws Exception {
        applyToView((PermissionToggleView view) -> showDescription(description, view));
    }

    private static void showContent(PermissionToggleView view) {
        view.renderState(ContentState.CONTENT);
    }

    public void setAnalyticsOptedOut(boolean analyticsOptedOut) {
        this.analyticsOptedOut = analyticsOptedOut;
    }
}
