package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a password reset request for the given user (e-mail address).
 */
public class PasswordResetRequest {

    @SerializedName("userId")
    private String userId;

    public PasswordResetRequest(@NonNull String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
