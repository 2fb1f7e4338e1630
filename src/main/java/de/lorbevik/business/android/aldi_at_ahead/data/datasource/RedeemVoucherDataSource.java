/*
 * Asks the backend for the status of a PIN voucher on a cart.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.PinStatusRequest;

import io.reactivex.Single;

import response.PinStatusResponse;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RedeemVoucherDataSource {

    /**
     * Both ids are placed in path segments under the host root, so a null id throws before the
     * request is sent.
     */
    @Headers("Content-Type: application/json")
    @POST("/mabe/api/v2/user/carts/{cartId}/pinvoucher/{pinId}")
    Single<PinStatusResponse> getPinStatus(@Path("cartId") String cartId,
                                           @Path("pinId") String pinId,
                                           @Body PinStatusRequest pinStatusRequest);
}
