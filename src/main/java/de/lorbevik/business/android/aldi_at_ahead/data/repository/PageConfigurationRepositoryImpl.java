package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageCacheDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.PlatformDescriptionMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import java.util.Collections;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import io.reactivex.Single;
import page.domain.PreiskickPageLoader;
import page.repository.PreiskickPageRepository;
import repository.PageConfigurationRepository;

/**
 * Reads a page's configuration (its key/value texts, e.g. a legal page's "title" and "copyText",
 * a toggle's "toggle_text") from the content service, page key plus ".infinity", through the page
 * loader, which keeps the last loaded copy and serves it when the service cannot be reached. A page
 * that neither the service nor the cache has yields an empty map; other failures pass through.
 */
public class PageConfigurationRepositoryImpl implements PageConfigurationRepository {

    @NonNull
    private final PreiskickPageLoader pageLoader;

    @Inject
    public PageConfigurationRepositoryImpl(@NonNull PlatformDescriptionMapper mapper,
                                           @NonNull PageServiceDataSource pageService,
                                           @NonNull PreferenceStore preferenceStore, @NonNull Gson gson) {
        this.pageLoader = new PreiskickPageRepository(mapper, pageService,
                new PageCacheDataSource(preferenceStore, gson));
    }

    @Override
    public Single<Map<String, String>> getPageConfiguration(String pageKey) {
        return pageLoader.loadPreiskickPage(pageKey)
                .onErrorResumeNext(error -> error instanceof NoSuchElementException
                        ? Single.just(Collections.<String, String>emptyMap())
                        : Single.<Map<String, String>>error(error));
    }
}
