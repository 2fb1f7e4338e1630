package app.repository;

import androidx.annotation.NonNull;

/**
 * Two separate Boolean checks: whether the session is valid and whether the user is new.
 */
public interface SessionRepository {

  @NonNull
  io.reactivex.t_2<Boolean> isSessionValid();

  @NonNull
  io.reactivex.t_2<Boolean> isNewUser();
}
