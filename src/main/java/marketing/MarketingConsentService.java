package marketing;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Keeps the marketing consent given for an e-mail address.
 */
public interface MarketingConsentService {

    /** Records the consent (or its withdrawal) for the address. */
    @NonNull
    Completable saveConsent(String email, boolean consent);

    /** The consent recorded for the address; false when none was recorded. */
    @NonNull
    Single<Boolean> fetchConsent(String email);
}
