package support;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * App-wide support for optional product features (ratings and reviews). It is set up once, from
 * the first activity that needs it, and keeps the application context for those features.
 */
public final class FeatureSupport {

    private static final FeatureSupport INSTANCE = new FeatureSupport();

    @Nullable
    private volatile Context applicationContext;

    private FeatureSupport() {
    }

    @NonNull
    public static FeatureSupport getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return applicationContext != null;
    }

    /** Keeps the application context of the activity; later calls keep the first one. */
    public synchronized void initialize(@NonNull Activity activity) {
        if (applicationContext == null) {
            applicationContext = activity.getApplicationContext();
        }
    }

    /** The application context, or null before initialize. */
    @Nullable
    public Context getApplicationContext() {
        return applicationContext;
    }
}
