package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the password change: the two strings that ChangePasswordInteractor sends together, the current
 * password and the new one. The user id is set by the repository before sending.
 */
public class StringCodec {

    @SerializedName("password")
    private final String password;

    @SerializedName("newPassword")
    private final String newPassword;

    @SerializedName("userId")
    private String userId;

    public StringCodec(String password, String newPassword) {
        this.password = password;
        this.newPassword = newPassword;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
