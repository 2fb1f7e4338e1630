package de.lorbevik.business.android.aldi_at_ahead;

/**
 * Build flags of the application package. This is a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
