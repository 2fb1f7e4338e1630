package app.repository;

import androidx.annotation.NonNull;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Reads and sets marketing consent; consentGiven is the value to store.
 */
public interface ConsentRepository {

    @NonNull
    Single<Boolean> hasMarketingConsent();

    @NonNull
    Completable updateMarketingConsent(boolean consentGiven);
}
