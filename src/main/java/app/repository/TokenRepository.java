package app.repository;

/**
 * Reads and saves the selected language code.
 */
public interface TokenRepository {

  io.reactivex.Single<String> getLanguage();

  io.reactivex.Completable saveLanguage(String languageCode);
}
