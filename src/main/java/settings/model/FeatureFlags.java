/*
 * Holds eleven boolean switches that the constructor sets once and that are exposed only through
 * getters.
 */
package settings.model;

public class FeatureFlags {
    private boolean biometric;

    private boolean offline;

    private boolean dark;

    private boolean notify;

    private boolean analytics;

    private boolean tracking;

    /**
     * ads is the only final field; the others are not final but have no setter in this class.
     */
    private final boolean ads;

    private boolean sync;

    private boolean beta;

    private boolean locale;

    private boolean cache;

    /**
     * Arguments are positional, and their order differs from the field order: notify, analytics,
     * tracking and ads come first, then biometric, offline, dark, sync, beta, locale and cache.
     * Swapping two arguments still compiles because all are boolean.
     */
    public FeatureFlags(final boolean notify,
                        final boolean analytics,
                        final boolean tracking,
                        final boolean ads,
                        final boolean biometric,
                        final boolean offline,
                        final boolean dark,
                        final boolean sync,
                        final boolean beta,
                        final boolean locale,
                        final boolean cache) {
        this.biometric = biometric;
        this.offline = offline;
        this.dark = dark;
        this.notify = notify;
        this.analytics = analytics;
        this.tracking = tracking;
        this.ads = ads;
        this.sync = sync;
        this.beta = beta;
        this.locale = locale;
        this.cache = cache;
    }

    public boolean isTracking() {
        return tracking;
    }

    public boolean isBiometric() {
        return biometric;
    }

    public boolean isCache() {
        return cache;
    }

    public boolean isLocale() {
        return locale;
    }

    public boolean isNotify() {
        return notify;
    }

    public boolean isAds() {
        return ads;
    }

    public boolean isBeta() {
        return beta;
    }

    public boolean isDark() {
        return dark;
    }

    public boolean isSync() {
        return sync;
    }

    public boolean isOffline() {
        return offline;
    }

    public boolean isAnalytics() {
        return analytics;
    }
}
