/*
 * Declares the Retrofit calls for carts and their entries: creating, fetching one or many,
 * merging, checking out, and adding, changing or deleting an entry. Each call returns an RxJava
 * Single or Completable that sends its request when subscribed and reports a non-2xx answer as an
 * error. Paths that start with a slash resolve from the host root, and the others are appended to
 * the base URL's path. Six of the eight calls also send an isAnonymous query flag, rendered as
 * "true" or "false".
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import app.cart.model.Cart;
import app.cart.model.CartsResponse;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.CartUpdateResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import request.AddEntryRequest;
import request.CartUserRequest;
import request.CartsRequest;
import request.DeleteEntryRequest;
import request.MergeCartsRequest;
import request.ReserveCartRequest;
import request.UpdateEntryRequest;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Interface for retrieving cart data.
 *
 */

public interface CartDataSource {

    /**
     * The Single emits the Cart parsed from the response body.
     */
    @Headers("Content-Type: application/json")
    @POST("carts")
    Single<Cart> createCart(@Body CartUserRequest cartRequest, @Query("isAnonymous") boolean isAnonymous);

    /**
     * Fetching one cart uses POST with a user body rather than GET. A null cartId makes Retrofit
     * throw before any request is sent.
     */
    @Headers("Content-Type: application/json")
    @POST("/mabe/api/v2/carts/{cartId}")
    Single<Cart> getCart(@Path("cartId") String cartId, @Body CartUserRequest cartRequest);

    /**
     * All carts are requested through one POST whose filter travels in the CartsRequest body.
     */
    @Headers("Content-Type: application/json")
    @POST("/mabe/api/v2/carts")
    Single<CartsResponse> getCarts(@Body CartsRequest cartsRequest);

    /**
     * The server answers with a single resulting Cart.
     */
    @Headers("Content-Type: application/json")
    @POST("carts/mergecart")
    Single<Cart> mergeCarts(@Body MergeCartsRequest mergeCartsRequest, @Query("isAnonymous") boolean isAnonymous);

    /**
     * As a Completable, this call only signals success or failure, and any response body is
     * discarded.
     */
    @Headers("Content-Type: application/json")
    @POST("carts/checkout")
    Completable reserveUserCart(@Body ReserveCartRequest reserveCartRequest, @Query("isAnonymous") boolean isAnonymous);

    /**
     * The new entry is described entirely by the request body.
     */
    @Headers("Content-Type: application/json")
    @POST("carts/{cartId}/entries")
    Single<CartUpdateResponse> addCartEntry(@Path("cartId") String cartId,
                                            @Body AddEntryRequest addCartEntryRequest,
                                            @Query("isAnonymous") boolean isAnonymous);

    /**
     * The entry is chosen by its int number written into the path, so cartId "c1" and entryNumber
     * 3 give carts/c1/entries/3.
     */
    @Headers("Content-Type: application/json")
    @PATCH("carts/{cartId}/entries/{entryNumber}")
    Single<CartUpdateResponse> updateCartEntry(@Path("cartId") String cartId,
                                               @Path("entryNumber") int entryNumber,
                                               @Body UpdateEntryRequest updateCartEntryRequest,
                                               @Query("isAnonymous") boolean isAnonymous);

    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "carts/{cartId}/entries/{entryNumber}", hasBody = true)
    Completable deleteCartEntry(@Path("cartId") String cartId,
                                @Path("entryNumber") int entryNumber,
                                @Body DeleteEntryRequest deleteCartEntryRequest,
                                @Query("isAnonymous") boolean isAnonymous);
}
