/*
 * Registers the device with Adobe Campaign Classic, passing a Firebase Messaging token, a second
 * identifier and context data with country and language codes. sendPeriodically is the instance
 * entry point: it checks and updates the stored send time, reads the store language, then starts
 * one of two static chains of asynchronous Firebase calls that end in trackEvent. resetLastSent
 * stores 0 so the next sendPeriodically call goes through, while the public static trackCampaign
 * methods register without any time check.
 */
package remoteconfig;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.adobe.marketing.mobile.CampaignClassic;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;

import app.contract.ProductStore;
import app.preferences.ConfigurationSharedPreferencesDataSource;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CampaignTracker {

    @NonNull
    private final ConfigurationSharedPreferencesDataSource preferences;
    @NonNull
    private final ProductStore repository;
    @NonNull
    private final GetLanguageUseCase useCase;

    @Inject
    public CampaignTracker(@NonNull final ConfigurationSharedPreferencesDataSource preferences, @NonNull final ProductStore repository,
                           @NonNull final GetLanguageUseCase useCase) {
        this.preferences = preferences;
        this.repository = repository;
        this.useCase = useCase;
    }

    private static void sendEventWithInstallId(final String languageCodeUpperCase, final String installId) {
        // Runs inside the Firebase Messaging success callback; the installation ID fetch follows,
        // and trackEvent runs only when both tasks succeed, with no failure listener on either.
        FirebaseInstallations.getInstance()
                .getId()
                .addOnSuccessListener(id -> trackEvent(
                        installId,
                        id,
                        languageCodeUpperCase
                ));
    }

    private static void trackEvent(final String firebaseToken, final String adobeToken, final String languageCodeUpperCase) {
        Map<String, Object> contextData = new HashMap<>();
        // The country code is a fixed literal upper-cased with the root locale, giving HU; the
        // language code is upper-cased again here, so callers need not pass it in upper case.
        contextData.put("countryCode", "hu".toUpperCase(Locale.ROOT));
        contextData.put("languageCode", languageCodeUpperCase.toUpperCase(Locale.ROOT));
        CampaignClassic.registerDevice(firebaseToken, adobeToken, contextData);
    }

    public void sendPeriodically(final String token) {
        // The stored firebase token timestamp is the last send time in epoch milliseconds. 0
        // means never sent, as set by resetLastSent.
        long lastSentTime = preferences.getFirebaseTokenTimestamp();
        long currentTime = new Date().getTime();
        // 86400000 milliseconds per day
        long timePassed = (currentTime - lastSentTime) / 86400000L;
        // The first send, with a stored time of 0, always goes through. Later sends need at least
        // 60 days since the last one.
        if (lastSentTime != 0 && timePassed < 60) {
            // Integer division floors the day count: 59 days and 23 hours gives 59, still under
            // 60, so the method returns. A clock set back before the stored time gives a negative
            // count and also returns.
            return;
        }

        // The time is stored before the language lookup and before any Firebase callback runs, so
        // a send whose token fetch never succeeds still starts a new 60-day wait.
        preferences.setFirebaseTokenTimestamp(currentTime);
        // blockingGet holds the calling thread until the use case emits and rethrows its error, by
        // which point the timestamp is already saved.
        final String storeLanguageCode = useCase.execute().blockingGet();
        // A non-empty token becomes the second identifier passed to registerDevice; a null or
        // empty one falls back to the Firebase installation ID.
        if(!TextUtils.isEmpty(token)) {
            trackCampaignWithToken(token, storeLanguageCode);
        } else {
            trackCampaign(storeLanguageCode);
        }
    }

    private static void sendEventWithToken(final String installId, final String languageCodeUpperCase, final String adobeToken) {
        // Reorders its arguments so the Firebase Messaging token goes first and the caller's token
        // second in trackEvent.
        trackEvent(adobeToken, installId, languageCodeUpperCase);
    }

    public static void trackCampaign(@NonNull final String languageCodeUpperCase) {
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnSuccessListener(installId -> sendEventWithInstallId(
                        languageCodeUpperCase,
                        installId
                ));
    }

    public static void trackCampaignWithToken(@NonNull final String installId,
                                              @NonNull final String languageCodeUpperCase) {
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnSuccessListener(token -> sendEventWithToken(
                        installId,
                        languageCodeUpperCase,
                        token
                ));
    }

    public void resetLastSent() {
        preferences.setFirebaseTokenTimestamp(0L);
    }
}
