package contextwrapper;

import android.content.Context;

import androidx.annotation.NonNull;

import app.locale.AnalyticsTracker;

/**
 * Wraps a screen's context so that it uses the language chosen in the app.
 */
public final class ContextWrappers {

    private ContextWrappers() {
    }

    @NonNull
    public static Context wrap(@NonNull Context base) {
        return AnalyticsTracker.wrapContext(base);
    }
}
