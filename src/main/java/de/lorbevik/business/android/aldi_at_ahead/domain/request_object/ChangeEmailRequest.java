package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the change-login (e-mail) request: the current password confirms the change to the new
 * login. The user id is set by the repository before sending.
 */
public class ChangeEmailRequest {

    @SerializedName("password")
    @NonNull
    private final String password;

    @SerializedName("newLogin")
    @NonNull
    private final String newLogin;

    @SerializedName("userId")
    private String userId;

    public ChangeEmailRequest(@NonNull String password, @NonNull String newLogin) {
        this.password = password;
        this.newLogin = newLogin;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
