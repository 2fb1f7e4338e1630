package app.repository;

import androidx.annotation.NonNull;
import io.reactivex.Single;

/**
 * Whether the walkthrough was shown, and marking it shown.
 */
public interface SessionRepository {

  @NonNull
  Single<Boolean> isWalkthroughShown();

  @NonNull
  Single<Boolean> setWalkthroughShown();
}
