package app.repository;

/**
 * Reads and saves a single token string.
 */
public interface TokenRepository {

  io.reactivex.Single<String> getToken();

  io.reactivex.Completable saveToken(String token);
}
