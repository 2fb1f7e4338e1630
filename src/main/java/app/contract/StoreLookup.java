package app.contract;

import io.reactivex.Single;

import remoteconfig.PageTypeList;

public interface StoreLookup {
    /**
     * Looks up by postcode and yields a PageTypeList.
     */
    Single<PageTypeList> findStore(String postCode);
}
