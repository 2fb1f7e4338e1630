package de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.AddFreeTextRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.DeleteEntriesRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import entity.WishlistEntity;
import storage.UserWishlistEntity;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Changes the user's wishlists on the backend.
 */
public interface WishlistDataSource {

    @Headers("Content-Type: application/json")
    @POST("wishlists/{wishlistId}/freetext")
    Completable addFreeTextEntry(@Body AddFreeTextRequest request, @Path("wishlistId") String wishlistId);

    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "wishlists/entries", hasBody = true)
    Completable deleteMyListEntry(@Body DeleteEntriesRequest request);

    @DELETE("wishlists/{wishlistId}")
    Completable deleteWishList(@Path("wishlistId") String wishlistId, @Query("userId") String userId);

    @DELETE("wishlists/{wishlistId}/entries/{entryNumber}")
    Completable removeEntry(@Path("wishlistId") String wishlistId, @Path("entryNumber") int entryNumber,
                            @Query("userId") String userId);

    /** The user's wishlists: id, name, type and (for free-text lists) entries. */
    @GET("wishlists")
    Single<List<UserWishlistEntity>> getWishlists(@Query("userId") String userId);

    /** One wishlist of the user, read as a free-text list (its entries by text). */
    @GET("wishlists/{wishlistId}")
    Single<UserWishlistEntity> getWishlist(@Path("wishlistId") String wishlistId, @Query("userId") String userId);

    /** One wishlist of the user, read as a product or recipe list (its entries with their items). */
    @GET("wishlists/{wishlistId}")
    Single<WishlistEntity> getWishlistEntries(@Path("wishlistId") String wishlistId, @Query("userId") String userId);

    /** Replaces the entries of one wishlist of the user; answers the stored list. */
    @Headers("Content-Type: application/json")
    @PUT("wishlists/{wishlistId}")
    Single<WishlistEntity> updateWishlist(@Path("wishlistId") String wishlistId, @Query("userId") String userId,
                                          @Body WishlistEntity wishlist);
}
