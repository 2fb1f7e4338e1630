package marketing;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Locale;

/**
 * MarketingConsentService kept in the app's key-value preferences, one entry per e-mail address
 * (compared without regard to case), so the answer survives a restart.
 */
public class MarketingConsentServiceImpl implements MarketingConsentService {

    static final String KEY_PREFIX = "marketing_consent_";

    @NonNull
    private final PreferenceStore store;

    public MarketingConsentServiceImpl(@NonNull PreferenceStore store) {
        this.store = store;
    }

    @NonNull
    @Override
    public Completable saveConsent(String email, boolean consent) {
        return Completable.fromAction(() -> store.putBoolean(key(email), consent));
    }

    @NonNull
    @Override
    public Single<Boolean> fetchConsent(String email) {
        return Single.fromCallable(() -> store.getBoolean(key(email), false));
    }

    @NonNull
    private static String key(String email) {
        return KEY_PREFIX + (email == null ? "" : email.trim().toLowerCase(Locale.ROOT));
    }
}
