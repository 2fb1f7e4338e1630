/*
 * Login endpoints, all posting JSON. Email login and token refresh emit a LoginResponseEntity,
 * while the three social steps emit a LoginSocialEntity. Each Single emits the parsed body, or an
 * error for a non-2xx answer.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialRegistrationRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialAccountLinkRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.EmailLoginRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialCredentials;

import login.LoginResponseEntity;
import entity.LoginSocialEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LoginApiService {

    /**
     * Email login sends the credentials in the body.
     */
    @Headers("Content-Type: application/json")
    @POST("customer/login")
    @NonNull
    Single<LoginResponseEntity> login(@Body EmailLoginRequest emailLoginRequest);

    /**
     * This social step sends a SocialRegistrationRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("customer/social-email")
    @NonNull
    Single<LoginSocialEntity> loginSocialEmail(@Body SocialRegistrationRequest socialRegistrationRequest);

    /**
     * This social step sends a SocialAccountLinkRequest body.
     */
    @Headers("Content-Type: application/json")
    @POST("customer/social-password")
    @NonNull
    Single<LoginSocialEntity> loginSocialPassword(@Body SocialAccountLinkRequest socialAccountLinkRequest);

    /**
     * This social step sends the SocialCredentials themselves.
     */
    @Headers("Content-Type: application/json")
    @POST("customer/social-user")
    @NonNull
    Single<LoginSocialEntity> loginSocialUser(@Body SocialCredentials socialCredentials);

    /**
     * The refresh token is placed in a URL path segment, which Retrofit percent-encodes, and no
     * body is sent. A null token throws before any request.
     */
    @Headers("Content-Type: application/json")
    @POST("refresh-token/{refreshToken}")
    @NonNull
    Single<LoginResponseEntity> refreshToken(@Path("refreshToken") String refreshToken);
}
