/*
 * Account endpoints: reading user details, changing the favourite store, e-mail or password,
 * deactivating the account and requesting a password reset. Every call sends a JSON body. Only
 * retrieveUserDetails emits data, and the others are Completables that signal just success or
 * failure.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.UserDetailsResponse;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.UserEmailRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ChangePasswordRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.StringCodec;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PasswordUpdateRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SavedStoresRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PasswordResetRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

public interface UserDataSource {
    /**
     * Details are requested with POST, with the e-mail carried in the body rather than the URL.
     */
    @Headers("Content-Type: application/json")
    @POST("/mabe/api/v2/user/detail")
    @NonNull
    Single<UserDetailsResponse> retrieveUserDetails(@Body @NonNull UserEmailRequest emailObject);

    /**
     * The relative "user" path is shared with the newsletter update; only the SavedStoresRequest
     * body is different.
     */
    @Headers("Content-Type: application/json")
    @PATCH("user")
    Completable updateUserFavouriteStore(@Body @NonNull SavedStoresRequest savedStoresRequest);

    /**
     * This PATCH on the login path sends a ChangePasswordRequest body.
     */
    @Headers("Content-Type: application/json")
    @PATCH("/mabe/api/v2/user/login")
    Completable changeUserEmail(@Body @NonNull ChangePasswordRequest changePasswordRequest);

    /**
     * The StringCodec object is sent as the JSON body of the password change.
     */
    @Headers("Content-Type: application/json")
    @PATCH("/mabe/api/v2/user/password")
    Completable changeUserPassword(@Body @NonNull StringCodec stringCodec);

    /**
     * Deactivation posts a PasswordUpdateRequest under the host root.
     */
    @Headers("Content-Type: application/json")
    @POST("/mabe/api/v2/user/deactivation")
    Completable deactivateAccount(@Body @NonNull PasswordUpdateRequest passwordUpdateRequest);

    /**
     * This path is relative to the base URL, unlike the other slash-prefixed user paths.
     */
    @Headers("Content-Type: application/json")
    @POST("user/forgottenpasswordtokens")
    Completable resetPassword(@Body PasswordResetRequest passwordResetRequest);
}
