package rateapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import app.config.RateAppData;

/**
 * Decides whether the rate-app dialog is shown after a user action. It is shown only when the
 * configuration enables it, and then at most once per the configuration's days between prompts:
 * the caller passes the time the dialog was last shown (null if never) and the time the app was
 * first used (null if unknown); the dialog waits until the app has been in use for the
 * configuration's days after first use.
 */
public class RateAppUtil {

    /** The user action after which the dialog may be shown. */
    public enum RateAppSource {
        PRODUCT_FAV,
        RECIPE_FAV,
        SHARE,
        REGISTRATION
    }

    public enum RateAppResult {
        DISPLAY_RATE_APP_DIALOG,
        DO_NOT_DISPLAY
    }

    static final long DAY_MS = 24L * 60L * 60L * 1000L;

    @Inject
    public RateAppUtil() {
    }

    @NonNull
    public RateAppResult attemptToDisplayRateApp(@Nullable RateAppData config,
                                                 @Nullable Long lastDisplayTime,
                                                 @Nullable Long firstUseTime,
                                                 @NonNull RateAppSource source) {
        return decide(config, lastDisplayTime, firstUseTime, System.currentTimeMillis());
    }

    @NonNull
    RateAppResult decide(@Nullable RateAppData config, @Nullable Long lastDisplayTime,
                         @Nullable Long firstUseTime, long now) {
        if (config == null || !config.isEnabled()) {
            return RateAppResult.DO_NOT_DISPLAY;
        }
        if (lastDisplayTime != null && lastDisplayTime > 0
                && now - lastDisplayTime < config.getDaysBetweenPrompts() * DAY_MS) {
            return RateAppResult.DO_NOT_DISPLAY;
        }
        if (firstUseTime != null && firstUseTime > 0
                && now - firstUseTime < config.getDaysAfterFirstUse() * DAY_MS) {
            return RateAppResult.DO_NOT_DISPLAY;
        }
        return RateAppResult.DISPLAY_RATE_APP_DIALOG;
    }
}
