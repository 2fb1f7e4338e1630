/*
 * Reactive contract for account data: fetching settings as a FavouriteStoreModel and signing up
 * through a Completable.
 */
package repository;

import io.reactivex.Single;

import favourite.store.FavouriteStoreModel;
import io.reactivex.Completable;

public interface AccountRepository {

    Single<FavouriteStoreModel> getAccountSettings();

    /** The favourite store, as getAccountSettings gives it. */
    default Single<FavouriteStoreModel> getFavouriteStore() {
        return getAccountSettings();
    }

    /**
     * Every sign-up field is a String, so the seven arguments must be passed in declared order; a
     * swap still compiles.
     */
    Completable signUp(String token, String newsLetter, String eCoupon, String email, String firstName, String createdAt, String services);
}
