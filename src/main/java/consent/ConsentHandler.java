package consent;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Takes the user's consent given on a consent toggle screen: it is remembered on the device and
 * the parts of the app that wait for it (tracking and analytics set-up) are told.
 */
public final class ConsentHandler {

    /** Hears when the user gives consent. */
    public interface Listener {
        void onConsentGranted(@NonNull Activity activity);
    }

    static final String PREFERENCES = "consent_handler";
    static final String KEY_CONSENT_GRANTED = "KEY_CONSENT_GRANTED";

    private static final ConsentHandler INSTANCE = new ConsentHandler();

    private final Set<Listener> listeners = new CopyOnWriteArraySet<>();

    private ConsentHandler() {
    }

    @NonNull
    public static ConsentHandler getInstance() {
        return INSTANCE;
    }

    public void addListener(@NonNull Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(@NonNull Listener listener) {
        listeners.remove(listener);
    }

    /** Whether consent was given on this device. */
    public boolean isConsentGranted(@NonNull Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getBoolean(KEY_CONSENT_GRANTED, false);
    }

    /**
     * Records the consent and tells the listeners. Without an activity (the screen is already
     * detached) nothing happens.
     */
    public void onConsentGranted(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_CONSENT_GRANTED, true).apply();
        for (Listener listener : listeners) {
            listener.onConsentGranted(activity);
        }
    }
}
