package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.bv.FormSubmission;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * for Bazaar voice
 */

public interface BVDataSource {

    /**
     * The path starts at the root of the base URL's host (the backend.url setting), where the
     * review service's stand-in answers.
     * Retrofit form-encodes each field, and a null argument drops that field.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/data/authenticateuser.json")
    @FormUrlEncoded
    Single<FormSubmission> createUserAuthenticateString(
            @Field(value = "apiversion", encoded = false) String apiVersion,
            @Field(value = "passkey", encoded = false) String passKey,
            @Field(value = "authtoken", encoded = false) String  authToken,
            @Field(value = "_appId", encoded = false) String  appId,
            @Field(value = "_appVersion", encoded = false) String appVersion,
            @Field(value = "_buildNumber", encoded = false) String buildNumber,
            @Field(value = "_bvAndroidSdkVersion", encoded = false) String bvAndroidSdkVersion);
}
