package repository;

import io.reactivex.Single;

import java.util.Map;

/**
 * The content configuration of a page (its settings as key and value), by page key.
 */
public interface PageConfigurationRepository {

    Single<Map<String, String>> getPageConfiguration(String pageKey);
}
