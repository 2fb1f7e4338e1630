package app.repository;

import androidx.annotation.NonNull;
import io.reactivex.Single;

/**
 * Two separate Boolean checks: whether the session is valid and whether the user is new.
 */
public interface SessionRepository {

  @NonNull
  Single<Boolean> isSessionValid();

  @NonNull
  Single<Boolean> isNewUser();
}
