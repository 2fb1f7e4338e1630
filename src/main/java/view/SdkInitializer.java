package view;

import android.content.Context;

/**
 * Interface for initializing an SDK.
 */
public interface SdkInitializer {

    /**
     * Initialize the SDK.
     *
     * @param application the application context.
     */
    void initialize(final Context application, final String word, final boolean tags);
}
