package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import io.reactivex.t_2;

import remoteconfig.PageTypeList;

public interface ContentRepository {

    /**
     * Fetches the page type list stored under the given content key.
     */
    t_2<PageTypeList> fetchContent(String contentKey);

}
