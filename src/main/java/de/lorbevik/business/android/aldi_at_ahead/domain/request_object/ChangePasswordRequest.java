/*
 * Request object that Gson maps to password, newLogin and userId; the constructor takes the first
 * two, so setUserId must run before serialising for userId to carry a value.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequest {

    @SerializedName("password")
    @NonNull
    private String password;

    @SerializedName("newLogin")
    @NonNull
    private String newLogin;

    @SerializedName("userId")
    @NonNull
    private String userId;

    public ChangePasswordRequest(@NonNull String password, @NonNull String newLogin) {
        this.password = password;
        this.newLogin = newLogin;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
