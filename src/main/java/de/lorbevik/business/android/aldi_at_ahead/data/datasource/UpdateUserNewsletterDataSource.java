/*
 * Updates a user's newsletter setting through a partial update.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.StatusResponse;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.NewsletterUpdateRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;

public interface UpdateUserNewsletterDataSource {

    /**
     * The PATCH on "user" sends only the request body's fields, and the server's answer comes back
     * as a StatusResponse.
     */
    @Headers("Content-Type: application/json")
    @PATCH("user")
    Single<StatusResponse> updateUserNewsletter(@Body @NonNull NewsletterUpdateRequest newsletterUpdateRequest);
}
