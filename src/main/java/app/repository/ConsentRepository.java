package app.repository;

import androidx.annotation.NonNull;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Reads and sets whether the entry screen is done; isConsentDone is the value to store.
 */
public interface ConsentRepository {

    @NonNull
    Single<Boolean> isEntryScreenDone();

    @NonNull
    Completable setEntryScreenDone(boolean isConsentDone);
}
