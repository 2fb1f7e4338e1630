/*
 * Hands the content key straight to StoreLookup.findStore and returns its Single unchanged, with
 * no caching, mapping or error handling here.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import app.contract.StoreLookup;

import io.reactivex.Single;

import javax.inject.Inject;

import remoteconfig.PageTypeList;

/**
 * Page type lists come from the configuration files bundled with the app.
 */
public class ContentRepositoryImpl implements ContentRepository {

    @NonNull
    private final StoreLookup configurationFiles;

    @Inject
    public ContentRepositoryImpl(@NonNull StoreLookup configurationFiles) {
        this.configurationFiles = configurationFiles;
    }

    @Override
    public Single<PageTypeList> fetchContent(String contentKey) {
        // The key is not checked, so whatever findStore does with an unknown key reaches the
        // caller.
        return configurationFiles.findStore(contentKey);
    }
}
