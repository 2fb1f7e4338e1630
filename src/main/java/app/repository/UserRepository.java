package app.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CreateUserParameter;

/**
 * Creates a user from a non-null CreateUserParameter.
 */
public interface UserRepository {
    @NonNull
    io.reactivex.b createUser(@NonNull CreateUserParameter request);
}
