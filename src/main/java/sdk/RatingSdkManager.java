package sdk;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Process-wide set-up of the ratings and reviews SDK: screens that show or submit reviews
 * initialise it once, with the application context, before first use.
 */
public final class RatingSdkManager {

    private static final RatingSdkManager INSTANCE = new RatingSdkManager();

    @Nullable
    private Context applicationContext;

    private RatingSdkManager() {
    }

    @NonNull
    public static RatingSdkManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public synchronized void initialize(@NonNull Activity activity) {
        if (applicationContext == null) {
            applicationContext = activity.getApplicationContext();
        }
    }

    @Nullable
    public synchronized Context getApplicationContext() {
        return applicationContext;
    }
}
