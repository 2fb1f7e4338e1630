/*
 * Starts a retried DeliveryInteractor operation when the device is online and does nothing
 * offline. It passes three callbacks: clearSessionState, which applies an empty action to the
 * view, Timber's debug log, and a no-op. Which outcome each callback serves is decided by
 * runWithRetry's parameter order.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.DeliveryInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import timber.log.Timber;

import javax.inject.Inject;

public class SessionExpiredPresenter extends BasePresenter<SessionExpiredView, DeliveryInteractor> {

    @Inject
    SessionExpiredPresenter(@NonNull SessionExpiredView view, @NonNull DeliveryInteractor interactor) {
        super(view, interactor);
    }

    public void checkSessionExpiry() {
        // Offline calls return at once without contacting the interactor.
        if (!isOnline()) {
            return;
        }
        interactor.runWithRetry(this::clearSessionState, Timber::d, SessionExpiredPresenter::ignoreSessionError);
    }

    private void clearSessionState() throws Exception {
        applyToView(SessionExpiredPresenter::clearSession);
    }

    private static void clearSession(SessionExpiredView view) {
    }

    private static void ignoreSessionError() throws Exception {
    }
}
