/*
 * Contract for loading a PageTypeList asynchronously for a content key.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import io.reactivex.Single;

import remoteconfig.PageTypeList;

public interface ContentRepository {

    Single<PageTypeList> fetchContent(String contentKey);

}
