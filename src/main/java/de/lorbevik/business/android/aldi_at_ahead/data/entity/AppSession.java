/*
 * Keeps one shared, lazily created set of consent, tracking and screen values for the whole
 * process; callers get it through getInstance and change it through setters, and the class itself
 * reads none of them back.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import androidx.annotation.NonNull;

/**
 * Process-wide session values: consent and tracking switches and the device's screen, set as the
 * app learns them.
 */
public final class AppSession {

    private static AppSession instance;

    private boolean trackingEnabled;
    private boolean analyticsEnabled;
    private int consentStatus = -1;
    private int screenWidth;
    private int screenHeight;
    @NonNull
    private String deviceType = "";

    private AppSession() {
    }

    @NonNull
    public static synchronized AppSession getInstance() {
        // The method is synchronized, so two threads asking at the same time still get one
        // instance.
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    public void setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    public void setAnalyticsEnabled(boolean analyticsEnabled) {
        this.analyticsEnabled = analyticsEnabled;
    }

    /**
     * 1 consent given, 0 not given, -1 unknown.
     */
    public void setConsentStatus(int consentStatus) {
        this.consentStatus = consentStatus;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setDeviceType(@NonNull String deviceType) {
        this.deviceType = deviceType;
    }
}
