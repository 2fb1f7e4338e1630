package de.lorbevik.business.android.aldi_at_ahead;

import app.config.BuildConfig;

/**
 * Flags derived from the build type of app.config.BuildConfig (one of the BuildEnvironment names).
 */
public final class AppConfig {

    private static final String BUILD_TYPE = BuildConfig.getInstance().getBUILD_TYPE();

    public static final boolean IS_TEST1 = "TEST1".equalsIgnoreCase(BUILD_TYPE);
    public static final boolean IS_TEST2 = "TEST2".equalsIgnoreCase(BUILD_TYPE);
    public static final boolean IS_QA1 = "QA1".equalsIgnoreCase(BUILD_TYPE);
    public static final boolean IS_QA2 = "QA2".equalsIgnoreCase(BUILD_TYPE);
    public static final boolean PROD = "PROD".equalsIgnoreCase(BUILD_TYPE);

    public static final Boolean isProduction = PROD;
    /** Release builds are the production and hotfix builds. */
    public static final boolean IS_RELEASE = PROD || "HOTFIX".equalsIgnoreCase(BUILD_TYPE);
    public static final boolean isReleaseBuild = IS_RELEASE;
    public static final Boolean isDebug = de.lorbevik.business.android.aldi_at_ahead.BuildConfig.DEBUG;

    /** Adobe is configured from the bundled ADBMobileConfig_<environment>.json file. */
    public static final Boolean CONFIGURE_WITH_APP_ID = false;
    /** Social logins use the native SDKs where they can. */
    public static final boolean webOnlyLogin = false;

    private AppConfig() {
    }
}
