/*
 * Creates a user from a non-null CreateUserParameter; the Completable signals only success or
 * failure.
 */
package app.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CreateUserParameter;
import io.reactivex.Completable;

public interface UserRepository {
    @NonNull
    Completable createUser(@NonNull CreateUserParameter request);
}
