/*
 * Request object sending the e-mail address under the JSON key user, not email.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class UserEmailRequest {

    @SerializedName("user")
    private String email;

    public UserEmailRequest(@NonNull String email) {
        this.email = email;
    }
}
