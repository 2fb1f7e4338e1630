/*
 * Creates a new user by posting the given parameters as a JSON body.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CreateUserParameter;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * for creating new user
 */

public interface CreateUserApiService {

    /**
     * The Completable reports only whether the server accepted the request.
     */
    @Headers("Content-Type: application/json")
    @POST("user")
    Completable createUser(@Body CreateUserParameter createUser);
}
