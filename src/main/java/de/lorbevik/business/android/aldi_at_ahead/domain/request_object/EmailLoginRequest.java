/*
 * Login request object: Gson writes the email field under the JSON name username, together with
 * the password.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public final class EmailLoginRequest {
    
    @SerializedName("username")
    private final String email;

    /**
     * transient keeps socialUser out of the JSON; it only travels with the object so callers can
     * read it through getSocialUser.
     */
    private transient boolean socialUser;
    
    @SerializedName("password")
    private final String password;
    
    public EmailLoginRequest(@NonNull String email, @NonNull String password, boolean socialUser) {
        this.email = email;
        this.password = password;
        this.socialUser = socialUser;
    }

    public String getEmail() {
        return email;
    }

    public boolean getSocialUser() {
        return socialUser;
    }
}
