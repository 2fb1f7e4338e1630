package view;

import com.adobe.marketing.mobile.MobilePrivacyStatus;

/**
 * Interface for handling privacy status changes.
 */
public interface PrivacyListener {

    /**
     * Handle a privacy status change.
     *
     * @param status the privacy status.
     */
    void onPrivacyChanged(final MobilePrivacyStatus status);

    /**
     * Carries no status. Implementations must handle it separately from onPrivacyChanged.
     */
    void onPrivacyReset();
}
