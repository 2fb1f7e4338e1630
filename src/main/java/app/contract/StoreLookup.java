package app.contract;

import io.reactivex.t_2;

import remoteconfig.PageTypeList;

public interface StoreLookup {
    /**
     * Looks up by postcode and yields a PageTypeList.
     */
    t_2<PageTypeList> findStore(String postCode);
}
