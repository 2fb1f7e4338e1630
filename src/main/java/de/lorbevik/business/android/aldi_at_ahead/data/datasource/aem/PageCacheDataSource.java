package de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Keeps the last loaded text map of a content page, keyed by the page path, as JSON in the
 * preference store.
 */
public class PageCacheDataSource {

    private static final String KEY_PREFIX = "page_cache_";
    private static final Type PAGE_TYPE = new TypeToken<Map<String, String>>() { }.getType();

    @NonNull
    private final PreferenceStore store;
    @NonNull
    private final Gson gson;

    public PageCacheDataSource(@NonNull PreferenceStore store, @NonNull Gson gson) {
        this.store = store;
        this.gson = gson;
    }

    public Completable savePage(@NonNull String path, @NonNull Map page) {
        return Completable.fromAction(() -> store.putString(KEY_PREFIX + path, gson.toJson(page)));
    }

    /** Fails with NoSuchElementException when no page is stored for the path. */
    public Single<Map<String, String>> loadPage(@NonNull String path) {
        return Single.fromCallable(() -> {
            String json = store.getString(KEY_PREFIX + path, null);
            if (json == null || json.isEmpty()) {
                throw new NoSuchElementException("No cached page for " + path);
            }
            return gson.<Map<String, String>>fromJson(json, PAGE_TYPE);
        });
    }
}
