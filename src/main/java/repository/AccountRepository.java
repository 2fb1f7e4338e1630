package repository;

import io.reactivex.t_2;

import favourite.store.FavouriteStoreModel;

public interface AccountRepository {

    t_2<FavouriteStoreModel> getAccountSettings();

    /**
     * Seven String parameters in a row, so misordered arguments compile without error.
     */
    io.reactivex.b signUp(String token, String newsLetter, String eCoupon, String email, String firstName, String createdAt, String services);
}
