/*
 * Loads a page as a string map, preferring the page service and falling back to a local cache. A
 * successful service response is mapped, saved to the cache under the request path and then
 * returned. Any failure along the way returns the cached page instead.
 */
package page.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageCacheDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.PlatformDescriptionMapper;

import page.domain.PreiskickPageLoader;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.Map;

import javax.inject.Inject;

public class PreiskickPageRepository implements PreiskickPageLoader {
    @NonNull
    private PlatformDescriptionMapper mapper;

    @NonNull
    private PageServiceDataSource dataSource;

    @NonNull
    private PageCacheDataSource localSource;

    @Inject
    public PreiskickPageRepository(@NonNull final PlatformDescriptionMapper descriptionMapper,
                                   @NonNull final PageServiceDataSource serviceSource,
                                   @NonNull final PageCacheDataSource cacheSource) {
        this.mapper = descriptionMapper;
        this.dataSource = serviceSource;
        this.localSource = cacheSource;
    }

    private SingleSource<Map<String, String>> cachePage(final String path, final Map<String, String> page) throws Exception {
        // andThen emits the page only after the save completes, and a failed save fails this step
        // and so triggers the cache fallback.
        return localSource.savePage(path, page).andThen(Single.just(page));
    }

    @Override
    public Single<Map<String, String>> loadPreiskickPage(@NonNull final String path) {
        // The service is asked for the path with ".infinity" appended, while the cache uses the
        // bare path: for "/home" the request is "/home.infinity" and the cache key is "/home".
        return dataSource.retrievePreiskickPageService(path + ".infinity")
            .map(mapper::map)
            .flatMap(page -> cachePage(path, page))
            .onErrorResumeNext(error -> fallbackToCache(path, error));
    }

    private SingleSource<Map<String, String>> fallbackToCache(final String path, final Throwable error) throws Exception {
        return localSource.loadPage(path);
    }
}
