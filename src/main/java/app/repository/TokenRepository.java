package app.repository;

/**
 * Reads and saves a single token string.
 */
public interface TokenRepository {

  io.reactivex.t_2<String> getToken();

  io.reactivex.b saveToken(String token);
}
