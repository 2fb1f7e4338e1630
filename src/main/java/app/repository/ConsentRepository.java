package app.repository;

import androidx.annotation.NonNull;

/**
 * Reads and sets marketing consent; consentGiven is the value to store.
 */
public interface ConsentRepository {

    @NonNull
    io.reactivex.t_2<Boolean> hasMarketingConsent();

    @NonNull
    io.reactivex.b updateMarketingConsent(boolean consentGiven);
}
