package app.repository;

import androidx.annotation.NonNull;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The marketing consent of an e-mail address: saving returns Completable, reading yields a Boolean.
 */
public interface WishlistRepository {

  @NonNull
  Completable saveMarketingConsent(String email);

  @NonNull
  Single<Boolean> getMarketingConsent(String email);
}
