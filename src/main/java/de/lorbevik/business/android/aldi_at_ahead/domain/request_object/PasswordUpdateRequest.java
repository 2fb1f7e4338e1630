/*
 * Request object with a new password and a user id; the constructor sets only the password, so
 * setUserId has to run for userId to carry a value.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class PasswordUpdateRequest {


    @SerializedName("password")
    @NonNull
    private String password;

    @SerializedName("userId")
    @NonNull
    private String userId;

    public PasswordUpdateRequest(@NonNull String password) {
        this.password = password;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
