package app.contract;

import io.reactivex.Single;

import remoteconfig.PageTypeList;

public interface StoreLookup {
    /**
     * Reads the named configuration file and yields its PageTypeList.
     */
    Single<PageTypeList> findStore(String fileName);
}
