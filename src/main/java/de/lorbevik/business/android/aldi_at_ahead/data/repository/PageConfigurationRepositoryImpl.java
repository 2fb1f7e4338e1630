package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageCacheDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import java.util.Collections;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import io.reactivex.Single;
import repository.PageConfigurationRepository;

/**
 * Reads a page's configuration (its key/value context data, e.g. "toggle_text") from the page
 * cache. A page that was never stored yields an empty map; other failures pass through.
 */
public class PageConfigurationRepositoryImpl implements PageConfigurationRepository {

    @NonNull
    private final PageCacheDataSource pageCache;

    @Inject
    public PageConfigurationRepositoryImpl(@NonNull PreferenceStore preferenceStore, @NonNull Gson gson) {
        this.pageCache = new PageCacheDataSource(preferenceStore, gson);
    }

    @Override
    public Single<Map<String, String>> getPageConfiguration(String pageKey) {
        return pageCache.loadPage(pageKey)
                .onErrorResumeNext(error -> error instanceof NoSuchElementException
                        ? Single.just(Collections.<String, String>emptyMap())
                        : Single.<Map<String, String>>error(error));
    }
}
